/*
 * One waitlist entry from api/waitlist. CSFeedProduct's constructor turns it into a feed item,
 * keeping the ids, name, thumbnail, price and preauthorized flag but not the color or size.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSWaitlistOrder {
    @SerializedName("waitlist_id")
    private int waitlistID;
    @SerializedName("product_id")
    private int productID;
    @SerializedName("product_name")
    private String productName;
    private String color;
    private String size;
    private String price;
    private String thumbnail;
    private boolean preauthorized;

    public int getWaitlistID() {
        return waitlistID;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns an empty string, not null, when the JSON has no color; size below does the same.
     */
    public String getColor() {
        return color == null ? "" : color;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public String getPriceString() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * False when the key is absent from the JSON.
     */
    public boolean isPreauthorized() {
        return preauthorized;
    }
}
