/*
 * Works with a CardInteractor. onCreate asks it for the cards, the adapter reports taps through
 * the Listener methods, and the interactor answers through the InteractorOutput methods. Any
 * answer that arrives after the activity is finishing or destroyed is dropped. onDestroy nulls the
 * interactor, so a tap after that does nothing. A card tap turns off the adapter's buttons until a
 * failure turns them back on.
 */
package com.solrito.commentsoldkit.modules.card;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.utils.CSFont;

import java.util.List;

/**
 * Lets the shopper pick the payment source: one of the saved cards, or PayPal when the SHOW_PAYPAL
 * extra is true. Choosing closes the screen.
 */
public class CardActivity extends AppCompatActivity implements CardContracts.InteractorOutput, CardAdapter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.list_card)
    RecyclerView cardsView;

    private Unbinder unbinder;
    private CardContracts.Interactor interactor;
    private CardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // Binding must come before any use of the bound views; the Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);

        // The close icon sits in the navigation slot, and its tap reaches onOptionsItemSelected as
        // android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Clears the action bar's own title so that only the custom toolbar_title view shows
            // text.
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText(R.string.cart_payment_method);

        // Defaults to false, so PayPal is offered only when the caller passes true.
        boolean showPayPal = getIntent().getBooleanExtra("SHOW_PAYPAL", false);

        // The interactor gets this activity as its output, so its answers come back to the methods
        // below.
        interactor = new CardInteractor((CSApplication) getApplication(), this);
        adapter = new CardAdapter(showPayPal, this);
        cardsView.setLayoutManager(new LinearLayoutManager(this));
        cardsView.setAdapter(adapter);

        // The result arrives through cardsReceived, or through requestFailed on failure.
        interactor.getCards();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The close icon acts the same as the Back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // With the interactor null, any later cardChosen or payPalChosen call does nothing.
        interactor = null;
    }

    private boolean isGone() {
        // True once finish has been called or the activity is destroyed. By then unbind has
        // released the views, or is about to, so answers must not touch them.
        return isFinishing() || isDestroyed();
    }

    @Override
    public void cardChosen(CSCard card) {
        if (interactor != null) {
            // Stops repeat taps while the request runs; requestFailed turns the buttons back on,
            // and success closes the screen.
            adapter.buttonsEnabled = false;
            interactor.selectCard(card.getCardID());
        }
    }

    @Override
    public void payPalChosen() {
        if (interactor != null) {
            // Unlike a card choice, this leaves the buttons enabled.
            interactor.selectPayPal();
        }
    }

    @Override
    public void cardsReceived(List<CSCard> cards) {
        if (isGone()) {
            return;
        }
        adapter.setCards(cards);
    }

    @Override
    public void sourceSelected() {
        if (isGone()) {
            return;
        }
        // Closing the screen is the only sign of success shown to the shopper.
        finish();
    }

    @Override
    public void requestFailed(String message) {
        if (isGone()) {
            return;
        }
        // Logged to Crashlytics at error level under the tag CS_KIT__ before the toast shows the
        // same message.
        Crashlytics.log(Log.ERROR, "CS_KIT__", message);
        // Gives the shopper the buttons back after a failed card choice so they can retry.
        adapter.buttonsEnabled = true;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
