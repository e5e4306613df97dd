/*
 * Checks that GlideLoader fetches an image from the backend into an ImageView and then runs its
 * callback.
 */
package com.solrito.commentsoldkit.utils;

import android.widget.ImageView;

import com.solrito.commentsoldkit.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GlideLoaderTest extends AppTestBase {

    @Test
    public void callbackFiresForAnImageTheBackendServes() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The view gets a 40×40 size because Glide waits for a view's size before it starts a
        // load.
        view.layout(0, 0, 40, 40);
        // A one-element array lets the lambda set the flag that waitUntil polls.
        boolean[] loaded = {false};
        new GlideLoader("http://localhost:8787/images/red.png")
                .loadMedia(RuntimeEnvironment.getApplication(), view, () -> loaded[0] = true);
        waitUntil(() -> loaded[0]);
    }
}
