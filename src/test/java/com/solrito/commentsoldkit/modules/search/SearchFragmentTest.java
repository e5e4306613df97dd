/*
 * Tests the search tab of the main screen against the backend. open signs in, puts one item in the
 * cart, builds MajorActivity on tab 2 and waits for the five collections to load. Queries are
 * submitted through the keyboard search action, and results compares the product ids the feed
 * adapter holds. filter runs FilterActivity from the tab's filter button and feeds its result
 * back, so the chosen sizes apply to the next search.
 */
package com.solrito.commentsoldkit.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;

import com.solrito.commentsoldkit.AppTestBase;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.modules.feed.FeedAdapter;
import com.solrito.commentsoldkit.modules.major.MajorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class SearchFragmentTest extends AppTestBase {
    private MajorActivity major;
    private SearchFragment search;

    /**
     * The SearchFragment is found by type, not by position, among the manager's fragments.
     */
    private void open() {
        String token = signInDemo();
        // One cart line makes the badge read "1"; the inventory id is sent as a JSON string here.
        call("POST", "api/cart/items", token, "{\"inventory_id\":\"5063\"}");
        major = Robolectric.buildActivity(MajorActivity.class).setup().get();
        major.goToTab(2);
        for (Fragment f : major.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) search = (SearchFragment) f;
        }
        waitUntil(() -> search.collectionView.getAdapter().getItemCount() == 5);
    }

    private void expect(String query, String ids) {
        search.searchEditText.setText(query);
        // Submits as the keyboard's search key would, rather than calling the fragment's search
        // directly.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results(ids);
    }

    /**
     * Ids are joined with spaces in adapter order and trimmed, so no results compares equal to "".
     */
    private void results(String ids) {
        settle();
        StringBuilder found = new StringBuilder();
        for (CSFeedProduct p : ((FeedAdapter) search.recyclerView.getAdapter()).feedProducts) {
            found.append(p.getProductID()).append(' ');
        }
        assertEquals(ids, found.toString().trim());
    }

    /** Opens the size filter from the search tab; checks the given rows, then the back arrow. */
    private FilterActivity filter(int... rows) {
        click(search.filterButton);
        Intent intent = nextStarted(major);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        for (int row : rows) {
            // Clicking by position toggles that row's check in the list view; no row view is
            // needed.
            filter.listView.performItemClick(null, row, row);
        }
        // The home item is the toolbar back arrow, which must finish the filter screen.
        filter.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(filter.isFinishing());
        // Result code 0 with no data is fed back to the main activity, so its result handling runs
        // as it would after a real return.
        shadowOf(major).receiveResult(intent, 0, null);
        return filter;
    }

    @Test
    public void queryAndCollectionSearchTheBackendAndCartCountShows() {
        open();
        assertEquals("1", search.cartCount.getText().toString());

        expect("denim", "108 110 121");
        // Tapping the first collection narrows the results to 121; tapping it again clears it back
        // to the earlier query's results.
        click(search.collectionView.findViewHolderForAdapterPosition(0).itemView);
        results("121");
        click(search.collectionView.findViewHolderForAdapterPosition(0).itemView);
        results("108 110 121");

        expect("zzz", "");
        // Zero results must leave the layout in its empty state.
        assertTrue(search.progressRelativeLayout.isEmpty());
    }

    @Test
    public void sizeFilterChoiceAppliesToNextSearchAndComesBack() {
        open();
        expect("dress", "105 106 107 108 109");
        // rows: in stock, S, M, L, XL, no size
        filter(4);
        results("106 108");

        // Rows 0 and 5 are added while row 4 stays checked from before, which shows the screen
        // keeps the earlier choice.
        FilterActivity reopened = filter(0, 5);
        assertTrue(reopened.listView.isItemChecked(4));
        results("108");
        // The filter now in force also applies to a new query.
        expect("neck", "118");

        // filter() with no rows just reopens and closes the screen; the checked positions print as
        // a map of position to true.
        assertEquals("{0=true, 4=true, 5=true}", filter().listView.getCheckedItemPositions().toString());
    }
}
