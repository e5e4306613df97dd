package com.solrito.commentsoldkit.modules.waitlistauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.checkout.CartTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Puts a sold-out item in the cart so the backend waitlists it, reads the new waitlist id through
 * the API, and opens the authorization screen with it as WAITLIST_ID. The screen's rows show the
 * item, the shipping address, the payment card and an authorize button. Authorizing finishes the
 * screen and marks the waitlist entry preauthorized on the backend.
 */
public class WaitlistAuthActivityTest extends CartTestBase {

    @Test
    public void showsItemShippingPaymentAndAuthorizes() throws Exception {
        cart(5002); // sold out, so it goes on the waitlist
        // The id is read from the backend rather than assumed, so the screen is given a real
        // entry.
        int id = list("api/waitlist").get(0).getAsJsonObject().get("waitlist_id").getAsInt();
        WaitlistAuthActivity a = Robolectric.buildActivity(WaitlistAuthActivity.class,
                new Intent().putExtra("WAITLIST_ID", id)).setup().get();
        // The details load asynchronously; once the first row is filled, the later rows are read
        // without further waiting.
        waitUntil(() -> text(row(a.recyclerView, 0), R.id.item_list_title).equals("Classic Crew Tee"));
        assertTrue(text(row(a.recyclerView, 1), R.id.section_summary).contains("42 Elm St"));
        assertEquals("Visa ending in 4242", text(row(a.recyclerView, 2), R.id.section_summary));

        click(row(a.recyclerView, 3).findViewById(R.id.authorize_button));
        waitUntil(() -> "Item has been preauthorized.".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the success toast shows, the screen has already begun to finish.
        assertTrue(a.isFinishing());
        assertTrue(list("api/waitlist").get(0).getAsJsonObject().get("preauthorized").getAsBoolean());
    }
}
