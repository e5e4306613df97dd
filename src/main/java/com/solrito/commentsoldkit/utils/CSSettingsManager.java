/*
 * Parses the settings JSON with Gson on the first getInstance call and keeps the result for the
 * life of the process; later calls ignore their context argument.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.solrito.commentsoldkit.entities.CSStaticSettings;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/** Holds the shop's static settings, read once from assets/static_settings.json. */
public class CSSettingsManager {
    private static CSSettingsManager instance;

    public CSStaticSettings settings;

    private CSSettingsManager(Context context) {
        // The reader is closed by try-with-resources even when parsing throws. A missing or
        // unreadable file becomes an IllegalStateException, so the first getInstance call fails
        // instead of leaving settings unset.
        try (Reader reader = new InputStreamReader(context.getAssets().open("static_settings.json"), "UTF-8")) {
            settings = new Gson().fromJson(reader, CSStaticSettings.class);
        } catch (IOException e) {
            throw new IllegalStateException("static_settings.json is missing", e);
        }
    }

    public static synchronized CSSettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new CSSettingsManager(context.getApplicationContext());
        }
        return instance;
    }
}
