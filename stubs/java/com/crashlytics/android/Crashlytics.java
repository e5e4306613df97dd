// Stand-in for the Crashlytics (Fabric) library, written for this project because that library is not served.
package com.crashlytics.android;

import android.util.Log;

/** Forwards log lines to android.util.Log and keeps the user identity in memory. */
public final class Crashlytics {
    private static volatile String userIdentifier;
    private static volatile String userEmail;

    private Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? "Crashlytics" : tag, msg == null ? "null" : msg);
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }
}
