/*
 * Taps each row of the profile list, the fourth fragment in MainActivity's manager, and checks the
 * intent that row starts; the logout row clears the session and leads to the landing screen.
 * tapRow signs in and builds the activity on first use, so every tap within one test shares a
 * single MajorActivity. The detail-page test builds DetailPageActivity from the intent a row
 * starts, so pages are reached as the shopper reaches them.
 */
package com.solrito.commentsoldkit.modules.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.detailpage.DetailPageActivity;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.history.OrderHistoryActivity;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.notifications.NotificationSettingsActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileFragmentTest extends AppTestBase {

    private MajorActivity major;

    /**
     * JUnit makes a new instance for each test, so the lazy setup runs once per test and no
     * activity is shared between tests.
     */
    private Intent tapRow(int position) {
        if (major == null) {
            signInDemo();
            major = Robolectric.buildActivity(MajorActivity.class).setup().get();
            major.goToTab(3);
        }
        // The fourth fragment's root view is used directly as the profile RecyclerView.
        RecyclerView rows = (RecyclerView) major.getSupportFragmentManager().getFragments().get(3).getView();
        // A row has no view holder until it is laid out, so the test scrolls to it and waits
        // before clicking.
        rows.scrollToPosition(position);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        return nextStarted(major);
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachRowKindOpensItsTargetAndLogoutSignsOut() {
        assertOpens(OrderHistoryActivity.class, tapRow(0));
        assertOpens(EmailActivity.class, tapRow(1));
        Intent contact = tapRow(2);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:help@example.com", contact.getDataString());
        assertOpens(NotificationSettingsActivity.class, tapRow(3));
        assertOpens(DetailPageActivity.class, tapRow(4));
        // Row 5, a second detail page, is skipped here; the page test opens it to check the
        // no-image case.
        Intent link = tapRow(6);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/privacy", link.getDataString());

        Intent landing = tapRow(7);
        assertOpens(LandingActivity.class, landing);
        // The mask passes whatever other flags are set, as long as CLEAR_TASK is among them.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("notSet", CSPreferencesSingleton.getInstance().getString("jwt"));
        // With the jwt cleared, the landing screen starts no further activity, so it does not send
        // the shopper on.
        assertNull(shadowOf(Robolectric.buildActivity(LandingActivity.class, landing).setup().get())
                .getNextStartedActivity());
    }

    private DetailPageActivity page(int position) {
        return Robolectric.buildActivity(DetailPageActivity.class, tapRow(position)).setup().get();
    }

    @Test
    public void staticPageShowsTitleAndHtmlTextAndHidesImageWhenNone() {
        DetailPageActivity about = page(4);
        assertEquals("About Us", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("We sell clothing live, every week.",
                ((TextView) about.findViewById(R.id.html_text)).getText().toString().trim());
        // Row 4's page has an image header and row 5's has none, so both visibility branches are
        // covered.
        assertEquals(View.VISIBLE, about.findViewById(R.id.image_header).getVisibility());
        assertEquals(View.GONE, page(5).findViewById(R.id.image_header).getVisibility());
    }
}
