/*
 * Checks the main screen's tab titles, how its pager reacts to a swipe, and its cart badge. Three
 * items are posted to the demo cart through the API before the activity is built, so the count it
 * loads reflects them.
 */
package com.solrito.commentsoldkit.modules.major;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MajorActivityTest extends AppTestBase {

    @Test
    public void tabsSetTitlesBadgeCountsCartLinesAndCartButtonOpensCheckout() {
        String token = signInDemo();
        // Two items go into the cart and one onto the waitlist, so the expected cart count is 2,
        // not 3.
        for (String item : new String[]{"5001", "5003", "5002"}) { // 5002 is sold out: waitlisted
            call("POST", "api/cart/items", token, "{\"inventory_id\":" + item + "}");
        }
        MajorActivity a = Robolectric.buildActivity(MajorActivity.class).setup().get();

        String[] titles = {"Recent Items", "Waitlist", "Search", "Extras"};
        // The tabs are visited out of order (3, 1, 2, 0), so each title must follow the index. The
        // loop ends on tab 0, which the swipe check relies on.
        for (int tab : new int[]{3, 1, 2, 0}) {
            a.goToTab(tab);
            assertEquals(tab, a.viewPager.getCurrentItem());
            assertEquals(titles[tab], a.title.getText().toString());
        }
        // a swipe across the pager leaves the tab as it is
        long t = SystemClock.uptimeMillis();
        float y = a.viewPager.getHeight() / 2f;
        // Eleven events: DOWN at i=0, MOVE for 1–9, UP at 10. x runs from 300 down to 50 (300 −
        // 10·25), a 250 px leftward drag over 100 ms.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            a.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 300 - i * 25, y, 0));
        }
        settle();
        assertEquals(0, a.viewPager.getCurrentItem());

        MenuItem cart = a.toolbar.getMenu().findItem(R.id.cart_button);
        // The count arrives asynchronously, so the test waits for it before reading the badge
        // text.
        waitUntil(() -> a.cartCount == 2);
        assertEquals("2", ((TextView) cart.getActionView().findViewById(R.id.menu_badge)).getText().toString());
        click(cart.getActionView());
        assertEquals(CheckoutActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
