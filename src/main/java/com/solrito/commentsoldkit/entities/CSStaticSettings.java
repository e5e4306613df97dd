/*
 * Gson fills these lists and flags from the keys named below. Each list getter returns a new empty
 * list when its key is missing, and missing booleans stay false.
 */
package com.solrito.commentsoldkit.entities;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The shop's settings that ship with the app (assets/static_settings.json). */
public class CSStaticSettings {
    @SerializedName("static_pages")
    private List<CSStaticPage> staticPages;
    @SerializedName("static_links")
    private List<CSStaticLink> staticLinks;
    @SerializedName("search_sizes")
    private List<String> searchSizes;
    @SerializedName("no_size_search_enabled")
    private boolean noSizeSearchEnabled;
    @SerializedName("stripe_enabled")
    private boolean stripeEnabled;
    @SerializedName("contact_email")
    private String contactEmail;

    public List<CSStaticPage> getStaticPages() {
        return staticPages == null ? new ArrayList<CSStaticPage>() : staticPages;
    }

    public List<CSStaticLink> getStaticLinks() {
        return staticLinks == null ? new ArrayList<CSStaticLink>() : staticLinks;
    }

    public List<String> getSearchSizes() {
        return searchSizes == null ? new ArrayList<String>() : searchSizes;
    }

    /**
     * False when the key is absent from the JSON.
     */
    public boolean noSizeSearchEnabled() {
        return noSizeSearchEnabled;
    }

    /**
     * Returns the stored stripe_enabled flag as it is.
     */
    public boolean stripeEnabled(Context context) {
        return stripeEnabled;
    }

    /**
     * May be null; unlike the lists, this value has no fallback.
     */
    public String getContactEmail() {
        return contactEmail;
    }
}
