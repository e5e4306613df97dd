/*
 * One switch per kind of push notification (CSNotificationKind). A toggle is stored at once on
 * the device, and CSFirebaseMessagingService drops messages of a kind that is off.
 */
package com.solrito.commentsoldkit.modules.notifications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSNotificationKind;

/**
 * Builds one row per notification kind straight from the enum, so no list data is kept outside it.
 */
public class NotificationSettingsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        unbinder = ButterKnife.bind(this);

        // The icon is set before setSupportActionBar; its tap then reaches onOptionsItemSelected
        // as android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty action bar title leaves the custom TextView as the only visible title.
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText(R.string.notification_settings_title);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's contents never change, so no notify calls are needed after this point.
        recyclerView.setAdapter(new SettingsAdapter());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow behaves exactly like the system back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private class SettingsAdapter extends RecyclerView.Adapter<SettingHolder> {
        /**
         * values() gives the kinds in declaration order, so a row's position equals the kind's
         * ordinal.
         */
        private final CSNotificationKind[] kinds = CSNotificationKind.values();

        @Override
        public int getItemCount() {
            return kinds.length;
        }

        @NonNull
        @Override
        public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_notification_setting, parent, false);
            return new SettingHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
            // Declared final so the listener captures this row's kind; when a recycled row is
            // bound again, it gets a new listener with its new kind.
            final CSNotificationKind kind = kinds[position];
            holder.title.setText(kind.getTitle());
            // The listener is cleared first so that setting the stored state is not taken as a
            // toggle of a recycled row.
            holder.toggle.setOnCheckedChangeListener(null);
            holder.toggle.setChecked(kind.isEnabled());
            holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each flip writes the setting right away, so the screen has no save step and
                    // nothing to do on leaving.
                    kind.setEnabled(isChecked);
                }
            });
        }
    }

    private class SettingHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final Switch toggle;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        SettingHolder(View view) {
            super(view);
            title = view.findViewById(R.id.setting_title);
            toggle = view.findViewById(R.id.setting_switch);
            // The font is applied once when the holder is created, not on each bind.
            CSFont.MONTSERRAT_MEDIUM.apply(NotificationSettingsActivity.this, title);
        }
    }
}
