/*
 * Tests the push-messaging service: a new device token is stored and posted for the signed-in
 * shopper, an incoming message becomes a notification that opens its product, and a message kind
 * switched off in the notification settings screen posts nothing. posted records what reaches the
 * application's NotificationManager, and receive feeds the service a message of a given type.
 */
package com.solrito.commentsoldkit.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.google.firebase.messaging.RemoteMessage;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.notifications.NotificationSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

public class CSFirebaseMessagingServiceTest extends AppTestBase {

    /**
     * A fresh test instance is made for each test, so this shadow starts every test with no
     * notifications.
     */
    private final ShadowNotificationManager posted = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

    private static CSFirebaseMessagingService service() {
        // setupService creates the service and runs its onCreate before it is used.
        return Robolectric.setupService(CSFirebaseMessagingService.class);
    }

    /**
     * Only the type varies; product 101 and the title and text stay fixed, so the checks can name
     * them.
     */
    private static void receive(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("product_id", "101");
        service().onMessageReceived(new RemoteMessage(data, "Back in stock", "Tee is back"));
    }

    @Test
    public void newTokenIsStoredAndReachesBackendForSignedInShopper() {
        signInDemo();
        // The token is stored at once but posted asynchronously, so only the backend check waits.
        service().onNewToken("device-1");
        assertEquals("device-1", CSPreferencesSingleton.getInstance().getString("fcm-deviceToken"));
        waitUntil(() -> "device-1".equals(backend().pushTokenFor(DEMO_EMAIL)));
    }

    @Test
    public void messagePostsNotificationOpeningTheNamedProduct() {
        receive("waitlist");
        Notification notification = posted.getAllNotifications().get(0);
        assertEquals("Back in stock", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tee is back", notification.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent's saved intent carries the product id from the message data, so
        // tapping the notification opens that product.
        assertEquals("101", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("PRODUCT_ID"));
    }

    /**
     * Builds a new settings screen on each call, so a second call reads the stored setting rather
     * than the same switch. Row 1 holds the waitlist switch.
     */
    private static Switch waitlistSwitch() {
        RecyclerView list = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get()
                .findViewById(R.id.recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.setting_switch);
    }

    @Test
    public void switchedOffKindStaysOffOnReopeningAndPostsNone() {
        Switch waitlist = waitlistSwitch();
        assertTrue(waitlist.isChecked());
        click(waitlist);
        assertFalse(waitlistSwitch().isChecked());

        receive("waitlist");
        // With waitlist messages off, none is posted, while an order message still posts, so the
        // check is per type.
        assertEquals(0, posted.size());
        receive("order");
        assertEquals(1, posted.size());
    }
}
