/*
 * Runs a three-tab screen backed by a view pager: a mock feed, a waitlist feed and a profile page.
 * onCreate binds the views, installs the toolbar with its built-in title hidden, attaches the
 * pager adapter, gives each tab a custom icon view and registers a page listener. On every page
 * change each tab's icon is re-tinted, and the selected tab also sets the custom toolbar title
 * through updateToolbarWithTitle. The options menu shows a cart icon with a badge count and routes
 * its click to pushNewActivity.
 */
package com.solrito.commentsoldkit.modules.major;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;
import com.solrito.commentsoldkit.modules.feed.FeedFragment;
import com.solrito.commentsoldkit.modules.profile.ProfileFragment;
import com.solrito.commentsoldkit.utils.CSFeedType;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.views.BlockedViewPager;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;

public class MockMajorActivity extends AppCompatActivity
        implements MajorActivityDisplayable {

    /**
     * Obtained during field initialization, before onCreate runs; onBackPressed reads the back
     * stack size from it.
     */
    private FragmentManager supportFragmentManager = getSupportFragmentManager();

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView title;
    @BindView(R2.id.app_bar)
    AppBarLayout toolbarLayout;
    @BindView(R2.id.tabs)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    BlockedViewPager viewPager;

    private Unbinder unbinder;
    private MenuItem cartItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_major);
        // Must follow setContentView because binding searches the inflated layout; the returned
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // The built-in title is hidden so that only the custom title text view shows a title.
            bar.setDisplayShowTitleEnabled(false);
        }

        // The font is applied once here; later title changes only replace the text.
        CSFont.MONTSERRAT_SEMI_BOLD.apply(getApplicationContext(), title);
        setToolbarTitle("Recent Items");

        setupViewPagerAdapter(viewPager);
        // setupWithViewPager creates the tabs from the adapter, so the adapter must be set first
        // and setTabView must come afterwards, or getTabAt returns null and no icon is set.
        tabLayout.setupWithViewPager(viewPager);
        // Icons map to tabs by index (home for 0, favorite for 1, person for 2), matching the
        // order of the three fragments in the adapter.
        int[] icons = new int[]{R.drawable.ic_home, R.drawable.ic_favorite, R.drawable.ic_person};
        for (int i = 0; i < icons.length; i++) {
            setTabView(i, icons[i]);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Walks every tab so only the new position is tinted and the rest are greyed; for
                // example, selecting page 2 greys tabs 0 and 1, tints tab 2 and sets the title to
                // "Extras".
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    setTabEnabled(i, i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) { }
        });

        // The listener is not called for the page shown at start, so tab 0 is marked as selected
        // by hand here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            setTabEnabled(i, i == 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (supportFragmentManager.getBackStackEntryCount() == 1) {
            super.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_details, menu);
        cartItem = menu.findItem(R.id.cart_button);
        // Shows a fixed badge count of 1 each time the menu is created.
        setCartItem(1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cart_button) {
            pushNewActivity(CheckoutActivity.class, null);
        }
        // The item is still passed to the superclass after the cart click is handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void pushNewActivity(Class<?> c, Bundle b) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showToolbar(boolean showOrHide) {
    }
    private void setTabView(int tab, int icon) {
        // Inflated without a parent; the view is attached when it is set as the tab's custom view.
        View v = getLayoutInflater().inflate(R.layout.layout_main_tab, null, false);
        ImageView imageView = v.findViewById(R.id.tab_image_view);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, icon));
        TabLayout.Tab tabLayoutTab = tabLayout.getTabAt(tab);
        if (tabLayoutTab != null) {
            tabLayoutTab.setCustomView(v);
        }
    }

    private void setupViewPagerAdapter(ViewPager viewPager) {
        // The fragments are created once, so getItem returns the same instance for a position on
        // every call, and getCount is 3.
        final Fragment[] fragments = new Fragment[]{
                FeedFragment.newInstance(CSFeedType.MOCKFEED),
                FeedFragment.newInstance(CSFeedType.WAITLIST),
                ProfileFragment.newInstance(),
        };
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    private void setTabEnabled(int position, boolean status) {

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (status) {
            // Only a selected tab changes the title; deselecting a tab leaves the title as it is.
            updateToolbarWithTitle(position);
        }
        if (tab != null) {
            View v = tab.getCustomView();
            if (v != null) {
                ImageView imageView = v.findViewById(R.id.tab_image_view);
                if (imageView != null) {
                    // SRC_IN recolors the icon with the tint while keeping its shape, giving
                    // csTintColor to the selected tab and darker gray to the others.
                    imageView.setColorFilter(ContextCompat.getColor(this,
                            status ? R.color.csTintColor : android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void goToTab(int tab) {
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void updateToolbarWithTitle(int tab) {
        // Any position outside 0 to 3 leaves the current title unchanged.
        switch (tab) {
            case 0:
                setToolbarTitle("Recent Items");
                break;
            case 1:
                setToolbarTitle(getString(R.string.waitlist));
                break;
            case 2:
                setToolbarTitle("Extras");
                break;
            case 3:
                setToolbarTitle("Extras");
                break;
            default:
                break;
        }
    }

    private void setToolbarTitle(String newTitle) {
        // A null title view (before binding or after unbind) or a null text is ignored rather than
        // causing an error.
        if (title != null && newTitle != null) {
            title.setText(newTitle);
        }
    }

    void setCartItem(int cartItemCount) {
        // Redraws the cart menu item with its badge. cartItem is only assigned in
        // onCreateOptionsMenu, so a call made before the menu exists passes a null item.
        ActionItemBadge.update(this, cartItem, ContextCompat.getDrawable(this, R.drawable.ic_cart),
                new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.menu_action_item_badge,
                        getResources().getColor(R.color.csDarkColor),
                        getResources().getColor(R.color.csDarkColor), Color.WHITE),
                cartItemCount);
    }

}
