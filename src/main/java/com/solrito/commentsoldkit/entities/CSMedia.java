/*
 * A product photo in CSProduct's photos list, holding only the URL read from media_url.
 */
package com.solrito.commentsoldkit.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CSMedia implements Serializable {
    @SerializedName("media_url")
    private String mediaURL;

    public String getMediaURL() {
        return mediaURL;
    }
}
