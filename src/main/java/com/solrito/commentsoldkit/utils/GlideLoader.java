/*
 * Adapts one image URL to the gallery library's MediaLoader interface, loading it with the app's
 * Glide entry point into either a main image view or a thumbnail view. Both load paths build the
 * same request: fit-centre scaling plus a listener that calls the optional success callback once
 * the drawable is ready. The URL is fixed at construction, so each instance serves one image.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

public class GlideLoader implements MediaLoader {

    private String url;

    public GlideLoader(String url) {
        this.url = url;
    }

    @Override
    public boolean isImage() {
        // Always true: whatever the URL points to, this loader presents it as an image.
        return true;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView, SuccessCallback callback) {

        GlideApp.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, so the target still
                        // gets any error drawable. The success callback is never called on
                        // failure, so a caller waiting on it hears nothing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The callback is optional and is checked for null before use.
                        if (callback != null)
                            callback.onSuccess();
                        // Returning false lets Glide go on to set the drawable on the view;
                        // returning true would mark the resource as handled and leave the view
                        // unset.
                        return false;
                    }
                })
                .fitCenter()
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback) {
        // Uses the same URL and the same fit-centre request as loadMedia, so no separate, smaller
        // thumbnail source is fetched.
        GlideApp.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null)
                            callback.onSuccess();
                        return false;
                    }
                })

                .fitCenter()
                .into(thumbnailView);
    }
}
