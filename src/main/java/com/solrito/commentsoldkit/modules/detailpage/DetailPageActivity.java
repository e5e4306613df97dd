/*
 * Shows a full-screen detail page built from the launching intent's "title", "text" and "image"
 * extras. onCreate binds the views with ButterKnife, fills in the toolbar title, the HTML body and
 * an optional header image, and keeps the Unbinder until onDestroy releases it. The toolbar's
 * navigation button closes the page through onOptionsItemSelected.
 */
package com.solrito.commentsoldkit.modules.detailpage;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.utils.CSFont;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailPageActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView titleView;
    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.html_text)
    HtmlTextView detailTextView;

    private Unbinder unbinder;

    public static DetailPageActivity newInstance() {
        return new DetailPageActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        unbinder = ButterKnife.bind(this);

        // Empty defaults cover both a missing extras bundle and a missing key. In either case the
        // title and body stay blank and the header image is hidden.
        String title = "";
        String text = "";
        String image = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title", "");
            image = extras.getString("image", "");
            text = extras.getString("text", "");
        }

        // The navigation icon is set before the toolbar becomes the support action bar. The action
        // bar's own title is then blanked so that only titleView shows the title text.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle("");

        // The font is applied to the HTML view after setHtml, so the body text uses the same
        // semi-bold face as the title.
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, titleView);
        titleView.setText(title);

        detailTextView.setHtml(text);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, detailTextView);

        // A non-empty value is treated as a drawable resource name and looked up by name in this
        // app's package. An empty value sets the image view to GONE, so it takes no space in the
        // layout.
        if (!image.equals("")) {
            int id = getResources().getIdentifier(image, "drawable", getPackageName());
            imageHeader.setImageResource(id);
        }
        else
            imageHeader.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The close icon set on the toolbar reports the android.R.id.home id, and it is
            // handled exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound view fields are cleared after the superclass teardown. A second unbind on the
        // same Unbinder would throw.
        unbinder.unbind();
    }
}
