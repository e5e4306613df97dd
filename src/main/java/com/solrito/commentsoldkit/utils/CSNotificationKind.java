/*
 * The kinds of push notification the app shows, each with its settings row title, the message
 * "type" values that name it and its preference key. A kind is on unless switched off.
 */
package com.solrito.commentsoldkit.utils;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.solrito.commentsoldkit.R;

public enum CSNotificationKind {
    NEW_ITEMS(R.string.notification_kind_new_items, "mute_new_items", "new_item", "new_items", "product"),
    WAITLIST(R.string.notification_kind_waitlist, "mute_waitlist", "waitlist"),
    ORDERS(R.string.notification_kind_orders, "mute_orders", "order", "orders");

    @StringRes
    private final int title;
    private final String muteKey;
    private final String[] types;

    CSNotificationKind(@StringRes int title, String muteKey, String... types) {
        this.title = title;
        this.muteKey = muteKey;
        this.types = types;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    // Stored inverted ("mute_*" true = off) because getBoolean answers false for an absent key,
    // so a fresh install has every kind on.
    public boolean isEnabled() {
        return !CSPreferencesSingleton.getInstance().getBoolean(muteKey);
    }

    public void setEnabled(boolean enabled) {
        CSPreferencesSingleton.getInstance().putBoolean(muteKey, !enabled);
    }

    /** The kind a message "type" names, or null for a missing or unknown type. */
    @Nullable
    public static CSNotificationKind fromType(@Nullable String type) {
        if (type == null) {
            return null;
        }
        for (CSNotificationKind kind : values()) {
            for (String name : kind.types) {
                if (name.equalsIgnoreCase(type.trim())) {
                    return kind;
                }
            }
        }
        return null;
    }
}
