/*
 * A saved payment card from api/cards. Its card_id is what CardActivity sends when the shopper
 * picks it.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSCard {
    @SerializedName("card_id")
    private String cardID;
    private String brand;
    private String last4;
    @SerializedName("is_default")
    private boolean isDefault;

    public String getCardID() {
        return cardID;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * For example, brand Visa and last4 4242 give "Visa ending in 4242"; a missing field prints as
     * null.
     */
    public String getFormattedCard() {
        return brand + " ending in " + last4;
    }
}
