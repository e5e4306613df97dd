/*
 * Shows the profile menu as a RecyclerView list of text rows and reports which row was tapped. The
 * constructor builds the row list once, from fixed entries plus the static pages and links held in
 * the app settings. Rows bind only their title, and each holder forwards its click position to the
 * InteractorOutput passed in.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.entities.CSStaticLink;
import com.solrito.commentsoldkit.entities.CSStaticPage;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> options;
    private Context context;

    private ProfileContracts.InteractorOutput output;

    ProfileAdapter(Context context, ProfileContracts.InteractorOutput output) {
        this.context = context;
        this.output = output;

        // Row order is fixed: four built-in entries, then static pages, then static links, then
        // Logout. The tap receiver must decode positions using this same order. With two pages and
        // one link there are eight rows, and Logout sits at position 7.
        options = new ArrayList<>();

        options.add("Order History");
        options.add("Change Email");
        options.add("Contact Us");
        options.add("Notifications");

        List<CSStaticPage> staticPages = CSSettingsManager.getInstance(context).settings.getStaticPages();
        for (int i = 0; i < staticPages.size(); i++) {
            options.add(staticPages.get(i).getNavigationTitle());
        }

        List<CSStaticLink> staticLinks = CSSettingsManager.getInstance(context).settings.getStaticLinks();
        for (int i = 0; i < staticLinks.size(); i++) {
            options.add(staticLinks.get(i).getNavigationTitle());
        }

        options.add("Logout");
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder comes from onCreateViewHolder's profile row
        // layout and the cast in onBindViewHolder always holds.
        return 0;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_profile, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.rowTitle.setText(options.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.row_title)
        TextView rowTitle;

        @BindView(R2.id.row_image)
        ImageView rowImage;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The font is applied once per holder, not on every bind, because the title view is
            // reused across positions.
            CSFont.MONTSERRAT_MEDIUM.apply(context, rowTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while an adapter update is
            // pending, and that value is passed on unchanged.
            output.profileRowTapped(getAdapterPosition());
        }
    }
}
