/*
 * Builds the signed-in demo shopper's cart at the backend and gives tests short ways to open
 * checkout and read its rows. cart must run first, because it stores the token that list sends.
 * The row helpers wait until a view holder exists, because rows appear only after network data and
 * layout. The tall screen qualifier lets more rows be laid out at once.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The demo shopper with items in the cart, and the rows of the cart screens. */
@Config(qualifiers = "h2000dp")
public abstract class CartTestBase extends AppTestBase {
    protected String token;

    /**
     * Each ID is posted as one cart item, in the given order. With no IDs, cart only signs in.
     */
    protected void cart(int... inventoryIDs) {
        token = signInDemo();
        for (int id : inventoryIDs) {
            call("POST", "api/cart/items", token, "{\"inventory_id\":" + id + "}");
        }
    }

    /**
     * Sends a GET with the stored token. The body must be a JSON array, or getAsJsonArray throws.
     */
    protected JsonArray list(String path) throws Exception {
        return new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url("http://localhost:8787/"
                + path).header("Authorization", "Bearer " + token).build()).execute().body().string()).getAsJsonArray();
    }

    /**
     * Returns only once the list holds the expected row count, so callers can read rows right
     * away.
     */
    protected static ActivityController<CheckoutActivity> checkout(int rows) {
        ActivityController<CheckoutActivity> c = Robolectric.buildActivity(CheckoutActivity.class).setup();
        waitUntil(() -> rows(c.get()).getAdapter().getItemCount() == rows);
        return c;
    }

    protected static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.cart_list);
    }

    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
