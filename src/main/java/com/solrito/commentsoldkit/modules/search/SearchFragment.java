/*
 * The search tab: query field, collections row, size filter button, cart count and a grid of
 * results. A search sends the query and the selected collection; it runs on creation, on the
 * keyboard's search action, on a collection tap, on pull to refresh and on return from filters.
 */
package com.solrito.commentsoldkit.modules.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;
import com.solrito.commentsoldkit.modules.feed.FeedAdapter;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.util.LinkedHashSet;
import java.util.List;

public class SearchFragment extends Fragment implements SearchContracts.InteractorOutput {

    /**
     * Request code for the filter screen, which onActivityResult matches to rerun the search.
     */
    static final int FILTER_REQUEST = 1;

    @BindView(R.id.search_edit_text) EditText searchEditText;
    @BindView(R.id.cart_count) TextView cartCount;
    @BindView(R.id.collection_view) RecyclerView collectionView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.filter_button) Button filterButton;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.feed_progress_activity) ProgressRelativeLayout progressRelativeLayout;

    private Unbinder unbinder;
    private SearchContracts.Interactor interactor;
    private CollectionAdapter collectionAdapter;
    private FeedAdapter adapter;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);

        FragmentActivity activity = getActivity();
        // The interactor is rebuilt with each view and dropped again in onDestroyView.
        interactor = new SearchInteractor((CSApplication) activity.getApplication(), this);

        CSFont.LATO_REGULAR.apply(activity, searchEditText);
        CSFont.LATO_BOLD.apply(activity, filterButton);
        CSFont.LATO_BOLD.apply(activity, cartCount);

        // The collection adapter reports taps to collectionSelected and supplies the selected ID
        // that each search sends.
        collectionAdapter = new CollectionAdapter(activity, this);
        collectionView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        collectionView.setAdapter(collectionAdapter);

        // Starts from an empty LinkedHashSet, which keeps insertion order and ignores duplicate
        // entries.
        adapter = new FeedAdapter(new LinkedHashSet<CSFeedProduct>(), activity, this, CSTransitionSource.FEED);
        recyclerView.setHasFixedSize(true);
        // Two columns whose items may differ in height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    search();
                    // Returning true consumes the search action; other actions fall through to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.csDarkColor, R.color.csButtonColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });

        // Shows the content state at once; receivedResults may switch it to the empty state.
        progressRelativeLayout.showContent();

        // Collections and the first search are requested together, so the first search sends
        // whatever the collection adapter reports as selected before any collections arrive.
        interactor.requestCollections();
        search();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is requested again on every resume, for example after returning from
        // checkout.
        interactor.requestCartCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FilterActivity stores its choice and finishes without a result
        if (requestCode == FILTER_REQUEST) {
            search();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A new interactor is made in the next onCreateView.
        interactor = null;
    }

    // region actions

    @OnClick(R.id.filter_button)
    void goToFilters() {
        // Started for a result only so that onActivityResult learns when the filter screen closes.
        startActivityForResult(new Intent(getActivity(), FilterActivity.class), FILTER_REQUEST);
    }

    @OnClick(R.id.cart_button)
    void goToCart() {
        startActivity(new Intent(getActivity(), CheckoutActivity.class));
    }

    void search() {
        // The query is trimmed, so "  dress " is sent as "dress".
        interactor.search(searchEditText.getText().toString().trim(), collectionAdapter.selectedCollectionID());
    }

    // endregion actions

    // region SearchContracts.InteractorOutput

    @Override
    public void collectionSelected() {
        search();
    }

    @Override
    public void receivedCollections(List<CSCollection> collections) {
        // The list is replaced rather than appended to, so repeated loads do not duplicate
        // collections.
        collectionAdapter.collections.clear();
        collectionAdapter.collections.addAll(collections);
        collectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void receivedResults(List<CSFeedProduct> products) {
        // The response can arrive after the views are unbound.
        if (!isAdded() || progressRelativeLayout == null) return;
        // Stops the pull-to-refresh spinner whether or not the search came from a pull.
        swipeRefreshLayout.setRefreshing(false);

        adapter.feedProducts.clear();
        adapter.feedProducts.addAll(products);
        adapter.notifyDataSetChanged();

        // The count is taken after the update, so an empty response shows the empty state with its
        // icon and texts.
        if (adapter.getItemCount() == 0) {
            progressRelativeLayout.showEmpty(getResources().getDrawable(R.drawable.ic_empty),
                    getString(R.string.search_empty_title), getString(R.string.search_empty_subtitle));
        } else {
            progressRelativeLayout.showContent();
        }
    }

    @Override
    public void receivedCartCount(int count) {
        // The view is null once the views are unbound.
        if (cartCount != null) {
            cartCount.setText(String.valueOf(count));
        }
    }

    @Override
    public void requestFailed(String errorMessage) {
        // Every failure is logged, even after the views are gone; the message may be null.
        Crashlytics.log(Log.ERROR, "CS_KIT__", errorMessage);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The toast appears only while the fragment is attached and only when there is text to
        // show.
        if (isAdded() && errorMessage != null) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    // endregion SearchContracts.InteractorOutput
}
