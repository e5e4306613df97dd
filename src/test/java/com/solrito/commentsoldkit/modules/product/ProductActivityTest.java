/*
 * Exercises the product screen against the backend catalogue. open places a product (or null) and
 * the removable flag in CSTransitionHolderSingleton, builds the activity from the product-id
 * intent, and waits for loading to end. The tests pick size and colour through alert dialogs and
 * read the resulting cart back through the API. They also cover the waitlist removal mode, and
 * follow the video button into VideoActivity, where they fetch the video URL it plays.
 */
package com.solrito.commentsoldkit.modules.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.video.VideoActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProductActivityTest extends AppTestBase {

    /**
     * held is product JSON parsed into CSProduct. A null is stored as-is, so a product held by an
     * earlier test does not carry into this one.
     */
    private static ProductActivity open(String id, String held, boolean removable) {
        CSTransitionHolderSingleton h = CSTransitionHolderSingleton.getInstance();
        h.setProduct(held == null ? null : new Gson().fromJson(held, CSProduct.class));
        h.setRemovable(removable);
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class,
                ProductActivity.newInstance(RuntimeEnvironment.getApplication(), id)).setup().get();
        // A gone progress bar is taken as the sign that the product has loaded.
        waitUntil(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    private static void choose(View button, int item) {
        click(button);
        // Clicks the list entry at the given index in the most recently shown dialog, which is the
        // picker the button just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static JsonArray cart(String token) {
        // Reads only the "products" array of the cart, the list of lines actually in it.
        return call("GET", "api/cart", token, null).getAsJsonArray("products");
    }

    @Test
    public void productShowsPhotosAndAddsOnlyAChosenSizeAndColourToTheCart() {
        String token = signInDemo();
        ProductActivity a = open("101", null, false);
        assertEquals("Classic Crew Tee", a.productNameTextView.getText().toString());
        assertEquals("$18.00", a.productPriceTextView.getText().toString());
        assertEquals("1/2", a.photoCount.getText().toString());
        assertEquals(View.GONE, a.playbackButton.getVisibility());

        click(a.addItemButton);
        // With no size chosen the app answers at once. After settle, the still-empty cart confirms
        // that nothing was sent.
        assertEquals("Please select a size.", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, cart(token).size());

        // Index 1 is M among S, M, L and Black among White, Black, which are the values the cart
        // line must show.
        choose(a.sizeSelectButton, 1); // S M L
        choose(a.colorSelectButton, 1); // White Black
        assertEquals("Size: M", a.sizeSelectButton.getText().toString());
        click(a.addItemButton);
        waitUntil(() -> "Added to cart.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cart(token).size());
        assertEquals("Black", cart(token).get(0).getAsJsonObject().get("color").getAsString());
        assertEquals("M", cart(token).get(0).getAsJsonObject().get("size").getAsString());
    }

    @Test
    public void removableModeOffersPreauthorizingAndRemovesTheWaitlistItem() {
        String token = signInDemo();
        CSPreferencesSingleton.getInstance().putBoolean("waitlistAuthEnabled", true);
        String item = "{\"inventory_id\":5002}"; // sold out: waitlist item 1
        call("POST", "api/cart/items", token, item);
        // The held product carries waitlist_id 1, which the authorize button passes on as the
        // WAITLIST_ID extra.
        ProductActivity a = open("101", "{\"product_id\":101,\"waitlist_id\":1}", true);
        assertEquals(View.GONE, a.sizeSelectButton.getVisibility());
        click(a.authorizeButton);
        assertEquals(1, nextStarted(a).getIntExtra("WAITLIST_ID", 0));

        // In removable mode the add button removes the waitlist entry and closes the screen.
        // Posting the same item again is answered "Added to waitlist.", which the test takes as
        // the sign that the first entry is gone.
        click(a.addItemButton);
        waitUntil(a::isFinishing);
        assertEquals("Added to waitlist.", call("POST", "api/cart/items", token, item).get("message").getAsString());
    }

    @Test
    public void videoButtonGivesThePlayerTheProductsVideo() throws Exception {
        ProductActivity a = open("102", null, false);
        click(a.playbackButton);
        VideoActivity v = Robolectric.buildActivity(VideoActivity.class, nextStarted(a)).setup().get();
        // The URL is read from the player's current media item, so it is the address the player
        // was actually given.
        String url = ((PlayerView) v.findViewById(R.id.video_view)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        assertEquals("http://localhost:8787/videos/placeholder.mp4", url);
        // try-with-resources closes the response body. A 200 with video/mp4 shows the backend
        // serves the URL the player received.
        try (Response video = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, video.code());
            assertEquals("video/mp4", video.header("Content-Type"));
        }
    }
}
