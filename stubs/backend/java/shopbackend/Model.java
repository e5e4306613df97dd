// Part of the stand-in for the shop's backend, which can't be had here: the data file's shape,
// the in-memory state and the JSON answers. Field names are the JSON names the app reads.
package shopbackend;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

final class Model {

    /** A 4xx answer: {"status":"error","message":...}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Data {
        Settings settings;
        List<Collection> collections;
        List<Location> locations;
        List<Card> cards;
        List<FacebookUser> facebook_users;
        List<SeedAccount> accounts;
        List<Integer> screenshots;
        List<Product> products;
    }

    static final class Settings {
        boolean waitlist_auth_enabled, local_pickup_enabled;
        double tax_rate, shipping_flat;
    }

    /** CSCollection. */
    static final class Collection {
        int collection_id;
        String title;
    }

    /** CSLocation. */
    static final class Location {
        String location_id, name, street, city, state, zip;
    }

    /** CSCard; a card that declines is refused at checkout, and the app is not told which. */
    static final class Card {
        String card_id, brand, last4;
        boolean is_default;
        Boolean declines;
    }

    static final class FacebookUser {
        String access_token, user_id, name, email;
    }

    static final class SeedAccount {
        String name, email, password;
        double store_credit;
        boolean local_pickup;
        Address address;
        List<SeedOrder> orders;
    }

    static final class SeedOrder {
        String status, location_id, tracking_number, tracking_url;
        long date;
        List<Integer> items;
        Address address;
    }

    /** Also the body of POST api/cart/address (CSPostAddress). */
    static final class Address {
        String street, apt, city, state, zip, email, country_code, phone_number;
    }

    static final class Product {
        int product_id;
        String product_name, description, price, thumbnail, video_url;
        List<Integer> collection_ids;
        List<String> photos;
        List<Inventory> inventory;
    }

    /** CSInventory. */
    static final class Inventory {
        int inventory_id;
        String size, color;
        int quantity;
    }

    static final class Account {
        String name, email, password, facebookID, pushToken, locationID;
        double credit;
        Address address;
        boolean local;
        final List<Card> cards = new ArrayList<>();
        final List<Line> cart = new ArrayList<>();
        final List<WaitlistEntry> waitlist = new ArrayList<>();
        final List<PastOrder> orders = new ArrayList<>();
    }

    /** One size and colour of a product, as a cart line, order line or waitlist entry shows it. */
    abstract static class Item {
        int product_id;
        String product_name, color, size, price, thumbnail;
        transient int inventoryID;
    }

    /** CSOrder: a line of a cart or of a past order. */
    static final class Line extends Item {
        int order_id;
    }

    /** CSWaitlistOrder. */
    static final class WaitlistEntry extends Item {
        int waitlist_id;
        boolean preauthorized;
    }

    /** The money fields CSCart and CSPastCart share; the coupon discount is left out with no coupon. */
    abstract static class Totals {
        double subtotal, tax_total, ship_charged, municipal_tax, county_tax, state_tax;
        Double coupon_discount;
        String coupon;
    }

    /** CSPastCart. */
    static final class PastOrder extends Totals {
        String status;
        long date;
        String street;
        @SerializedName(value = "apartment", alternate = "apt")
        String apartment;
        String city, state, zip, email, country_code, phone_number;
        double apply_balance;
        int order_id;
        List<Line> products;
        Location location;
        boolean local_pickup;
        String tracking_url, tracking_number;
    }

    /** CSCart. */
    static final class CartView extends Totals {
        String street, apt, city, state, zip, email, phone_number;
        double deduced_balance;
        boolean is_local, local_pickup;
        String location_id;
        boolean local_pickup_enabled, prompt_for_email;
        String facebook_id;
        List<Line> products;
        List<Location> locations;
    }

    /** CSFeedProduct. */
    static final class FeedProduct {
        int product_id;
        String product_name, thumbnail;
        @SerializedName(value = "base_retail", alternate = "price")
        String base_retail;
        List<Inventory> inventory;
    }

    /** CSProduct. */
    static final class ProductView {
        int product_id;
        String product_name, description, price, filename, video_url;
        List<Media> photos;
        List<Inventory> inventory;
    }

    /** CSMedia. */
    static final class Media {
        String media_url;
    }

    /** CSSignIn. */
    static final class SignIn {
        String jwt, email;
    }

    /** CSStatus of a call that worked. */
    static final class Status {
        final String status = "ok";
        final String message;

        Status(String message) {
            this.message = message;
        }
    }

    /** CSSettings. */
    static final class SettingsView {
        boolean waitlist_auth_enabled;
    }

}
