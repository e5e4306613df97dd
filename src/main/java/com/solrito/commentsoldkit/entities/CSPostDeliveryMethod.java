/*
 * Body for api/cart/delivery, built with or without a pickup location.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

/** "Delivery" to the cart's address, or "Local" pickup at a location. */
public class CSPostDeliveryMethod {
    private String method;
    @SerializedName("location_id")
    private String locationID;

    /**
     * locationID stays null here, and Gson's default settings then leave location_id out of the
     * JSON.
     */
    public CSPostDeliveryMethod(String method) {
        this.method = method;
    }

    /**
     * Used for pickup, with the chosen location's id.
     */
    public CSPostDeliveryMethod(String method, String locationID) {
        this.method = method;
        this.locationID = locationID;
    }

    public String getMethod() {
        return method;
    }

    public String getLocationID() {
        return locationID;
    }
}
