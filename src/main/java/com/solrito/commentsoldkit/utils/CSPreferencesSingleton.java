/*
 * Wraps one private SharedPreferences file named "CSPreferences" behind an eagerly created
 * instance. init must run before any getter or setter, because each of them reads the preferences
 * field, which is null until then. Writes use apply, so they take effect in memory at once and
 * reach disk later.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values; CSApplication readies it with init before anything reads it. */
public class CSPreferencesSingleton {
    private static final CSPreferencesSingleton instance = new CSPreferencesSingleton();

    private SharedPreferences preferences;

    private CSPreferencesSingleton() { }

    public static CSPreferencesSingleton getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Calling init again rebinds to the same file name through the new context.
        preferences = context.getSharedPreferences("CSPreferences", Context.MODE_PRIVATE);
    }

    /** Answers "notSet" for a key that holds nothing. */
    public String getString(String key) {
        return getString(key, "notSet");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * An absent key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
