/*
 * Supplies RecyclerView rows for a product feed held in the inherited feedProducts collection,
 * here an insertion-ordered LinkedHashSet of CSFeedProduct. Each row is a ProductHolder that loads
 * the thumbnail with Glide and shows the product's name and price. Tapping a row copies the
 * product and a transition source into CSTransitionHolderSingleton, logs a Firebase view_item
 * event, and opens ProductActivity. The activity, fragment and source given to the constructor are
 * handed to every holder it creates.
 */
package com.solrito.commentsoldkit.modules.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashSet;

public class FeedAdapter extends FragmentAdapter {

    public FragmentActivity activity;
    public Fragment fragment;
    public CSTransitionSource source;

    /**
     * getItemViewType returns this value for every position, so onCreateViewHolder always takes
     * the ProductHolder branch.
     */
    private final int VIEW_TYPE_ITEM = 0;

    /**
     * Row holder for the list_row_loading layout. It binds no fields and is built for any view
     * type other than VIEW_TYPE_ITEM.
     */
    static class LoadingHolder extends RecyclerView.ViewHolder {

        LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One product card, which acts as its own click listener for the whole row. onClick reads
     * product, which only bindPhoto sets, so clicks depend on the holder having been bound first.
     */
    static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.placeCard) CardView cardView;
        @BindView(R.id.item_image) ImageView itemImage;
        @BindView(R.id.item_name) TextView itemName;
        @BindView(R.id.item_price) TextView itemPrice;
        @BindView(R.id.item_modifier) Button itemModifier;

        private Fragment fragment;
        private FragmentActivity activity;
        private CSTransitionSource source;
        private CSFeedProduct product;

        ProductHolder(View itemView, FragmentActivity activity, Fragment fragment, CSTransitionSource source) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.fragment = fragment;
            this.activity = activity;
            this.source = source;
            // Turning corner-overlap prevention off stops CardView from adding extra inner padding
            // to keep the image clear of its rounded corners.
            cardView.setPreventCornerOverlap(false);

            // Fonts are set once per holder here rather than in bindPhoto, because recycled
            // holders keep them.
            CSFont.LATO_BOLD.apply(activity, itemName);
            CSFont.LATO_REGULAR.apply(activity, itemPrice);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = ProductActivity.newInstance(activity, String.valueOf(product.getProductID()));

            // The product is copied into a CSProduct and placed in the shared singleton before
            // ProductActivity is started, so it is already set when that screen opens.
            CSTransitionHolderSingleton.getInstance().setProduct(new CSProduct(product));

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(product.getProductID()));
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

            CSTransitionHolderSingleton instance = CSTransitionHolderSingleton.getInstance();

            // Waitlist and cart rows both store source WAITLIST, removable true and edit mode
            // false; any other source stores FEED, not removable, editable. For example, a row
            // built with CART ends up recorded as WAITLIST.
            if (source == CSTransitionSource.WAITLIST || source == CSTransitionSource.CART) {
                instance.setSource(CSTransitionSource.WAITLIST);
                instance.setRemovable(true);
                instance.setEditMode(false);
            } else {
                instance.setSource(CSTransitionSource.FEED);
                instance.setRemovable(false);
                instance.setEditMode(true);
            }

            // The removable flag set just above picks how the screen opens. Removable rows start
            // through the fragment; feed rows start for a result with request code 0 from the
            // fragment's host activity, and nothing opens if the fragment is detached.
            if (CSTransitionHolderSingleton.getInstance().isRemovable()) {
                fragment.startActivity(intent);
            } else {
                FragmentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.startActivityForResult(intent, 0);
                }
            }
        }

        /**
         * Stores the product for onClick, then loads the thumbnail with a crossfade. The
         * placeholder drawable is shown both when the thumbnail is null (fallback) and when
         * loading fails (error).
         */
        void bindPhoto(CSFeedProduct feedProduct) {
            this.product = feedProduct;

            GlideApp.with(activity)
                    .load(feedProduct.getThumbnail())
                    .fallback(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemImage);
            itemName.setText(feedProduct.getProductName());
            // The price text comes from the R.string.price format filled with the product's base
            // retail value.
            itemPrice.setText(fragment.getString(R.string.price, feedProduct.getBaseRetail()));
        }
    }

    public FeedAdapter(LinkedHashSet<CSFeedProduct> uniqueFeedProducts, FragmentActivity activity, Fragment fragment, CSTransitionSource source) {
        // The caller's set becomes feedProducts as-is, so the fragment adds and clears items
        // through the adapter's reference. LinkedHashSet keeps insertion order and ignores items
        // equal to ones already present.
        this.feedProducts = uniqueFeedProducts;
        this.activity = activity;
        this.fragment = fragment;
        this.source = source;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == VIEW_TYPE_ITEM) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View viewItem = inflater.inflate(R.layout.list_row_product_feed, parent, false);
            viewHolder = new ProductHolder(viewItem, activity, fragment, source);

        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View viewLoading = inflater.inflate(R.layout.list_row_loading, parent, false);
            viewHolder = new LoadingHolder(viewLoading);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProductHolder) {
            // A set has no index, so toArray builds an array in insertion order on each bind, and
            // the position picks from that array. For example, position 2 is the third product
            // added.
            CSFeedProduct feedProduct = (CSFeedProduct) feedProducts.toArray()[position];
            ((ProductHolder) holder).bindPhoto(feedProduct);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the set size; no loading row is counted.
        return feedProducts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }
}
