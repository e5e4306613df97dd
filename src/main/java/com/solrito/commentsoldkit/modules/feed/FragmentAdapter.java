/*
 * Base RecyclerView adapter for the product feed; it keeps products in a public collection and
 * binds them to ProductHolder rows. This base gives every view type a loading-row holder, and
 * returns 0 for both the item count and the view type, so subclasses supply the real values and
 * product holders.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSFeedProduct;

import java.util.AbstractCollection;

/**
 * SolriToKit
 * FragmentAdapter.java
 * Base list adapter for the content of the product feed
 */

public abstract class FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until a caller assigns it; onBindViewHolder reads it only for ProductHolder rows.
     */
    public AbstractCollection<CSFeedProduct> feedProducts = null;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_loading, parent, false);
        return new FeedAdapter.LoadingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedAdapter.ProductHolder) {
            // The position indexes the collection's iteration order, which is copied into a fresh
            // array on every bind.
            CSFeedProduct feedProduct = (CSFeedProduct) feedProducts.toArray()[position];
            ((FeedAdapter.ProductHolder) holder).bindPhoto(feedProduct);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
