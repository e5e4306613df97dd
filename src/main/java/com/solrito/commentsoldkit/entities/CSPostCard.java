/*
 * Wraps a card ID so Gson writes it under the JSON key "card_id".
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSPostCard {
    @SerializedName("card_id")
    private String cardID;

    public CSPostCard(String cardID) {
        this.cardID = cardID;
    }
}
