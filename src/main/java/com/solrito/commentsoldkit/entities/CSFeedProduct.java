/*
 * One product in the feed, search or screenshot lists, either decoded by Gson or built from a
 * waitlist order so waitlist items take the same shape. Equality and hashing use only the product
 * id and the waitlist id, so two entries with the same pair count as one even if their names or
 * prices differ.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CSFeedProduct {
    @SerializedName("product_id")
    private int productID;
    @SerializedName("product_name")
    private String productName;
    private String thumbnail;
    @SerializedName("base_retail")
    private String baseRetail;
    private List<CSInventory> inventory;
    @SerializedName("waitlist_id")
    private int waitlistID;
    private boolean preauthorized;

    /**
     * Copies the order's shared fields only; inventory stays null, so getInventory returns an
     * empty list for such a product.
     */
    public CSFeedProduct(CSWaitlistOrder order) {
        productID = order.getProductID();
        productName = order.getProductName();
        thumbnail = order.getThumbnail();
        // The order's price string becomes baseRetail.
        baseRetail = order.getPriceString();
        waitlistID = order.getWaitlistID();
        preauthorized = order.isPreauthorized();
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBaseRetail() {
        return baseRetail;
    }

    public List<CSInventory> getInventory() {
        // Returns a new empty list when inventory is absent, so callers can loop without a null
        // check; adding to that list does not change the product.
        return inventory == null ? new ArrayList<CSInventory>() : inventory;
    }

    public int getWaitlistID() {
        return waitlistID;
    }

    public boolean isPreauthorized() {
        return preauthorized;
    }

    // equal products collapse in the feed's LinkedHashSet
    @Override
    public boolean equals(Object o) {
        return o instanceof CSFeedProduct && ((CSFeedProduct) o).productID == productID
                && ((CSFeedProduct) o).waitlistID == waitlistID;
    }

    @Override
    public int hashCode() {
        // For example, product 5 on waitlist 2 hashes to 31*5+2 = 157. Equal objects share both
        // ids, so they always get the same hash.
        return 31 * productID + waitlistID;
    }
}
