/*
 * Receives push tokens and messages. A new token is stored under "fcm-deviceToken" and, for a
 * signed-in shopper, posted to the backend. A message is shown as a notification unless its kind
 * (data "type", see CSNotificationKind) is switched off; tapping it opens the product named by
 * data "product_id", else the app's landing screen.
 */
package com.solrito.commentsoldkit.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSCallback;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSStatus;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.product.ProductActivity;

import org.apache.commons.lang3.StringUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * service and serviceManager are injected in onCreate, so they are null until the framework has
 * created this service.
 */
public class CSFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * All notifications are posted on this one channel. On API 26 and above, it is created the
     * first time a notification is shown.
     */
    static final String CHANNEL_ID = "cs_notifications";

    /**
     * Starts at the current time in milliseconds modulo 100000, a value from 0 to 99999, instead
     * of at 0. For example, a time ending in 04217 gives a first ID of 4218. Each ID serves as
     * both the notification ID and the PendingIntent request code.
     */
    private static final AtomicInteger notificationIds = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    @Override
    public void onCreate() {
        // Injection runs right after the superclass setup, which Android completes before it
        // delivers any token or message callback.
        super.onCreate();
        ((CSApplication) getApplication()).getCSAppComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        CSPreferencesSingleton preferences = CSPreferencesSingleton.getInstance();
        // The token is stored before the sign-in check, so it is kept even when nothing is posted.
        preferences.putString("fcm-deviceToken", token);

        // A missing "jwt" reads as "notSet"; in that case the token is only stored, not posted.
        if (preferences.getString("jwt").equals("notSet")) {
            return;
        }
        serviceManager.makeRequest(false, service.postFCMToken(token), new CSCallback<CSStatus>() {
            @Override
            public void onSuccess(CSStatus data) { }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged: the stored token stays, and no retry happens here.
                Crashlytics.log(Log.ERROR, "CS_KIT__", e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();

        // A missing or unknown type gives null, and the message is still shown; only a known kind
        // that is switched off is dropped.
        CSNotificationKind kind = CSNotificationKind.fromType(data.get("type"));
        if (kind != null && !kind.isEnabled()) {
            return;
        }

        String title = null;
        String body = null;
        // Title and body come from the notification payload first, and each falls back separately
        // to the data fields "title" and "body". For example, a payload title plus a data-only
        // body shows both.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }
        if (title == null) {
            title = data.get("title");
        }
        if (body == null) {
            body = data.get("body");
        }
        // A message with neither a title nor a body is dropped; one with only a body gets the
        // app's name as its title.
        if (title == null && body == null) {
            return;
        }
        if (title == null) {
            title = getString(R.string.app_name);
        }

        showNotification(title, body, data.get("product_id"));
    }

    private void showNotification(String title, String body, String productID) {
        Context context = this;
        // A null, empty or whitespace-only product_id opens the landing screen. Otherwise the
        // trimmed ID opens the product, so " 42 " becomes "42".
        Intent intent = StringUtils.isBlank(productID)
                ? new Intent(context, LandingActivity.class)
                : ProductActivity.newInstance(context, productID.trim());
        // NEW_TASK is required to start an activity from a service context. CLEAR_TOP reuses an
        // instance already in the task by closing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A distinct request code per notification keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT cannot overwrite the product extra of an earlier notification.
        int id = notificationIds.incrementAndGet();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channel creation is skipped when the channel already exists. With a null manager, no
            // channel is created, but the notify call below still runs.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }

        // BigTextStyle lets a long body expand past one line, and auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_cart)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
