/*
 * Shows a list of collections as single-selection cells for the search screen and tracks which one
 * is selected. A tap on a cell toggles its selection, repaints the old and new rows and calls
 * collectionSelected on the output. Callers then read the choice with selectedCollectionID or
 * clear it with deselectAll. The selection is held only as an adapter position, so it refers to
 * whatever collection sits at that index in the collections list.
 */
package com.solrito.commentsoldkit.modules.search;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.utils.CSFont;

import java.util.ArrayList;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public list read by position. Changing its contents does not move selectedPosition along
     * with it.
     */
    public ArrayList<CSCollection> collections;
    private Context context;
    private SearchContracts.InteractorOutput output;
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    // public methods

    CollectionAdapter(Context context, SearchContracts.InteractorOutput output) {
        this.context = context;
        this.output = output;
        collections = new ArrayList<>();
    }

    public void deselectAll() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    /**
     * Returns the selected collection's id as text, or an empty string when nothing is selected or
     * the position is past the end. For example, with three collections and selectedPosition 1 it
     * returns the second collection's id.
     */
    public String selectedCollectionID() {
        if (selectedPosition >= 0 && selectedPosition < collections.size()) {
            return String.valueOf(collections.get(selectedPosition).getCollectionID());
        }
        else {
            return "";
        }
    }

    // region view holder setup

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_column_collection, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            int pos = holder.getAdapterPosition();
            CSCollection collection = collections.get(pos);

            // set the cell elements
            boolean isSelected = selectedPosition == position;
            ItemViewHolder collectionHolder = (ItemViewHolder) holder;

            // Selected rows get the light theme colour and white text. Others get a transparent
            // background and black text, which must be set every time because holders are
            // reused.
            collectionHolder.collectionLayout.setBackgroundColor(isSelected ? ContextCompat.getColor(context, R.color.csLightColor) : Color.TRANSPARENT);
            collectionHolder.collectionTitle.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            collectionHolder.collectionTitle.setText(collection.getTitle());
        }
    }

    // endregion view holder setup

    // region recycler view item setup

    @Override
    public int getItemCount() { return collections.size(); }

    // endregion recycler view item setup

    // region view holder

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.collection_layout) LinearLayout collectionLayout;
        @BindView(R.id.collection_title) TextView collectionTitle;

        private ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // The font is applied once per holder, since the same title view is reused for every
            // row it shows.
            CSFont.LATO_BOLD.apply(view.getContext(), collectionTitle);
        }

        // action methods

        @Override
        public void onClick(View v) {

            // Tapping the selected row again clears the selection, and tapping another row moves
            // it there. Both the previous and the new positions are refreshed, e.g. moving from 2
            // to 5 repaints rows 2 and 5.
            int position = getAdapterPosition();
            // A holder that is no longer bound reports a negative position, so such a tap is
            // ignored.
            if (position >= 0 && position < collections.size()) {
                notifyItemChanged(selectedPosition);
                if (position != selectedPosition) {
                    selectedPosition = position;
                } else {
                    selectedPosition = -1;
                }
                notifyItemChanged(selectedPosition);

                // notify delegate
                output.collectionSelected();
            }
        }
    }

    // endregion view holder
}
