/*
 * Drives the checkout screen against the backend: cart lines, address, payment and totals rows,
 * removing a line, paying, a declined card, and a payment method the backend refuses. Each test
 * fills the cart by inventory ID, then waits for one row per line plus three more, so two lines
 * give five rows and one line gives four. Payment outcomes are checked at the backend through the
 * cart and order list, as well as on screen.
 */
package com.solrito.commentsoldkit.modules.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.card.CardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CheckoutActivityTest extends CartTestBase {

    @Test
    public void showsLinesAndTotalsAndRemovesALine() {
        cart(5011, 5036);
        CheckoutActivity a = checkout(5).get();

        View line = row(a.recyclerView, 0);
        assertEquals("Striped Boat Neck Top", text(line, R.id.item_list_title));
        assertEquals("$28.00", text(line, R.id.item_list_price));
        assertTrue(text(row(a.recyclerView, 2), R.id.section_summary).contains("42 Elm St"));
        assertEquals("Visa ending in 4242", text(row(a.recyclerView, 3), R.id.section_summary));
        View money = row(a.recyclerView, 4);
        // The total traces as 70.00 subtotal + 5.78 tax + 5.95 shipping − 10.00 balance = 71.73.
        assertEquals("$70.00", text(money, R.id.cart_subtotal_value));
        assertEquals("$5.78", text(money, R.id.cart_tax_value));
        assertEquals("$5.95", text(money, R.id.cart_shipping_value));
        assertEquals("$0.00", text(money, R.id.cart_discount_value)); // no coupon: the backend leaves it out
        assertEquals("$10.00", text(money, R.id.cart_balance_value));
        assertEquals("$71.73", text(money, R.id.cart_total_value));

        // Removing the first line drops one row and leaves one product at the backend. The other
        // line moves up to position 0.
        click(line.findViewById(R.id.remove_button));
        waitUntil(() -> a.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals(1, call("GET", "api/cart", token, null).getAsJsonArray("products").size());
        assertEquals("High Rise Skinny Jeans", text(row(a.recyclerView, 0), R.id.item_list_title));
    }

    @Test
    public void payingPlacesTheOrderAndLeavesTheCartEmpty() throws Exception {
        cart(5036);
        CheckoutActivity a = checkout(4).get();

        click(row(a.recyclerView, 3).findViewById(R.id.pay_button));
        // Success is seen as the progress layout reaching its empty state, since the cart is now
        // empty.
        waitUntil(() -> a.progressRelativeLayout.isEmpty());
        assertEquals(0, call("GET", "api/cart", token, null).getAsJsonArray("products").size());
        JsonArray orders = list("api/orders");
        // The account starts with two orders, as the PayPal test also finds, so the new order
        // makes three. It comes first in the list.
        assertEquals(3, orders.size());
        assertTrue(orders.get(0).toString().contains("High Rise Skinny Jeans"));
    }

    @Test
    public void refusedPaymentShowsTheBackendsMessageAndKeepsTheCart() {
        cart(5036);
        // Makes a card the backend declines the default before the screen loads, so the payment
        // row and the pay call both use it.
        call("POST", "api/cards/default", token, "{\"card_id\":\"card_declined\"}");
        CheckoutActivity a = checkout(4).get();

        click(row(a.recyclerView, 3).findViewById(R.id.pay_button));
        waitUntil(() -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen is back to content with the pay button enabled, so the
        // shopper can retry, and the cart keeps its line.
        assertTrue(a.progressRelativeLayout.isContent());
        assertTrue(row(a.recyclerView, 3).findViewById(R.id.pay_button).isEnabled());
        assertEquals(1, call("GET", "api/cart", token, null).getAsJsonArray("products").size());
    }

    @Test
    public void payingWithPayPalChosenPlacesNoOrderAndShowsTheBackendsMessage() throws Exception {
        cart(5036);
        ActivityController<CheckoutActivity> c = checkout(4);
        // The edit button on the payment row starts the chooser. Robolectric does not launch it,
        // so the started intent is built into a CardActivity by hand.
        click(row(c.get().recyclerView, 2).findViewById(R.id.edit_button));
        CardActivity cards = Robolectric.buildActivity(CardActivity.class, nextStarted(c.get())).setup().get();
        RecyclerView list = cards.findViewById(R.id.list_card);
        // The chooser has four entries, one more than the three cards, and row 3 is the PayPal
        // choice.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        click(row(list, 3));
        waitUntil(cards::isFinishing);
        // Pausing and resuming is how checkout picks up the new choice here. The wait on isEnabled
        // holds the tap until the pay button can be used.
        c.pause().resume();
        View pay = row(c.get().recyclerView, 3).findViewById(R.id.pay_button);
        waitUntil(pay::isEnabled);
        assertEquals("PayPal", text(row(c.get().recyclerView, 2), R.id.section_summary));

        click(pay);
        waitUntil(() -> "PayPal did not approve the payment.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(c.get().progressRelativeLayout.isContent());
        assertEquals(1, call("GET", "api/cart", token, null).getAsJsonArray("products").size());
        // There are still two orders, since the refused payment added none.
        assertEquals(2, list("api/orders").size());
    }
}
