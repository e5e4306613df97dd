/*
 * Tests the feed and waitlist tabs against the backend: which products appear and in what order,
 * paging as the list scrolls, refresh, opening a product, and the empty and error states. Tabs are
 * found by the tags FragmentPagerAdapter gives its pages, and rows are read as product IDs from
 * the adapter's list, not from views. stocked builds the expected ID lists, so each check states
 * the whole feed order.
 */
package com.solrito.commentsoldkit.modules.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.major.MockMajorActivity;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopbackend.BackendServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedFragmentTest extends AppTestBase {

    /**
     * Uses FragmentPagerAdapter's tag form, made of the pager id and the page index, to find the
     * fragment without a reference from the activity.
     */
    private static FeedFragment tab(FragmentActivity a, int i) {
        return (FeedFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    private static List<Integer> rows(FeedFragment f) {
        List<Integer> ids = new ArrayList<>();
        for (CSFeedProduct p : ((FragmentAdapter) f.recyclerView.getAdapter()).feedProducts) {
            ids.add(p.getProductID());
        }
        return ids;
    }

    /** The catalogue's products 101..124 up to the given one, less those without inventory. */
    private static List<Integer> stocked(int last) {
        // For 116 this gives 101 to 116 without 109, which is fifteen IDs. For 124 it gives 101 to
        // 124 without 109 and 120, which is twenty-two.
        List<Integer> ids = new ArrayList<>();
        for (int id = 101; id <= last; id++) {
            if (id != 109 && id != 120) ids.add(id);
        }
        return ids;
    }

    @Test
    public void mockFeedShowsTheScreenshotsAndEmptyWaitlistGoesBackToIt() {
        signInDemo();
        MockMajorActivity a = Robolectric.buildActivity(MockMajorActivity.class).setup().get();
        FeedFragment f = tab(a, 0);
        // The mock activity's feed must hold exactly these ten IDs in this order.
        waitUntil(() -> rows(f).equals(Arrays.asList(105, 102, 121, 110, 115, 106, 101, 112, 118, 123)));
        FeedFragment waitlist = tab(a, 1);
        a.goToTab(1);
        // With nothing waitlisted the tab ends in its error state, and its button sends the pager
        // back to tab 0.
        waitUntil(() -> waitlist.progressRelativeLayout.isError());
        click(waitlist.progressRelativeLayout.getStateButton());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void feedSkipsRowsWithoutStockTopsUpPagesRefreshesAndOpensProduct() throws Exception {
        MajorActivity a = Robolectric.buildActivity(MajorActivity.class).setup().get();
        FeedFragment f = tab(a, 0);
        // a page holds 8: the first and a second, less 109, make at least ten rows
        waitUntil(() -> rows(f).size() >= 10);
        // settle lets any further page request finish, so the exact list is checked only after
        // loading stops.
        settle();
        assertEquals(stocked(116), rows(f));

        // Tapping row 1 opens product 102. The ID travels as a string extra, and the product
        // object is held in the transition singleton.
        click(f.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        Intent product = nextStarted(a);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("102", product.getStringExtra("PRODUCT_ID"));
        assertEquals(102, CSTransitionHolderSingleton.getInstance().getProduct().getProductID());

        // each row added is announced at its own index, and a product offered again not at all
        RecyclerView.Adapter<?> adapter = f.recyclerView.getAdapter();
        // Records, for each insert, how many rows follow its start. A single row added to 15 rows
        // has start 15 and a new count of 16, giving 0. A range of two at the end would give 1.
        List<Integer> insertedBeforeEnd = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                insertedBeforeEnd.add(adapter.getItemCount() - 1 - start);
            }
        });
        // Scrolling far past the last row makes the feed ask for more pages.
        f.recyclerView.scrollBy(0, 100000);
        waitUntil(() -> rows(f).size() > 15);
        settle();
        assertEquals(stocked(124), rows(f));
        // Offers the first product shown again. The list must stay the same, and no insert may be
        // reported.
        f.addProductsToFeed(Collections.singletonList(((FragmentAdapter) adapter).feedProducts.iterator().next()));
        settle();
        assertEquals(stocked(124), rows(f));
        // Expects seven inserts, 22 minus 15, each of a single row appended at the end.
        assertEquals(Collections.nCopies(stocked(124).size() - stocked(116).size(), 0), insertedBeforeEnd);

        // Reads the refresh listener from SwipeRefreshLayout's private mListener field by
        // reflection and calls it, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.swipeRefreshLayout)).onRefresh();
        // A refresh drops the list back to the first two pages, fewer than the 22 rows shown
        // before.
        waitUntil(() -> rows(f).size() < 22);
        settle();
        assertEquals(stocked(116), rows(f));
    }

    @Test
    public void waitlistTabShowsEmptyStateThenItemsWhichOpenRemovable() {
        String token = signInDemo();
        ActivityController<MajorActivity> c = Robolectric.buildActivity(MajorActivity.class).setup();
        MajorActivity a = c.get();
        FeedFragment f = tab(a, 1);
        a.goToTab(1);
        waitUntil(() -> f.progressRelativeLayout.isError());
        assertEquals("Your waitlist is empty", f.progressRelativeLayout.getStateTitle().getText().toString());
        click(f.progressRelativeLayout.getStateButton());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());

        call("POST", "api/cart/items", token, "{\"inventory_id\":5002}"); // sold out: waitlisted
        // Pausing and resuming makes the waitlist tab load again, and it now finds product 101.
        c.pause().resume();
        waitUntil(() -> rows(f).size() == 1);
        assertTrue(f.progressRelativeLayout.isContent());
        assertEquals(101, (int) rows(f).get(0));
        click(f.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(ProductActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // A product opened from the waitlist is marked removable in the transition singleton.
        assertTrue(CSTransitionHolderSingleton.getInstance().isRemovable());
    }

    @Test
    public void feedWhoseProductsHaveNoInventoryShowsEmptyState() throws Exception {
        // Copies the default data with every product's inventory emptied and serves it for this
        // test only. resetBackend in the base class stops it before the next test.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(BackendServer.DEFAULT_DATA_FILE), "UTF-8")).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("products")) {
            p.getAsJsonObject().add("inventory", new JsonArray());
        }
        data.add("accounts", new JsonArray()); // their orders name inventory
        Path file = Files.createTempFile("catalogue", ".json");
        Files.write(file, data.toString().getBytes("UTF-8"));
        serve(file);

        FeedFragment f = tab(Robolectric.buildActivity(MajorActivity.class).setup().get(), 0);
        // With nothing in stock the feed shows its empty state, not an error, and holds no rows.
        waitUntil(() -> f.progressRelativeLayout.isEmpty());
        assertEquals("Nothing here yet", f.progressRelativeLayout.getStateTitle().getText().toString());
        assertEquals(0, rows(f).size());
    }
}
