/*
 * Lets the shopper change the account email. The stored email is prefilled; Save sends the new
 * one, and on success the screen confirms with a toast and closes. A refusal shows the
 * backend's message and keeps the screen open.
 */
package com.solrito.commentsoldkit.modules.email;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

/**
 * Acts as output for an EmailInteractor: Save sends the text through putEmail, and the answer
 * comes back as emailSaved or requestFailed.
 */
public class EmailActivity extends AppCompatActivity implements EmailContracts.InteractorOutput {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.save_button)
    Button saveButton;

    private Unbinder unbinder;
    private EmailContracts.Interactor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        unbinder = ButterKnife.bind(this);

        // Created before any tap can reach proceedPressed.
        interactor = new EmailInteractor((CSApplication) getApplication(), this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText(R.string.change_email_title);

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, email);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, saveButton);
        // An empty field is shown when no email is stored.
        email.setText(CSPreferencesSingleton.getInstance().getString("email", ""));
        // Puts the cursor after the prefilled text, so typing appends and does not insert at the
        // start.
        email.setSelection(email.getText().length());
    }

    @OnClick(R.id.save_button)
    void proceedPressed() {
        // Only surrounding whitespace is trimmed. No other check happens here, so an empty string
        // is still sent.
        interactor.putEmail(email.getText().toString().trim());
    }

    @Override
    public void emailSaved(String email) {
        // The confirmation is shown before finish, and the toast stays visible on the screen the
        // shopper returns to.
        Toast.makeText(this, R.string.change_email_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void requestFailed(String errorMessage) {
        // The screen stays open with the typed text, so the shopper can correct it and press Save
        // again.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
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
        // The interactor is not cleared, so a reply arriving after this point still reaches these
        // callbacks.
        unbinder.unbind();
    }
}
