/*
 * Defines the two-way contract between the search screen and its data source. The Interactor takes
 * requests for the collections, a search and the cart count; InteractorOutput receives their
 * results, error messages, and the collection taps that CollectionAdapter reports.
 */
package com.solrito.commentsoldkit.modules.search;

import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;

import java.util.List;

public interface SearchContracts {

    interface InteractorOutput {

        void collectionSelected();

        void receivedCollections(List<CSCollection> collections);

        void receivedResults(List<CSFeedProduct> products);

        void receivedCartCount(int count);

        void requestFailed(String errorMessage);
    }

    interface Interactor {

        void requestCollections();

        void search(String query, String collectionID);

        void requestCartCount();
    }
}
