/*
 * Loads products for a feed screen and passes them to the output callback, picking one of three
 * service calls by the feed type given to setFeedType. requestProducts is the single entry point,
 * and it ignores calls while a request is in flight. Each callback clears isLoading before it
 * reports results or errors to output. A cold start clears the shown feed and resets the end flag;
 * later calls page forward using skipCount, the number of items received so far. Set the feed type
 * before requesting, because feedType otherwise stays at its default 0 and is compared with
 * CSFeedType values as it is.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.utils.CSFeedType;

import java.util.List;

import javax.inject.Inject;

/**
 * SolriToKit
 * FeedInteractor
 * Interactor returns product feed data - implements FeedContracts.Interactor
 */

public class FeedInteractor implements FeedContracts.Interactor {

    /**
     * Filled by the application component's inject call in the constructor.
     */
    @Inject
    CSService service;

    @Inject
    CSServiceManager serviceManager;

    private FeedContracts.InteractorOutput output;
    /**
     * Paging offset: the number of feed items received since the last cold start, sent with the
     * next request that is not a cold start.
     */
    private int skipCount = 0;
    private int feedType;
    /**
     * Set when a feed or mock request returns zero items, and reset only by a cold-start success
     * for the waitlist or the feed.
     */
    private boolean endOfFeed = false;
    /**
     * Keeps requests from overlapping: it is set before the call and cleared in every success and
     * error callback.
     */
    private boolean isLoading;

    FeedInteractor(CSApplication application, FeedContracts.InteractorOutput output) {
        // Injection must come first so that service and serviceManager are set before any request
        // method runs.
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    @Override
    public void requestProducts(boolean isColdStart) {
        // A cold start restarts paging at 0. For example, after two pages of 20 a refresh sends 0,
        // while a scroll sends 40.
        int skipCount = (isColdStart) ? 0 : this.skipCount;

        // A call made while another is pending is dropped, not queued.
        if (!isLoading) {
            isLoading = true;

            if (feedType == CSFeedType.WAITLIST.getValue()) {
                requestForWaitlist(isColdStart);
            }
            else if (feedType == CSFeedType.FEED.getValue()) {
                requestForFeed(skipCount, isColdStart);
            }
            else {
                // Any type other than WAITLIST or FEED falls through to the screenshots request.
                requestForMockFeed();
            }
        }
    }

    @Override
    public boolean isEndOfFeed() {
        return endOfFeed;
    }

    private void requestForWaitlist(final boolean isColdStart) {
        boolean showSpinner = true;
        // The waitlist is fetched whole in one call with a spinner, and isColdStart only decides
        // whether the feed is cleared first.
        serviceManager.makeRequest(showSpinner, service.getWaitlist(), new CSCallback<List<CSWaitlistOrder>>() {
            @Override
            public void onSuccess(List<CSWaitlistOrder> waitlist) {
                isLoading = false;
                if (isColdStart) {
                    output.clearFeed();
                    endOfFeed = false;
                }
                int count = 0;
                if (waitlist != null) {
                    if (waitlist.size() > 0) {
                        for (int i = 0; i <  waitlist.size(); i++) {
                            CSWaitlistOrder order = waitlist.get(i);
                            CSFeedProduct product = new CSFeedProduct(order);
                            // Orders whose product comes out with ID 0 are skipped and not
                            // counted.
                            if (product.getProductID() != 0) {
                                output.addProductToFeed(product);
                                count++;
                            }
                        }
                    } else {
                        output.showEmptyWaitlist();
                    }
                } else {
                    output.showEmptyWaitlist();
                }

                // The empty state still shows if every order was skipped; for example, 3 orders
                // that all have ID 0 leave count at 0.
                if (count == 0) {
                    output.showEmptyWaitlist();
                }
            }
            @Override
            public void onError(Throwable e) {
                isLoading = false;
                // A failed waitlist load shows the empty state as well as the error message.
                output.showEmptyWaitlist();
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    private void requestForFeed(int skipCount, final boolean isColdStart) {
        boolean showSpinner = false;
        // The service gets feedType and the offset chosen by requestProducts, not the field
        // itself.
        serviceManager.makeRequest(showSpinner, service.getFeed(feedType, skipCount), new CSCallback<List<CSFeedProduct>>() {
            @Override
            public void onSuccess(List<CSFeedProduct> feedProducts) {
                isLoading = false;
                if (isColdStart) {
                    output.clearFeed();
                    endOfFeed = false;
                    // The field is qualified with FeedInteractor.this because the parameter
                    // skipCount shadows it. A cold start of 20 items sets the offset to 20, and a
                    // following page of 15 raises it to 35.
                    FeedInteractor.this.skipCount = feedProducts.size();
                } else {
                    FeedInteractor.this.skipCount += feedProducts.size();
                }

                // An empty page marks the end, and isEndOfFeed lets the caller stop asking for
                // more.
                if (feedProducts.size() == 0) {
                    endOfFeed = true;
                }

                output.addProductsToFeed(feedProducts);
            }
            @Override
            public void onError(Throwable e) {
                isLoading = false;
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    private void requestForMockFeed() {
        boolean showSpinner = false;
        serviceManager.makeRequest(showSpinner, service.getScreenshots(), new CSCallback<List<CSFeedProduct>>() {
            @Override
            public void onSuccess(List<CSFeedProduct> feedProducts) {
                isLoading = false;
                // The screenshots list always replaces the feed, whatever isColdStart was.
                output.clearFeed();
                skipCount = feedProducts.size();

                if (feedProducts.size() == 0) {
                    endOfFeed = true;
                }
                output.addProductsToFeed(feedProducts);
            }
            @Override
            public void onError(Throwable e) {
                isLoading = false;
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
