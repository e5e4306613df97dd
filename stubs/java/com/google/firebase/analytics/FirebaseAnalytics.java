// Stand-in for the Firebase Analytics library, written for this project because that library is not served.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Writes each event to android.util.Log. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only writes the event to Logcat, unlike the real library, which records it for upload to
     * Firebase Analytics.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_ID = "item_id";
        public static final String METHOD = "method";
        public static final String SUCCESS = "success";
    }

    public static class Event {
        public static final String VIEW_ITEM = "view_item";
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";
    }
}
