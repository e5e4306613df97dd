/*
 * Defines the two-way contract between the feed screen and its data source. The Interactor takes
 * the feed type and load requests, and InteractorOutput receives clears, single or batched
 * products, the empty-waitlist signal, and error messages back.
 */
package com.solrito.commentsoldkit.modules.feed;

import com.solrito.commentsoldkit.entities.CSFeedProduct;

import java.util.List;

public interface FeedContracts {

    interface InteractorOutput {

        void showEmptyWaitlist();

        void clearFeed();

        void addProductsToFeed(List<CSFeedProduct> products);

        void addProductToFeed(CSFeedProduct product);

        void requestFailed(String errorMessage);
    }

    interface Interactor {

        boolean isEndOfFeed();

        void setFeedType(int feedType);

        void requestProducts(boolean overrideItemCount);
    }
}
