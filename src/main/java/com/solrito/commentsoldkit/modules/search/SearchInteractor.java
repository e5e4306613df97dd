/*
 * Loads the search screen's data: the collections, the search results (with the size filters
 * FilterActivity stored as "sizeFilter" and "inStock") and the cart's line count.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import java.util.List;

import javax.inject.Inject;

public class SearchInteractor implements SearchContracts.Interactor {

    @Inject
    CSService service;

    @Inject
    CSServiceManager serviceManager;

    private SearchContracts.InteractorOutput output;

    /**
     * Injection must run before any request, since every method uses service and serviceManager.
     */
    SearchInteractor(CSApplication application, SearchContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void requestCollections() {
        // Each of the three requests passes false as makeRequest's first argument.
        serviceManager.makeRequest(false, service.getCollections(), new CSCallback<List<CSCollection>>() {
            @Override
            public void onSuccess(List<CSCollection> collections) {
                output.receivedCollections(collections);
            }

            @Override
            public void onError(Throwable e) {
                // Errors from each of the three requests go to the same requestFailed with the
                // localized message.
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void search(String query, String collectionID) {
        CSPreferencesSingleton preferences = CSPreferencesSingleton.getInstance();
        // The filters are read on every search, so a choice stored by the filter screen applies to
        // the next search; with no stored sizes an empty string is sent.
        String sizes = preferences.getString("sizeFilter", "");
        boolean inStock = preferences.getBoolean("inStock");

        serviceManager.makeRequest(false, service.search(query, collectionID, sizes, inStock), new CSCallback<List<CSFeedProduct>>() {
            @Override
            public void onSuccess(List<CSFeedProduct> products) {
                // The list is passed on as received; the fragment replaces its grid with it.
                output.receivedResults(products);
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void requestCartCount() {
        serviceManager.makeRequest(false, service.getCart(), new CSCallback<CSCart>() {
            @Override
            public void onSuccess(CSCart cart) {
                // A null cart reports 0; otherwise the count is the size of its product list, so 3
                // entries give 3.
                output.receivedCartCount(cart == null ? 0 : cart.getProducts().size());
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
