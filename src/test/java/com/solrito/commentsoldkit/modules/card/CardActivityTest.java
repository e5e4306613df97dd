/*
 * Checks that tapping a saved card stores it as the default, both in the app's preferences and at
 * the backend, and then closes the card screen.
 */
package com.solrito.commentsoldkit.modules.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.checkout.CartTestBase;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CardActivityTest extends CartTestBase {

    @Test
    public void choosingACardMakesItTheDefault() throws Exception {
        cart();
        CardActivity a = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The demo shopper has three saved cards, so the list is ready once the adapter counts
        // three.
        waitUntil(() -> a.cardsView.getAdapter().getItemCount() == 3);
        assertEquals("Mastercard ending in 4444", text(row(a.cardsView, 1), R.id.card_text));

        click(row(a.cardsView, 1));
        waitUntil(a::isFinishing);
        assertEquals("card_mastercard", CSPreferencesSingleton.getInstance().getString("DEFAULT_SOURCE"));
        // Entry 1 of the backend's card list is the card tapped at row 1, so its flag must now be
        // set.
        assertTrue(list("api/cards").get(1).getAsJsonObject().get("is_default").getAsBoolean());
    }
}
