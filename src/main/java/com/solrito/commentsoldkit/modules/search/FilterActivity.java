/*
 * Lets the user pick size filters from a multi-choice list. The first row is an in-stock toggle,
 * followed by the configured search sizes and, when enabled, a no-size row. Checked rows are
 * restored from the stored index string on creation. When the toolbar's back arrow is pressed, the
 * choices are written back as three preference values: the lowercase size names, the in-stock flag
 * and the checked indexes. Leaving by any other route skips that save.
 */
package com.solrito.commentsoldkit.modules.search;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSStaticSettings;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.ArrayList;

public class FilterActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * Row labels in list order. Index 0 is always the in-stock row, and the no-size row, when
     * present, is always last.
     */
    ArrayList<String> categories;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.search_categories_list_view) ListView listView;

    public FilterActivity() { }

    // region class public methods

    public static FilterActivity newInstance() {
        return new FilterActivity();
    }

    // endregion class public methods

    // region Activity lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        unbinder = ButterKnife.bind(this);

        // setup filter activity toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText("Pick Sizes");

        // first entry is the in-stock toggle, then the configured sizes
        categories = new ArrayList<>();
        categories.add(getString(R.string.in_stock));
        CSStaticSettings staticSettings = CSSettingsManager.getInstance(this).settings;
        // The configured sizes fill positions 1 to n in their given order.
        categories.addAll(staticSettings.getSearchSizes());
        if (staticSettings.noSizeSearchEnabled()) {
            categories.add(getResources().getString(R.string.no_size_category));
        }

        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, categories));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // restore previously checked rows
        String[] indexes = CSPreferencesSingleton.getInstance().getString("sizeFilterIndexesString", "").split(",");
        for (String index : indexes) {
            // An empty stored value splits into one empty piece, which is skipped. For example,
            // 0,2, gives 0 and 2, because split drops trailing empty pieces, and that checks the
            // in-stock row and the second size.
            if (!index.equals("")) {
                listView.setItemChecked(Integer.parseInt(index), true);
            }
        }
    }

    // endregion Activity lifecycle

    // region base class overrides

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // back button
            case android.R.id.home:

                CSStaticSettings staticSettings = CSSettingsManager.getInstance(this).settings;

                // The array holds positions that have changed state, with true or false, so each
                // entry's value must be checked and not just its key.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < checked.size(); i++) {
                    // Item position in adapter
                    int position = checked.keyAt(i);

                    // With no-size search on, the last row is saved as blank instead of its label.
                    // Row 0 is never written here because it is stored separately as inStock.
                    if (staticSettings.noSizeSearchEnabled() && position == (categories.size()-1) && checked.get(position) && position != 0) {
                        builder.append("blank,");
                    }
                    else if (checked.get(position) && position != 0) {
                        // Other sizes are stored lowercase with a trailing comma, e.g. checked S
                        // and M give s,m, in the string.
                        builder.append(((String) listView.getItemAtPosition(position)).toLowerCase() + ",");
                    }
                }

                CSPreferencesSingleton.getInstance().putString("sizeFilter", builder.toString());
                // get returns false for a position with no entry, so an in-stock row that was
                // never touched saves false.
                CSPreferencesSingleton.getInstance().putBoolean("inStock", checked.get(0));

                StringBuilder indexesBuilder = new StringBuilder();
                // The indexes are rebuilt from every row rather than from the sparse array,
                // producing the string onCreate reads back, e.g. 0,2, in the string.
                for (int i = 0; i < categories.size(); i++) {

                    if (checked.get(i)) {
                        indexesBuilder.append(i);
                        indexesBuilder.append(",");
                    }
                }

                CSPreferencesSingleton.getInstance().putString("sizeFilterIndexesString", indexesBuilder.toString());

                // All three values are written before the screen is left.
                this.onBackPressed();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields.
        unbinder.unbind();
    }

    // endregion base class overrides
}
