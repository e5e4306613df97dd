/*
 * Carries the "waitlist_auth_enabled" setting from JSON; the flag stays false when the key is
 * absent.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSSettings {
    @SerializedName("waitlist_auth_enabled")
    private boolean waitlistAuthEnabled;

    public boolean isWaitlistAuthEnabled() {
        return waitlistAuthEnabled;
    }
}
