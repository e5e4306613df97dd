/*
 * Gson decodes it from the pickup location JSON; it is Serializable, so it can be put in an Intent
 * extra or a Bundle.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A place where the shopper can pick an order up. */
public class CSLocation implements Serializable {
    /**
     * The JSON's location_id, kept as a string.
     */
    @SerializedName("location_id")
    private String id;
    private String name;
    private String street;
    private String city;
    private String state;
    private String zip;

    public String getID() {
        return id;
    }

    /**
     * Builds three lines: the name, then the street, then the city, state and zip.
     */
    public String getDisplayAddress() {
        return name + "\n" + street + "\n" + getStateCityZip();
    }

    public String getStateCityZip() {
        // For example, city A, state B and zip 12345 give "A, B 12345"; a missing part prints as
        // null.
        return city + ", " + state + " " + zip;
    }
}
