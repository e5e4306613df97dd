/*
 * Full product detail decoded from api/products/{id}, or a partial copy built from a
 * CSFeedProduct. The copy fills the id, name, price, image, inventory, waitlist id and
 * preauthorized flag. Description, video URL and photos stay null; description and photos fall
 * back to empty values in their getters, and videoURL does not.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CSProduct {
    @SerializedName("product_id")
    private int productID;
    @SerializedName("product_name")
    private String productName;
    private String description;
    private String price;
    private String filename;
    @SerializedName("video_url")
    private String videoURL;
    private List<CSMedia> photos;
    private List<CSInventory> inventory;
    @SerializedName("waitlist_id")
    private int waitlistID;
    private boolean preauthorized;

    /**
     * The feed thumbnail becomes filename, and baseRetail becomes price.
     */
    public CSProduct(CSFeedProduct feedProduct) {
        productID = feedProduct.getProductID();
        productName = feedProduct.getProductName();
        price = feedProduct.getBaseRetail();
        filename = feedProduct.getThumbnail();
        // Takes the list returned by the feed product's getter: its own inventory, or a new empty
        // list when it has none.
        inventory = feedProduct.getInventory();
        waitlistID = feedProduct.getWaitlistID();
        preauthorized = feedProduct.isPreauthorized();
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        // Returns an empty string rather than null, so text views need no check.
        return description == null ? "" : description;
    }

    public String getPrice() {
        return price;
    }

    public String getFilename() {
        return filename;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public List<CSMedia> getPhotos() {
        // Returns a new empty list on each call when there are no photos.
        return photos == null ? new ArrayList<CSMedia>() : photos;
    }

    public List<CSInventory> getInventory() {
        return inventory == null ? new ArrayList<CSInventory>() : inventory;
    }

    public int getWaitlistID() {
        return waitlistID;
    }

    /**
     * The only setter, so the waitlist id is the one field that can change after decoding or
     * copying.
     */
    public void setWaitlistID(int waitlistID) {
        this.waitlistID = waitlistID;
    }

    public boolean isPreauthorized() {
        return preauthorized;
    }
}
