// Stand-in for the Firebase Analytics library, written for this project because that library is not served.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Logs events to android.util.Log and keeps the most recent ones in memory. */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final int MAX_EVENTS = 100;
    private static FirebaseAnalytics instance;

    private final LinkedList<LoggedEvent> events = new LinkedList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        Log.i(TAG, "event " + name + " " + describe(copy));
        synchronized (events) {
            events.addLast(new LoggedEvent(name, copy));
            while (events.size() > MAX_EVENTS) {
                events.removeFirst();
            }
        }
    }

    /** The most recent events, oldest first (at most 100). */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void clearLoggedEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    @SuppressWarnings("deprecation")
    private static String describe(Bundle bundle) {
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            if (sb.length() > 1) sb.append(", ");
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_ID = "item_id";
        public static final String METHOD = "method";
        public static final String SUCCESS = "success";

        protected Param() {
        }
    }

    public static class Event {
        public static final String VIEW_ITEM = "view_item";
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";

        protected Event() {
        }
    }
}
