/*
 * Lists the shopper's past orders, newest as the backend sends them, with pull to refresh. With no
 * orders the progress layout shows its empty state; a failed load shows a toast. Tapping an order
 * opens its details.
 */
package com.solrito.commentsoldkit.modules.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSPastCart;
import com.solrito.commentsoldkit.modules.historydetails.OrderHistoryDetailsActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.util.List;

/**
 * The activity is both the interactor's output and the adapter's tap listener, so onCreate passes
 * itself to both.
 */
public class OrderHistoryActivity extends AppCompatActivity
        implements OrderHistoryContracts.InteractorOutput, OrderHistoryAdapter.OrderListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.order_history_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.history_progress_activity)
    ProgressRelativeLayout progressRelativeLayout;

    private Unbinder unbinder;
    private OrderHistoryAdapter adapter;
    private OrderHistoryContracts.Interactor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding has to happen before any @BindView field below is used; a non-null unbinder also
        // tells the callbacks that the screen is still alive.
        unbinder = ButterKnife.bind(this);

        // Results come back to ordersReceived or requestFailed on this activity.
        interactor = new OrderHistoryInteractor((CSApplication) getApplication(), this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is blanked because the bound title TextView shows the screen name instead.
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText(R.string.order_history_title);

        adapter = new OrderHistoryAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.csDarkColor, R.color.csButtonColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh asks without the spinner flag; the swipe indicator is turned
                // off again in both callbacks.
                interactor.requestOrderHistory(false);
            }
        });

        // The content view is shown first, so the list area is visible while the first load runs.
        progressRelativeLayout.showContent();
        // The first load asks with the spinner flag set.
        interactor.requestOrderHistory(true);
    }

    @Override
    public void ordersReceived(List<CSPastCart> orders) {
        // The response came after onDestroy had nulled the unbinder, so the views are no longer
        // bound and are left alone.
        if (unbinder == null) {
            return;
        }
        // The refresh indicator is stopped on every outcome, or it would keep spinning after a
        // pull.
        swipeRefreshLayout.setRefreshing(false);
        // The rows are replaced before the empty check, so an empty reply also clears rows from an
        // earlier load.
        adapter.setOrders(orders);

        // For example, zero orders show the empty drawable with its title and subtitle, and three
        // orders show the list.
        if (orders.isEmpty()) {
            progressRelativeLayout.showEmpty(ContextCompat.getDrawable(this, R.drawable.ic_empty),
                    getString(R.string.order_history_empty_title), getString(R.string.order_history_empty_subtitle));
        } else {
            progressRelativeLayout.showContent();
        }
    }

    @Override
    public void requestFailed(String errorMessage) {
        if (unbinder == null) {
            return;
        }
        // A failure leaves the rows from the last load in place and only shows the message.
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void orderTapped(CSPastCart order) {
        // The details screen reads the order back with getSerializableExtra under the same ORDER
        // key.
        Intent intent = new Intent(this, OrderHistoryDetailsActivity.class);
        intent.putExtra(OrderHistoryDetailsActivity.ORDER, order);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back icon comes in as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Responses arriving after this are dropped by the unbinder checks above.
        unbinder.unbind();
        unbinder = null;
    }
}
