/*
 * A named link from the bundled static settings, holding the title to show and its URL.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSStaticLink {
    @SerializedName("navigation_title")
    private String navigationTitle;
    private String url;

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public String getURL() {
        return url;
    }
}
