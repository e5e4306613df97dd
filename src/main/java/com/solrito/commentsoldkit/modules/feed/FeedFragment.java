/*
 * Shows either a product feed or a waitlist in a two-column staggered grid, with pull-to-refresh
 * and loading of more items as the user scrolls near the end. It creates a FeedInteractor, passes
 * it the feed type from the "FEED_TYPE" argument, and receives results through the
 * InteractorOutput callbacks. clearFeed empties the shared list, addProductsToFeed appends items
 * that have stock and asks for more while fewer than ten are present, and requestFailed only logs.
 * A waitlist reloads on every resume; a feed reloads on creation and on refresh, and loads more on
 * scroll.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.modules.major.MajorActivityDisplayable;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.crashlytics.android.Crashlytics;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class FeedFragment extends Fragment implements FeedContracts.InteractorOutput {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.feed_progress_activity) ProgressRelativeLayout progressRelativeLayout;

    private Unbinder unbinder;
    private FragmentAdapter adapter;
    private StaggeredGridLayoutManager gridLayoutManager;

    private FeedContracts.Interactor interactor;

    /**
     * Set only when the argument matches the waitlist type; onResume uses it to decide whether to
     * reload.
     */
    private boolean isWaitlist = false;

    /**
     * The enum is stored as its int value under "FEED_TYPE", and onCreateView reads it back under
     * that same key.
     */
    public static FeedFragment newInstance(CSFeedType feedType) {
        Bundle bundle = new Bundle();
        bundle.putInt("FEED_TYPE", feedType.getValue());

        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_feed, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // The interactor receives the application, cast to CSApplication, and this fragment as
            // the receiver of its results.
            interactor = new FeedInteractor((CSApplication) getActivity().getApplication(), this);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            int feedType = bundle.getInt("FEED_TYPE");
            // The feed type must be set before coldLoad, at the end of this method, issues the
            // first request.
            interactor.setFeedType(feedType);

            // Waitlists use an ArrayList-backed WaitlistAdapter, which allows duplicates; feeds
            // use a LinkedHashSet-backed FeedAdapter, which does not. Both expose the feedProducts
            // field that the callbacks below modify.
            if (feedType == CSFeedType.WAITLIST.getValue()) {
                isWaitlist = true;
                adapter = new WaitlistAdapter(new ArrayList<>(), getActivity(), this,
                        CSTransitionSource.WAITLIST);
            } else {
                adapter = new FeedAdapter(new LinkedHashSet<>(), getActivity(), this,
                        CSTransitionSource.FEED);
            }
        }

        // Fixed size tells RecyclerView that content changes don't resize it. Up to 20 off-screen
        // item views are kept cached for reuse.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        swipeRefreshLayout.setColorSchemeResources(R.color.csDarkColor, R.color.csButtonColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                coldLoad();
            }
        });

        int columns = 2;
        gridLayoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        setRecyclerViewScrollListener();

        if (progressRelativeLayout != null) {
            progressRelativeLayout.showContent();
        }
        // The first load is a cold one, using overrideItemCount true, the same request that
        // pull-to-refresh and a waitlist resume make.
        coldLoad();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The waitlist reloads each time the screen returns, so items changed elsewhere show up.
        if (isWaitlist) {
            coldLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the interactor dropped. From then on addProductsToFeed skips its
        // follow-up request and returns before touching views.
        unbinder.unbind();

        interactor = null;
    }

    @Override
    public void showEmptyWaitlist() {
        if (progressRelativeLayout != null) {
            // The empty waitlist state shows a cart icon and a "start browsing" button that
            // switches the host MajorActivity to tab 0. Nothing happens if the fragment is
            // detached.
            progressRelativeLayout.showError(getResources().getDrawable(R.drawable.ic_cart),
                    getString(R.string.empty_waitlist_title), getString(R.string.empty_waitlist_subtitle),
                    getString(R.string.start_browsing), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MajorActivityDisplayable majorActivity = (MajorActivityDisplayable) getActivity();

                            if (majorActivity != null) {
                                majorActivity.goToTab(0);
                            }
                        }
                    });
        }
    }

    @Override
    public void clearFeed() {
        // Stops the pull-to-refresh spinner before emptying the list and redrawing.
        this.setControlsDisabled();

        adapter.feedProducts.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addProductsToFeed(List<CSFeedProduct> products) {
        for (CSFeedProduct feedProduct : products) {
            // Products whose inventory list is empty are skipped and never reach the adapter.
            if (feedProduct.getInventory().size() != 0)
                addProductToFeed(feedProduct);
        }

        if (adapter != null && interactor != null) {
            // The feed is topped up until it holds at least ten items. For example, if a page
            // yields 6 products with stock and the interactor is not at the end, another page is
            // requested (without override), and this callback runs again with the result.
            if (adapter.feedProducts.size() < 10 && !interactor.isEndOfFeed()) {
                interactor.requestProducts(false);
            }
        }

        FragmentActivity activity = getActivity();
        // The callback can arrive after the fragment is detached or its views are unbound, so the
        // empty/content switch needs all of these present.
        if (!isAdded() || activity == null || progressRelativeLayout == null || adapter == null)
            return;

        if (adapter.getItemCount() == 0) {
            showEmptyFeed();
        } else {
            progressRelativeLayout.showContent();
        }
    }

    @Override
    public void addProductToFeed(final CSFeedProduct product) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // The set change and the adapter notification run on the UI thread; runOnUiThread runs
            // the block at once when already there and posts it otherwise.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter.feedProducts.add(product)) {
                        adapter.notifyItemInserted(adapter.feedProducts.size() - 1);
                    }

                    if (progressRelativeLayout != null) {
                        progressRelativeLayout.showContent();
                    }
                }
            });
        }
    }

    @Override
    public void requestFailed(String errorMessage) {
        // The failure is only logged, and the screen keeps whatever it shows.
        Crashlytics.log(Log.ERROR, "CS_KIT__", errorMessage);
    }

    private void showEmptyFeed() {
        progressRelativeLayout.showEmpty(getResources().getDrawable(R.drawable.ic_empty),
                getString(R.string.empty_feed_title), getString(R.string.empty_feed_subtitle));
    }

    /**
     * overrideItemCount true marks a fresh load, as opposed to the paging calls that pass false.
     */
    public void coldLoad() {
        interactor.requestProducts(true);
    }

    private void setControlsDisabled() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns the largest of the per-column last visible positions, since each grid span reports
     * its own. For example, [11, 12] gives 12, and an empty array gives 0.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;

        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    private void setRecyclerViewScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging. The threshold is the item count minus
                // 7: with 30 items, a request is made once any column's last visible position
                // reaches 23, and it repeats on every further downward scroll event.
                if (dy > 0) {
                    int visibleItemCount = gridLayoutManager.getItemCount() - 7;
                    int[] lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPositions(null);
                    int lastVisibleItem = getLastVisibleItem(lastVisibleItemPosition);

                    if (visibleItemCount <= lastVisibleItem) {
                        interactor.requestProducts(false);
                    }
                }
            }
        });
    }
}
