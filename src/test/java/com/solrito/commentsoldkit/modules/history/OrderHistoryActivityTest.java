/*
 * Tests the order history list and the order details screen against the backend, using the demo
 * shopper's orders. tapOrder opens the list, waits for the expected count and returns the intent
 * the tap started. details builds that intent into the details screen and returns its last row,
 * the money summary. shown keeps the activity built last, so started intents are read from the
 * right one.
 */
package com.solrito.commentsoldkit.modules.history;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderHistoryActivityTest extends AppTestBase {

    private Activity shown;

    private static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent tapOrder(int orders, int position) {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        shown = history;
        waitUntil(() -> history.recyclerView.getAdapter().getItemCount() == orders);
        click(row(history.recyclerView, position));
        return nextStarted(history);
    }

    private View details(int position) {
        // The demo account has two orders, so details always waits for two rows in the history
        // list.
        shown = Robolectric.buildActivity(OrderHistoryDetailsActivity.class, tapOrder(2, position)).setup().get();
        RecyclerView list = shown.findViewById(R.id.order_history_details_list_view);
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void listsPastOrdersNewestFirstAndTapOpensThatOrder() {
        String token = signInDemo();
        // Adds an item and checks out directly at the backend, which makes a third order before
        // the list opens.
        call("POST", "api/cart/items", token, "{\"inventory_id\":5003}");
        call("POST", "api/cart/checkout", token, null);

        Intent intent = tapOrder(3, 0);
        RecyclerView list = ((OrderHistoryActivity) shown).recyclerView;
        // The new order is at row 0 and the delivered one at row 2, so the list is newest first.
        assertEquals("Processing", text(row(list, 0), R.id.order_status));
        // 18.00 + 1.49 tax + 5.95 shipping - 10.00 store credit
        assertEquals("$15.44", text(row(list, 0), R.id.order_total));
        // The date shows as two-digit month, day and year with a 12-hour time.
        assertEquals("04/24/24 11:06 PM", text(row(list, 2), R.id.order_date));
        assertEquals("Delivered", text(row(list, 2), R.id.order_status));
        assertEquals(OrderHistoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped order goes to the details screen whole, as a serializable extra.
        assertEquals("Processing", ((CSPastCart) intent.getSerializableExtra("ORDER")).getStatus());
    }

    @Test
    public void newShopperSeesEmptyState() {
        // A fresh signup stores only a token, so the account has no orders and the list reaches
        // its empty state.
        CSPreferencesSingleton.getInstance().putString("jwt", call("POST", "api/signup", null,
                "{\"name\":\"Ann\",\"email\":\"a@b.c\",\"password\":\"pw1\"}").get("jwt").getAsString());
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        waitUntil(() -> history.progressRelativeLayout.isEmpty());
    }

    @Test
    public void deliveredOrderShowsAddressTotalsAndTrackingPickupOrderItsPlace() {
        signInDemo();
        View delivered = details(1);
        // Order 1 was shipped: its address is shown as the order holds it, across two lines, with
        // its tracking number below.
        assertEquals("Apt 3 42 Elm St\nSpringfield, IL 62704", text(delivered, R.id.cart_address));
        assertEquals("$64.41", text(delivered, R.id.cart_total_value));
        assertEquals("Tracking: 9400111899223344556677", text(delivered, R.id.order_tracking));
        // Tapping the tracking row starts a view of the tracking page, with the number as a query
        // parameter.
        click(delivered.findViewById(R.id.order_tracking));
        assertEquals("https://tools.usps.com/go/TrackConfirmAction?tLabels=9400111899223344556677",
                nextStarted(shown).getDataString());

        View pickup = details(0);
        // Order 0 is a local pickup, so the address row holds the pickup text with the place's
        // name and address, and the tracking row is gone.
        assertEquals("Pickup at:\nMain Street Boutique\n120 Main St\nSpringfield, IL 62701",
                text(pickup, R.id.cart_address));
        assertEquals(View.GONE, pickup.findViewById(R.id.order_tracking).getVisibility());
    }
}
