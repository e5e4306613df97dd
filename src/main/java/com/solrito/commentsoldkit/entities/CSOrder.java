/*
 * Gson decodes it from cart and order-history replies; it is Serializable, so one line can travel
 * in an Intent or Bundle. The getters hand out the raw values, except color and size, which turn a
 * missing value into an empty string.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One line of a cart or of a past order. */
public class CSOrder implements Serializable {
    @SerializedName("order_id")
    private int orderID;
    @SerializedName("product_id")
    private int productID;
    @SerializedName("product_name")
    private String productName;
    private String color;
    private String size;
    private String price;
    private String thumbnail;

    public int getOrderID() {
        return orderID;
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

    /**
     * The price stays the string as received; nothing here parses it into a number.
     */
    public String getPriceString() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
