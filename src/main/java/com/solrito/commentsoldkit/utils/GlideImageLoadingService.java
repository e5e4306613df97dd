/*
 * Implements the banner slider's image loader with Glide. Before every load it checks the held
 * context, unwrapped to an activity when it wraps one. If that activity is finishing or destroyed,
 * the load is skipped without any error.
 */
package com.solrito.commentsoldkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.solrito.commentsoldkit.dagger.GlideApp;

import ss.com.bannerslider.ImageLoadingService;

/** Loads the product slider's images with Glide. */
public class GlideImageLoadingService implements ImageLoadingService {
    private Context context;

    public GlideImageLoadingService(Context context) {
        this.context = context;
    }

    /** Glide refuses an activity that is finishing or destroyed. */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        // Walks down ContextWrapper layers until it reaches an Activity or a context without a
        // distinct base. The base == context check stops at a wrapper that returns itself. For
        // example, a ContextThemeWrapper around an activity unwraps to that activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // A context that is not an activity, such as the application context, always counts as
        // valid.
        return true;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        if (isValidContextForGlide(context)) {
            GlideApp.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        if (isValidContextForGlide(context)) {
            GlideApp.with(context).load(resource).into(imageView);
        }
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        if (isValidContextForGlide(context)) {
            GlideApp.with(context).load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);
        }
    }
}
