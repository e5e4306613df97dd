/*
 * The JSON body for api/cart/address, made by copying a CSAddress and renaming three fields to the
 * server's keys. With default settings Gson leaves null fields out, so an address with no
 * apartment sends no apt key.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSPostAddress {
    private String street;
    @SerializedName("apt")
    private String apartment;
    private String city;
    private String state;
    private String zip;
    private String email;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * Copies the values once, at construction; later changes to the CSAddress do not reach this
     * body.
     */
    public CSPostAddress(CSAddress address) {
        street = address.getStreet();
        apartment = address.getApartment();
        city = address.getCity();
        state = address.getState();
        zip = address.getZip();
        email = address.getEmail();
        countryCode = address.getCountryCode();
        phoneNumber = address.getPhoneNumber();
    }
}
