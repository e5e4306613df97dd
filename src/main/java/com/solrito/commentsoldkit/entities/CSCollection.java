/*
 * One entry from api/collections, with its numeric id read from collection_id and its display
 * title.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSCollection {
    @SerializedName("collection_id")
    private int collectionID;
    private String title;

    public int getCollectionID() {
        return collectionID;
    }

    public String getTitle() {
        return title;
    }
}
