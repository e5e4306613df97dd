/*
 * Holds a shopping cart read by Gson from JSON, where annotated fields use the keys given and the
 * rest use their own names, and derives display values from it. These values are the amount due,
 * currency text, an address block, the pickup location text and a CSAddress copy. Only the four
 * address parts and the email have setters, so the other fields keep whatever the JSON supplied.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CSCart {
    private String street;
    private String city;
    private String state;
    private String zip;
    private String email;
    @SerializedName("subtotal")
    private Double subTotal;
    @SerializedName("tax_total")
    private Double taxTotal;
    @SerializedName("prompt_for_email")
    private boolean promptForEmail;
    @SerializedName("ship_charged")
    private Double shippingCharged;
    @SerializedName("coupon_discount")
    private Double couponDiscount;
    private String coupon;
    @SerializedName("deduced_balance")
    private Double deducedBalance;
    @SerializedName("municipal_tax")
    private Double municipalTax;
    @SerializedName("county_tax")
    private Double countyTax;
    @SerializedName("state_tax")
    private Double stateTax;
    @SerializedName("is_local")
    private boolean isLocal;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("location_id")
    private String locationID;
    @SerializedName("apt")
    private String apartment;
    @SerializedName("local_pickup")
    private boolean localPickup;
    @SerializedName("local_pickup_enabled")
    private boolean localPickupEnabled;
    @SerializedName("facebook_id")
    private String facebookID;



    /**
     * Both lists stay null unless the JSON has them, and the copying getters below need them to be
     * non-null.
     */
    private List<CSOrder> products = null;
    private List<CSLocation> locations = null;

    public String getApartment() {
        return apartment;
    }

    public boolean getIsLocal() {
        return isLocal;
    }
    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getEmail() {
        return email;
    }

    public Double getShippingCharged() {
        return shippingCharged;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTaxTotal() {
        return taxTotal;
    }

    public String getCouponString() {
        return coupon;
    }

    public Double getCouponDiscount() {
        return couponDiscount;
    }

    public Double getDeducedBalance() {
        return deducedBalance;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationID() {
        return locationID;
    }

    public boolean isLocalPickupEnabled() {
        return localPickupEnabled;
    }

    /**
     * Returns a new list each call, so adding or removing items there leaves the cart's own list
     * unchanged.
     */
    public ArrayList<CSOrder> getProducts() {return new ArrayList<>(products);}

    public ArrayList<CSLocation> getLocations() {return new ArrayList<>(locations);}

    /**
     * Each missing amount counts as zero. For example, subtotal 50.0, tax 4.0, shipping 6.0,
     * discount 5.0 and a null balance give 50 + 4 + 6 - 5 - 0 = 55.0.
     */
    public Double getFinalAmount() {
        Double subTotalAmount = subTotal == null ? 0.0 : subTotal;
        Double taxAmount = taxTotal == null ? 0.0 : taxTotal;
        Double shippingAmount = shippingCharged == null ? 0.0 : shippingCharged;
        Double discountAmount = couponDiscount == null ? 0.0 : couponDiscount;
        Double balanceAmount = deducedBalance == null ? 0.0 : deducedBalance;
        return subTotalAmount + taxAmount + shippingAmount - discountAmount - balanceAmount;
    }

    /**
     * Null and zero both give "$0.00". Otherwise the amount is rounded to two decimals with a US
     * decimal point, so 3.5 gives "$3.50" and a negative -5.0 gives "$-5.00".
     */
    public String getFormattedCurrency(Double amount) {
        if (amount == null || amount == 0.0) {
            return "$0.00";
        }
        return String.format(Locale.US, "$%.2f", amount);
    }

    /**
     * All four parts must be non-null and non-empty; the apartment is not needed, and a string of
     * only spaces still counts as set.
     */
    public boolean isAddressSet() {
        if (street != null && city != null && state != null && zip != null) {
            if (!street.equals("") && !city.equals("") && !state.equals("") && !zip.equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The apartment goes in front of the street when it is not null. For example, "4B", "1 Main
     * St", "Springfield", "IL" and "62701" give "4B 1 Main St\nSpringfield, IL 62701". The other
     * parts are not checked, so a null one shows as "null".
     */
    public String getAddressString() {
        if (apartment != null) {
            return apartment + " " + street + "\n" +
                    city + ", " + state + " " + zip;
        } else {
            return street + "\n" +
                    city + ", " + state + " " + zip;
        }
    }

    /**
     * Pickup applies when either the is_local or the local_pickup flag is set.
     */
    public boolean localPickupFinal() {
        return isLocal || localPickup;
    }

    /**
     * Scans a copy of the locations for a matching ID and returns that location's display address.
     * If none matches, it returns the fixed pickup text.
     */
    public String localPickupString(String locationId) {
        List<CSLocation> locations = getLocations();
        for (CSLocation location : locations) {
            if (location.getID().equals(locationId))
                return location.getDisplayAddress();
        }
        return "Pickup at store.";
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Copies the cart's address, email and phone number into a new CSAddress; the phone number has
     * no getter of its own here.
     */
    public CSAddress getAddress() {
        CSAddress address = new CSAddress();
        address.setApartment(getApartment());
        address.setStreet(getStreet());
        address.setCity(getCity());
        address.setState(getState());
        address.setZip(getZip());
        address.setEmail(getEmail());
        address.setPhoneNumber(phoneNumber);
        return address;
    }
}
