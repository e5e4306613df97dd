/*
 * Loads the search screen's data: the collections, the search results and the cart's line count.
 * A search sends the query and collection together with the size filters stored by FilterActivity
 * ("sizeFilter" and "inStock"). Only the latest search reports back, so an older, slower response
 * cannot replace newer results.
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchInteractor implements SearchContracts.Interactor {

    @Inject
    CSService service;

    @Inject
    CSServiceManager serviceManager;

    private SearchContracts.InteractorOutput output;
    /**
     * Number of the most recent search; a response carrying an older number is dropped.
     */
    private int searchCount = 0;

    SearchInteractor(CSApplication application, SearchContracts.InteractorOutput output) {
        application.getCSAppComponent().inject(this);
        this.output = output;
    }

    @Override
    public void requestCollections() {
        serviceManager.makeRequest(false, service.getCollections(), new CSCallback<List<CSCollection>>() {
            @Override
            public void onSuccess(List<CSCollection> collections) {
                output.receivedCollections(collections != null ? collections : new ArrayList<CSCollection>());
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void search(String query, String collectionID) {
        CSPreferencesSingleton preferences = CSPreferencesSingleton.getInstance();
        String sizes = preferences.getString("sizeFilter", "");
        boolean inStock = preferences.getBoolean("inStock");

        final int thisSearch = ++searchCount;
        serviceManager.makeRequest(false, service.search(query, collectionID, sizes, inStock), new CSCallback<List<CSFeedProduct>>() {
            @Override
            public void onSuccess(List<CSFeedProduct> products) {
                if (thisSearch != searchCount) return;
                output.receivedResults(products != null ? products : new ArrayList<CSFeedProduct>());
            }

            @Override
            public void onError(Throwable e) {
                if (thisSearch != searchCount) return;
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void requestCartCount() {
        serviceManager.makeRequest(false, service.getCart(), new CSCallback<CSCart>() {
            @Override
            public void onSuccess(CSCart cart) {
                int count = 0;
                // getProducts copies the list and fails on a cart sent without one.
                try {
                    if (cart != null) count = cart.getProducts().size();
                } catch (NullPointerException ignored) {
                    count = 0;
                }
                output.receivedCartCount(count);
            }

            @Override
            public void onError(Throwable e) {
                output.requestFailed(e.getLocalizedMessage());
            }
        });
    }
}
