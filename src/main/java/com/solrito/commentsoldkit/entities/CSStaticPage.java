/*
 * A page from the bundled static settings, with its navigation title, heading, body text and an
 * optional image.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

public class CSStaticPage {
    @SerializedName("navigation_title")
    private String navigationTitle;
    private String title;
    private String text;
    private String image;

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        // An absent image reads as an empty string, not null; the other getters may return null.
        return image == null ? "" : image;
    }
}
