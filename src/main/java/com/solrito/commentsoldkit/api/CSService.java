/*
 * Declares the shop backend's endpoints for Retrofit, which turns each method into a Call.
 * NetworkModule's Retrofit instance builds these Calls and CSServiceManager runs them. Every path
 * is relative, so it resolves against the base URL given to NetworkModule. @Body parameters and
 * replies go through the Gson converter to and from the entity classes. @FormUrlEncoded methods
 * send their @Field values as a URL-encoded form body instead of JSON.
 */
package com.solrito.commentsoldkit.api;

import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.entities.CSPostAddress;
import com.solrito.commentsoldkit.entities.CSPostCard;
import com.solrito.commentsoldkit.entities.CSPostDeliveryMethod;
import com.solrito.commentsoldkit.entities.CSPostSignInEmail;
import com.solrito.commentsoldkit.entities.CSPostSignUp;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSSettings;
import com.solrito.commentsoldkit.entities.CSSignIn;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop's REST API. Calls that act for a shopper carry the stored token, which the
 * OkHttp client of NetworkModule adds to every request.
 */
public interface CSService {

    // region account

    @POST("api/login")
    Call<CSSignIn> postEmailLogin(@Body CSPostSignInEmail signIn);

    /**
     * Sends the Facebook access token as a form field and gets back the same CSSignIn reply as the
     * email login.
     */
    @FormUrlEncoded
    @POST("api/login/facebook")
    Call<CSSignIn> postFacebookLogin(@Field("access_token") String accessToken);

    /**
     * Sign-up answers with a CSSignIn like login, so it yields a token without a separate login
     * call.
     */
    @POST("api/signup")
    Call<CSSignIn> postSignUp(@Body CSPostSignUp signUp);

    /**
     * The first step of a reset: asks the backend for a code for this email, which postNewPassword
     * then sends back.
     */
    @FormUrlEncoded
    @POST("api/password/code")
    Call<CSStatus> postResetCode(@Field("email") String email);

    /**
     * The second step of a reset: sends the email, the code from postResetCode and the new
     * password together as form fields.
     */
    @FormUrlEncoded
    @POST("api/password")
    Call<CSStatus> postNewPassword(@Field("email") String email, @Field("code") String code,
                                   @Field("password") String password);

    /**
     * Sent with the stored token, so it changes the email of the shopper that token belongs to.
     */
    @FormUrlEncoded
    @PUT("api/email")
    Call<CSStatus> putEmail(@Field("email") String email);

    /**
     * Registers a device token for the current shopper.
     */
    @FormUrlEncoded
    @POST("api/device")
    Call<CSStatus> postFCMToken(@Field("token") String token);

    @GET("api/settings")
    Call<CSSettings> getSettings();

    // endregion account

    // region catalogue

    @GET("api/feed")
    Call<List<CSFeedProduct>> getFeed(@Query("feed_type") int feedType, @Query("skip") int skip);

    @GET("api/screenshots")
    Call<List<CSFeedProduct>> getScreenshots();

    @GET("api/products/{id}")
    Call<CSProduct> getProduct(@Path("id") String productID);

    @GET("api/collections")
    Call<List<CSCollection>> getCollections();

    @GET("api/search")
    Call<List<CSFeedProduct>> search(@Query("query") String query, @Query("collection_id") String collectionID,
                                     @Query("sizes") String sizes, @Query("in_stock") boolean inStock);

    // endregion catalogue

    // region waitlist

    @GET("api/waitlist")
    Call<List<CSWaitlistOrder>> getWaitlist();

    /**
     * {id} is filled from waitlistID and URL-encoded by Retrofit.
     */
    @DELETE("api/waitlist/{id}")
    Call<CSStatus> removeWaitlistItem(@Path("id") String waitlistID);

    /**
     * Posts with no body; the waitlist id in the path is the only input.
     */
    @POST("api/waitlist/{id}/preauthorize")
    Call<CSStatus> preauthorize(@Path("id") String waitlistID);

    // endregion waitlist

    // region cart

    /** Puts the item in the cart, or on the waitlist when it is out of stock. */
    @FormUrlEncoded
    @POST("api/cart/items")
    Call<CSStatus> addItem(@Field("inventory_id") int inventoryID);

    @GET("api/cart")
    Call<CSCart> getCart();

    /**
     * The id goes into the path, so it must be non-null or Retrofit throws when building the
     * request.
     */
    @DELETE("api/cart/items/{id}")
    Call<CSStatus> removeCartItem(@Path("id") String orderID);

    /**
     * CSPostAddress carries the snake_case key names this endpoint reads.
     */
    @POST("api/cart/address")
    Call<CSStatus> postAddress(@Body CSPostAddress address);

    /**
     * CSPostDeliveryMethod carries the method and, for pickup, a location_id.
     */
    @POST("api/cart/delivery")
    Call<CSStatus> postDeliveryMethod(@Body CSPostDeliveryMethod deliveryMethod);

    @GET("api/cards")
    Call<List<CSCard>> getCards();

    /**
     * Makes the card in the body the default, which checkout uses when source is null.
     */
    @POST("api/cards/default")
    Call<CSStatus> postCard(@Body CSPostCard card);

    /** source: "PAYPAL" to pay with PayPal; null pays by the default card. */
    @POST("api/cart/checkout")
    Call<CSStatus> checkout(@Query("source") String source);

    /**
     * Past carts come back as CSPastCart, a different type from the live CSCart.
     */
    @GET("api/orders")
    Call<List<CSPastCart>> getOrderHistory();

    // endregion cart
}
