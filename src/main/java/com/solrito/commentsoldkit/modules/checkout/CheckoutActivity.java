/*
 * Wires a CheckoutInteractor and a CheckoutAdapter together and acts as the interactor's output.
 * reload disables the controls and asks for a refresh. It runs on every resume, after a removal
 * and after a successful checkout. The refresh or failure callbacks turn the controls back on,
 * through the adapter's shared buttonsEnabled flag. dataRefreshed, checkoutSucceeded and
 * requestFailed return early once the activity is finishing or destroyed.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.modules.card.CardActivity;
import com.solrito.commentsoldkit.modules.shipping.ShippingActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

/**
 * The shopper's cart: its lines (each removable), the shipping and payment rows, the totals and
 * the pay button. Everything reloads on resume, so changes made on the shipping and card screens
 * show when the shopper comes back.
 */
public class CheckoutActivity extends AppCompatActivity implements CheckoutContracts.InteractorOutput {
    private Unbinder unbinder;
    private CheckoutContracts.Interactor interactor;
    private CheckoutAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.cart_checkout_progressActivity)
    ProgressRelativeLayout progressRelativeLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.cart_list)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_checkout);
        // Binding has to come before any use of the toolbar, title, progress or list fields below.
        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText(R.string.cart_checkout_title);

        // Content is shown at first, and dataRefreshed later switches to the empty state when the
        // cart has no products.
        progressRelativeLayout.showContent();
        interactor = new CheckoutInteractor((CSApplication) getApplication(), this);
        // The activity is passed twice: as CheckoutActivity, so the adapter can call
        // setControlsEnabled, and as output, so it can open the edit screens.
        adapter = new CheckoutAdapter(this, interactor, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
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
    public void onResume() {
        super.onResume();
        // onCreate loads nothing, so this is also the first load. Running it on every resume makes
        // edits from the shipping and card screens show up on return.
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // With the interactor cleared, reload becomes a no-op, so a late itemRemoved or
        // checkoutSucceeded starts no new request.
        interactor = null;
    }

    private void reload() {
        if (interactor != null) {
            // Controls are disabled before the request, so taps during the refresh are ignored
            // until dataRefreshed or requestFailed turns them on again.
            setControlsEnabled(false);
            interactor.refreshData();
        }
    }

    private boolean isGone() {
        return isFinishing() || isDestroyed();
    }

    public void setControlsEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.buttonsEnabled = enabled;
            // The rebind updates the enabled state of the pay and remove buttons; the click
            // handlers already read the flag directly.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dataRefreshed(CSCart cart, CSCard billing) {
        if (isGone()) {
            return;
        }
        // The flag is set directly instead of through setControlsEnabled, because setDataSource
        // already sends one notifyDataSetChanged.
        adapter.buttonsEnabled = true;
        adapter.setDataSource(cart, billing);

        // The adapter still gets the data: a null cart gives it zero rows, and an empty cart still
        // shows shipping, billing and footer behind the empty view.
        if (cart == null || cart.getProducts().isEmpty()) {
            progressRelativeLayout.showEmpty(ContextCompat.getDrawable(this, R.drawable.ic_cart),
                    getString(R.string.cart_empty_title), getString(R.string.cart_empty_subtitle));
        } else {
            progressRelativeLayout.showContent();
        }
    }

    @Override
    public void itemRemoved() {
        // A full reload fetches the cart again with its new totals; the controls stay disabled
        // until that refresh answers.
        reload();
    }

    @Override
    public void checkoutSucceeded(String message) {
        if (isGone()) {
            return;
        }
        // A null or empty message from the server is replaced with the default order-placed text.
        if (message == null || message.equals("")) {
            message = getString(R.string.cart_order_placed);
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // The cart is refetched after the order, and the controls stay off until the refresh
        // returns.
        reload();
    }

    @Override
    public void requestFailed(String message) {
        if (isGone()) {
            return;
        }
        Crashlytics.log(Log.ERROR, "CS_KIT__", message);
        // The controls come back on so the shopper can retry whatever failed.
        setControlsEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void requestFailed(int messageSource) {
        // Turns a string resource ID into text and then takes the same path as the String
        // overload, including the isGone check.
        requestFailed(getString(messageSource));
    }

    @Override
    public void showAnimation(boolean show) {
        // The null check guards against callbacks that arrive after onDestroy, because unbinding
        // sets the bound view fields to null.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void editShipping() {
        startActivity(new Intent(this, ShippingActivity.class));
    }

    @Override
    public void editBilling() {
        Intent intent = new Intent(this, CardActivity.class);
        // Checkout always asks for the PayPal option, through the SHOW_PAYPAL extra.
        intent.putExtra("SHOW_PAYPAL", true);
        startActivity(intent);
    }
}
