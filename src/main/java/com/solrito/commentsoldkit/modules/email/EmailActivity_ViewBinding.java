/*
 * Binds EmailActivity's toolbar, title, email field and save button, and routes save-button clicks
 * to proceedPressed. The button is also kept in saveButtonView so unbind can detach its listener.
 * That listener captures the final activity reference, and detaching it stops clicks from reaching
 * the activity after its fields are cleared.
 */
package com.solrito.commentsoldkit.modules.email;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class EmailActivity_ViewBinding implements Unbinder {
    private EmailActivity target;

    private View saveButtonView;

    @UiThread
    public EmailActivity_ViewBinding(EmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        // The save button is looked up once as a plain View. The same reference is then cast for
        // the typed field, stored for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'proceedPressed'");
        target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
        saveButtonView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // proceedPressed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.proceedPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw before it can reach the
        // already-nulled saveButtonView.
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.email = null;
        target.saveButton = null;

        // Removing the listener drops the anonymous class's captured activity reference along with
        // the field references above.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
