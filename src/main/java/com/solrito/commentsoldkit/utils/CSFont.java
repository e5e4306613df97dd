/*
 * Applies one of four bundled typefaces to a TextView. A font file is loaded from assets on its
 * first use, and later calls reuse it from a static cache keyed by asset path.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** The app's fonts, kept under assets/fonts. */
public enum CSFont {
    LATO_BOLD("fonts/Lato-Bold.ttf"),
    LATO_REGULAR("fonts/Lato-Regular.ttf"),
    MONTSERRAT_SEMI_BOLD("fonts/Montserrat-SemiBold.ttf"),
    MONTSERRAT_MEDIUM("fonts/Montserrat-Medium.ttf");

    /**
     * Shared by all four constants and never emptied, so each loaded Typeface lives as long as the
     * process.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    private final String path;

    CSFont(String path) {
        this.path = path;
    }

    public void apply(Context context, TextView textView) {
        // A null view returns before any font is loaded.
        if (textView == null) {
            return;
        }
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            // The application context's assets are used, so the cached Typeface keeps no reference
            // to the passed context.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
            cache.put(path, typeface);
        }
        textView.setTypeface(typeface);
    }
}
