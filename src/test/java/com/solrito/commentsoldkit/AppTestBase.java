package com.solrito.commentsoldkit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import shopbackend.BackendServer;

/**
 * Runs the app under Robolectric against the backend replacement, started once on the port the
 * app's api_base_url names and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static BackendServer backend;
    private static boolean otherData;

    protected static final String DEMO_EMAIL = "demo@example.com";
    protected static final String DEMO_PASSWORD = "password123";

    @Before
    public void resetBackend() {
        if (otherData) {
            backend.stop();
            backend = null;
            otherData = false;
        }
        if (backend == null) {
            backend = BackendServer.start(8787);
        }
        backend.reset();
    }

    /** Serves another data file on the app's port, for this test only. */
    protected static void serve(Path dataFile) {
        backend.stop();
        otherData = true;
        backend = BackendServer.start(8787, dataFile);
    }

    protected static BackendServer backend() {
        return backend;
    }

    /** Runs the main looper until the condition holds, while network callbacks arrive. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's pending requests finish. */
    protected static void settle() {
        final long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Calls the backend directly, for setting a test up; answers the JSON body. */
    protected static JsonObject call(String method, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url("http://localhost:8787/" + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        if (body == null && method.equals("POST")) {
            body = RequestBody.create(null, new byte[0]);
        }
        request.method(method, body);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the demo shopper in the way the app stores a session; answers the token. */
    protected static String signInDemo() {
        String token = call("POST", "api/login", null,
                "{\"email\":\"" + DEMO_EMAIL + "\",\"password\":\"" + DEMO_PASSWORD + "\"}").get("jwt").getAsString();
        CSPreferencesSingleton.getInstance().putString("jwt", token);
        CSPreferencesSingleton.getInstance().putString("email", DEMO_EMAIL);
        return token;
    }

    /** The activity the given one started last, or fails. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        return intent;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
