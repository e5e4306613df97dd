/*
 * Holds a finished order read by Gson, with address, amounts, products, an optional pickup
 * location and tracking details, and it can be passed as a Serializable. A few getters adjust what
 * they return: the status is capitalized and a null zip becomes empty. The order total is worked
 * out the same way as for an open cart, but with the applied balance. The stored timestamp is
 * turned into text in the US format with the device's default time zone.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class CSPastCart implements Serializable {
    private String status;
    /**
     * Seconds since the epoch; dateString multiplies by 1000 to get the milliseconds that Date
     * expects.
     */
    private long date;
    private String street;
    private String city;
    private String state;
    private String zip;
    private String email;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("ship_charged")
    private Double shippingCharged;
    @SerializedName("coupon_discount")
    private Double couponDiscount;
    private String coupon;
    /**
     * Read from "apply_balance" and returned by getDeducedBalance, so callers can use the same
     * name for open and past carts.
     */
    @SerializedName("apply_balance")
    private Double appliedBalance;
    @SerializedName("subtotal")
    private Double subTotal;
    @SerializedName("tax_total")
    private Double taxTotal;
    @SerializedName("municipal_tax")
    private Double municipalTax;
    @SerializedName("county_tax")
    private Double countyTax;
    @SerializedName("state_tax")
    private Double stateTax;
    @SerializedName("order_id")
    private int orderID;

    private List<CSOrder> products = null;
    private CSLocation location;
    @SerializedName("local_pickup")
    private boolean localPickup;
    @SerializedName("tracking_url")
    private String trackingURL;
    @SerializedName("tracking_number")
    private String trackingNumber;
    @SerializedName("phone_number")
    private String phoneNumber;
    private String apartment;


    /**
     * Only the first character is upper-cased, so "shipped" becomes "Shipped"; a null status stays
     * null.
     */
    public String getStatus() {
        return StringUtils.capitalize(status);
    }

    public long getDate() {
        return date;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /**
     * A null zip becomes "" so the address text shows a blank instead of "null".
     */
    public String getZip() {
        return zip == null ? "" : zip;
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
        return appliedBalance;
    }

    public List<CSOrder> getProducts() {
        return products;
    }

    public int getOrderID() {
        return orderID;
    }

    /**
     * A missing term counts as zero. For example, 20.0 + 1.6 + 5.0 - 0 - 6.6 gives 20.0.
     */
    public Double getFinalAmount() {
        Double subTotalAmount = subTotal == null ? 0.0 : subTotal;
        Double taxAmount = taxTotal == null ? 0.0 : taxTotal;
        Double shippingAmount = shippingCharged == null ? 0.0 : shippingCharged;
        Double discountAmount = couponDiscount == null ? 0.0 : couponDiscount;
        Double balanceAmount = appliedBalance == null ? 0.0 : appliedBalance;
        return subTotalAmount + taxAmount + shippingAmount - discountAmount - balanceAmount;
    }

    /**
     * Unlike the cart's formatter, this has no special case: zero gives "$0.00" and a null amount
     * prints as "$null".
     */
    public String getSummaryFormattedCurrency(Double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    /**
     * Builds a new formatter on each call, because a SimpleDateFormat is not thread-safe to share.
     * The 12-hour pattern gives text like "03/07/21 02:05 PM" in the default time zone.
     */
    public String dateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy hh:mm aaa", Locale.US);
        return dateFormat.format(new Date(date * 1000));
    }

    /**
     * The layout matches the cart's address text, with the apartment first when present, but the
     * zip comes through getZip so a null zip shows as blank.
     */
    public String getAddress() {
        if (apartment != null) {
            return apartment + " " + street + "\n" +
                    city + ", " + state + " " + getZip();
        } else {
            return street + "\n" +
                    city + ", " + state + " " + getZip();
        }
    }

    public boolean isLocalPickup() {
        return localPickup;
    }

    /**
     * Needs the order to have a location; check isLocalPickup before calling.
     */
    public String localPickupString() {
        return location.getDisplayAddress();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDate(long date) {
        this.date = date;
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

    public String getTrackingURL() {
        return trackingURL;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
