/*
 * Shows the waitlist products in a RecyclerView using the feed's row layout and
 * FeedAdapter.ProductHolder, so waitlist rows look and behave like feed cards. The activity,
 * fragment and transition source are handed to every holder when it is created, and binding passes
 * each row's product to bindPhoto.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.utils.CSTransitionSource;

import java.util.ArrayList;

/**
 * The waitlist's rows: a list, not a set, since the shopper may wait for the same product twice.
 * Rows are FeedAdapter's product cards.
 */
public class WaitlistAdapter extends FragmentAdapter {

    /**
     * These three are read only in onCreateViewHolder, so changing them later affects only holders
     * created afterwards.
     */
    public FragmentActivity activity;
    public Fragment fragment;
    public CSTransitionSource source;

    private final ArrayList<CSFeedProduct> waitlistProducts;

    public WaitlistAdapter(ArrayList<CSFeedProduct> waitlistProducts, FragmentActivity activity, Fragment fragment,
                           CSTransitionSource source) {
        this.waitlistProducts = waitlistProducts;
        // The same list object goes to the inherited feedProducts field, so this adapter and
        // FragmentAdapter read one list, and the caller's later changes show in both.
        this.feedProducts = waitlistProducts;
        this.activity = activity;
        this.fragment = fragment;
        this.source = source;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_product_feed, parent, false);
        return new FeedAdapter.ProductHolder(viewItem, activity, fragment, source);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder here only returns ProductHolder, so the check passes for every row
        // this adapter creates.
        if (holder instanceof FeedAdapter.ProductHolder) {
            ((FeedAdapter.ProductHolder) holder).bindPhoto(waitlistProducts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return waitlistProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so any recycled holder can take any row.
        return 0;
    }
}
