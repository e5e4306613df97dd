/*
 * Shows a screen for preauthorizing payment on a waitlist item, with a toolbar, a progress spinner
 * and a one-column list filled by an adapter. onCreate builds the interactor and adapter, reads
 * the waitlist id from the intent and disables the controls. onResume then asks the interactor to
 * refresh that id unless the shared PROCESSING_PAYMENT flag is set. The interactor answers through
 * the output callbacks here. A data refresh re-enables the controls and fills the adapter.
 * Failures and a successful preauthorization clear the flag, show a toast and leave the screen.
 * Shipping and billing edits open other activities for a result.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.modules.card.CardActivity;
import com.solrito.commentsoldkit.modules.shipping.ShippingActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.crashlytics.android.Crashlytics;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class WaitlistAuthActivity extends AppCompatActivity implements WaitlistAuthContracts.InteractorOutput {
    private Unbinder unbinder;
    private WaitlistAuthContracts.Interactor interactor;
    private WaitlistAuthAdapter adapter;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView title;
    @BindView(R2.id.cart_checkout_progressActivity)
    ProgressRelativeLayout progressRelativeLayout;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.cart_list)
    RecyclerView recyclerView;

    /**
     * Stays 0 when the intent has no extras or no WAITLIST_ID key, since Bundle.getInt defaults to
     * 0; this is the id sent on every refresh.
     */
    private int waitlistID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_checkout);
        // Views must be bound before any of them is used below; the returned Unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title is emptied so that only the custom title TextView shows text.
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText("Preauthorize Payment");

        progressRelativeLayout.showContent();
        interactor = new WaitlistAuthInteractor((CSApplication) getApplication(), this);
        adapter = new WaitlistAuthAdapter(this, interactor, this);
        recyclerView.setAdapter(adapter);
        // A staggered grid with one span lays the items out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            waitlistID = extras.getInt("WAITLIST_ID");
        }
        // Controls start disabled, with the spinner visible, until dataRefreshed or a failure
        // enables them again.
        setControlsEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the toolbar's navigation icon, set to a close icon above, so
        // tapping it acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // skip the refresh while a payment is still being processed
        if (!CSPreferencesSingleton.getInstance().getBoolean("PROCESSING_PAYMENT")) {
            interactor.refreshData(waitlistID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which is why setControlsEnabled, showNotEmpty and
        // showAnimation check their views for null.
        unbinder.unbind();
        interactor = null;
    }

    public void setControlsEnabled(boolean enabled) {
        // The spinner is the inverse of the enabled state: disabled shows it and enabled hides it.
        // Notifying the whole list lets the adapter apply buttonsEnabled to every row.
        if (progressBar != null) progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            adapter.buttonsEnabled = enabled;
            adapter.notifyDataSetChanged();
        }
    }

    public void showNotEmpty() {
        if (progressRelativeLayout != null) progressRelativeLayout.showContent();
    }

    @Override
    public void dataRefreshed(CSWaitlistOrder waitlistItem, CSCart cart, CSCard billing) {
        setControlsEnabled(true);

        // A null cart, or an adapter that is gone, counts as nothing to show, so the screen closes
        // instead.
        if (cart != null && adapter != null) {
            adapter.setDataSource(waitlistItem, cart, billing);

            showNotEmpty();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void requestFailed(int messageSource) {
        // Once the activity is finishing or destroyed, this does nothing, so no toast or
        // navigation runs on a closing screen.
        if (!isFinishing() && !isDestroyed()) {
            Crashlytics.log(Log.ERROR, "CS_KIT__", getString(messageSource));
            setControlsEnabled(true);
            // Clearing the flag lets the next onResume refresh again.
            CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
            Toast.makeText(this, getString(messageSource), Toast.LENGTH_LONG).show();
            // leave screen
            onBackPressed();
        }
    }

    @Override
    public void requestFailed(String message) {
        // Works like the resource-id overload, but with a message string.
        if (!isFinishing() && !isDestroyed()) {
            Crashlytics.log(Log.ERROR, "CS_KIT__", message);
            setControlsEnabled(true);
            CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            // leave screen
            onBackPressed();
        }
    }

    @Override
    public void showAnimation(boolean show) {
        if (progressBar != null) progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void preAuthSucceeded() {
        // The flag is cleared and the preauthorized state is recorded even if the screen is
        // already closing; only the toast and navigation depend on it still being live.
        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
        CSTransitionHolderSingleton.getInstance().setPreauthorized(true);

        adapter.buttonsEnabled = true;

        if (!isDestroyed() && !isFinishing()) {
            Toast.makeText(this, "Item has been preauthorized.", Toast.LENGTH_LONG).show();
            onBackPressed();
        }
    }

    @Override
    public void editShipping() {
        Intent intent = new Intent(this, ShippingActivity.class);
        // Both editors use request code 0, so a returned result cannot be told apart by its code.
        startActivityForResult(intent, 0);
    }

    @Override
    public void editBilling() {
        Intent intent = new Intent(this, CardActivity.class);
        intent.putExtra("SHOW_PAYPAL", false);
        startActivityForResult(intent, 0);
    }
}
