// Stand-in for the progress-activity library (com.vlonjatg), written for this project because that library is not served.
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A RelativeLayout whose own children are its content. It can swap that content for an
 * empty or error state view (icon, title, description and, for errors, a button).
 */
public class ProgressRelativeLayout extends RelativeLayout {
    /**
     * Only three states exist here; the real layout also has a loading state with a progress bar
     * (showLoading, isLoading).
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;

    private int state = STATE_CONTENT;
    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateTitle;
    private TextView stateDescription;
    private Button stateButton;

    public ProgressRelativeLayout(Context context) {
        super(context);
    }

    /**
     * No custom styling attributes are read from attrs here, unlike the real layout, which styles
     * its state views from XML attributes.
     */
    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        state = STATE_CONTENT;
        setContentVisibility(View.VISIBLE);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(Drawable icon, String title, String description) {
        showState(STATE_EMPTY, icon, title, description, null, null);
    }

    public void showError(Drawable icon, String title, String description, String buttonText,
                          View.OnClickListener onClickListener) {
        showState(STATE_ERROR, icon, title, description, buttonText, onClickListener);
    }

    public boolean isContent() {
        return state == STATE_CONTENT;
    }

    public boolean isEmpty() {
        return state == STATE_EMPTY;
    }

    public boolean isError() {
        return state == STATE_ERROR;
    }

    public TextView getStateTitle() {
        return stateTitle;
    }

    public Button getStateButton() {
        return stateButton;
    }

    private void showState(int newState, Drawable icon, String title, String description,
                           String buttonText, View.OnClickListener listener) {
        ensureStateView();
        state = newState;
        setContentVisibility(View.GONE);

        stateImage.setImageDrawable(icon);
        stateImage.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        stateTitle.setText(title);
        stateDescription.setText(description);

        if (newState == STATE_ERROR) {
            stateButton.setText(buttonText);
            stateButton.setOnClickListener(listener);
            stateButton.setVisibility(View.VISIBLE);
        } else {
            stateButton.setOnClickListener(null);
            stateButton.setVisibility(View.GONE);
        }

        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }

    /** Every child except the state view is content, whenever it was added. */
    private void setContentVisibility(int visibility) {
        // Hides every content child, whereas the real layout also accepts lists of view ids to
        // leave visible.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(visibility);
            }
        }
    }

    /**
     * Builds the state view in code with fixed sizes (16dp padding, 96dp icon), while the real
     * library inflates it from a layout.
     */
    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER_HORIZONTAL);
        stateView.setPadding(padding, padding, padding, padding);

        stateImage = new ImageView(context);
        int iconSize = (int) (96 * density);
        stateView.addView(stateImage, new LinearLayout.LayoutParams(iconSize, iconSize));

        stateTitle = new TextView(context);
        stateTitle.setGravity(Gravity.CENTER);
        stateTitle.setTextSize(20);
        stateTitle.setPadding(0, padding, 0, padding / 2);
        stateView.addView(stateTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        stateDescription = new TextView(context);
        stateDescription.setGravity(Gravity.CENTER);
        stateDescription.setTextSize(14);
        stateView.addView(stateDescription, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        stateButton = new Button(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        stateView.addView(stateButton, buttonParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(stateView, params);
    }
}
