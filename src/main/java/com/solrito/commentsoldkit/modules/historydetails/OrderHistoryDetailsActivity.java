/*
 * Shows one past order, passed as the Serializable extra "ORDER": its lines, then a footer with
 * the address or pickup place, the totals and the tracking number or link. Without an order the
 * screen closes at once.
 */
package com.solrito.commentsoldkit.modules.historydetails;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.utils.CSFont;

public class OrderHistoryDetailsActivity extends AppCompatActivity {

    /**
     * The same key is used by OrderHistoryActivity when it puts the order in the intent.
     */
    public static final String ORDER = "ORDER";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView titleView;
    @BindView(R.id.order_history_details_list_view)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_details);
        // Fields must be bound before the toolbar and title are touched below; onDestroy unbinds
        // them.
        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, titleView);

        // The cast gives null when the intent has no ORDER extra.
        CSPastCart order = (CSPastCart) getIntent().getSerializableExtra(ORDER);
        if (order == null) {
            // It returns right after finish so nothing below uses the null order; onDestroy still
            // runs and unbinds.
            finish();
            return;
        }

        // The title uses the same order_number string as the rows in the history list.
        titleView.setText(getString(R.string.order_number, order.getOrderID()));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row comes from the order passed in, so this screen sends no request of its own.
        recyclerView.setAdapter(new OrderDetailsAdapter(this, order));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
}
