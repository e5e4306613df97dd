/*
 * Runs a product page in two passes. onCreate first shows whatever product the transition holder
 * carries, then asks ProductInteractor for the product by id, and productReceived redraws with the
 * loaded one. showProduct is the one place that stores the current product and updates every view
 * that depends on it, keeping the chosen size and colour only while the new product still offers
 * them. Every output callback checks isGone first, so answers that arrive after onDestroy touch no
 * views. The authorize button depends on a stored preference and on the holder's preauthorized
 * flag, which is checked again on every resume.
 */
package com.solrito.commentsoldkit.modules.product;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSInventory;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.video.VideoActivity;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSTransitionHolderSingleton;
import com.solrito.commentsoldkit.utils.GlideImageLoadingService;
import com.solrito.commentsoldkit.utils.ProductSliderAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import ss.com.bannerslider.Slider;

/**
 * A product's page. It shows the product held by CSTransitionHolderSingleton at once and then the
 * backend's full product; in removable mode (a waitlist item) the main button removes the item.
 */
public class ProductActivity extends AppCompatActivity implements ProductContracts.InteractorOutput {

    @BindView(R2.id.product_name)
    TextView productNameTextView;
    @BindView(R2.id.product_price)
    TextView productPriceTextView;
    @BindView(R2.id.product_description)
    TextView productDescriptionTextView;
    @BindView(R2.id.size_button)
    Button sizeSelectButton;
    @BindView(R2.id.color_button)
    Button colorSelectButton;
    @BindView(R2.id.add_item_button)
    Button addItemButton;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.banner_slider)
    Slider bannerSlider;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.playback_button)
    ImageButton playbackButton;
    @BindView(R2.id.authorize_button)
    Button authorizeButton;
    @BindView(R2.id.photo_count)
    TextView photoCount;

    private Unbinder unbinder;
    private ProductContracts.Interactor interactor;
    /**
     * Read once from the holder in onCreate and never changed, so the main button's label and
     * purpose stay fixed for the activity's lifetime.
     */
    private boolean removable;

    /**
     * Null until showProduct gets a product; the click handlers return early while it is null.
     */
    CSProduct product;
    /**
     * Null means nothing has been chosen; showProduct clears a choice the current product no
     * longer offers.
     */
    String selectedSize;
    String selectedColor;

    /**
     * The "PRODUCT_ID" key has to match the one onCreate reads back.
     */
    public static Intent newInstance(Context context, String productId) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        // The close icon finishes the activity instead of going through onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, toolbarTitle);
        CSFont.LATO_BOLD.apply(this, productNameTextView);
        CSFont.LATO_REGULAR.apply(this, productPriceTextView);
        CSFont.LATO_REGULAR.apply(this, productDescriptionTextView);
        toolbarTitle.setText(R.string.product_details);

        // Sets the slider's image loader, which has to be in place before showProduct gives the
        // slider an adapter.
        Slider.init(new GlideImageLoadingService(this));
        bannerSlider.setOnSlideChangeListener(new Slider.OnSlideChangeListener() {
            @Override
            public void onSlideChange(int position) {
                // Keeps the photo counter in step with the slide the user swipes to.
                showPhotoCount(position);
            }
        });

        interactor = new ProductInteractor((CSApplication) getApplication(), this);

        CSTransitionHolderSingleton holder = CSTransitionHolderSingleton.getInstance();
        removable = holder.isRemovable();
        // The label is set once here because removable never changes afterwards.
        addItemButton.setText(removable ? R.string.remove_from_waitlist : R.string.add_to_cart);

        CSProduct heldProduct = holder.getProduct();
        if (heldProduct != null) {
            // The holder takes the held product's preauthorized state, so updateAuthorizeButton
            // starts from that product's flag.
            holder.setPreauthorized(heldProduct.isPreauthorized());
            showProduct(heldProduct);
        } else {
            // A null product hides the option, video, authorize and photo-count views until the
            // backend answers.
            showProduct(null);
        }

        String productID = getIntent().getStringExtra("PRODUCT_ID");
        // Without an extra, the id comes from the held product, e.g. product 42 gives "42"; with
        // neither, no request is made and the page shows only the held product or nothing.
        if (productID == null && heldProduct != null) {
            productID = String.valueOf(heldProduct.getProductID());
        }
        if (productID != null) {
            progressBar.setVisibility(View.VISIBLE);
            interactor.requestProduct(productID);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WaitlistAuthActivity marks the holder preauthorized when it succeeds
        updateAuthorizeButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void productReceived(CSProduct loaded) {
        // A null answer keeps whatever product is already shown.
        if (isGone() || loaded == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // the catalogue's product does not know which waitlist entry led here
        if (loaded.getWaitlistID() == 0 && product != null) {
            // 0 is taken to mean no entry, e.g. a loaded 0 with a shown 17 keeps 17, so removal
            // and authorization still target the waitlist entry.
            loaded.setWaitlistID(product.getWaitlistID());
        }
        showProduct(loaded);
    }

    @Override
    public void itemAdded(String message) {
        if (isGone()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Re-enables the button that addItemPressed disabled; the removal path never disables it.
        addItemButton.setEnabled(true);
        Toast.makeText(this, message != null ? message : getString(R.string.item_added), Toast.LENGTH_LONG).show();
    }

    @Override
    public void itemRemoved(String message) {
        if (isGone()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message != null ? message : getString(R.string.item_removed), Toast.LENGTH_LONG).show();
        // A removed waitlist item has nothing left to show, so the page closes.
        finish();
    }

    @Override
    public void requestFailed(String message) {
        if (isGone()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Both add and remove failures end here, and the button is re-enabled for either.
        addItemButton.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R2.id.size_button)
    void sizeButtonPressed() {
        // The list is rebuilt from the current product on each press; an empty list opens no
        // dialog.
        final List<String> sizes = getSizes();
        if (sizes.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_size)
                .setItems(sizes.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same list the dialog was built from, so it always maps
                        // to a shown size.
                        selectedSize = sizes.get(which);
                        sizeSelectButton.setText(getString(R.string.size_choice, selectedSize));
                    }
                })
                .show();
    }

    @OnClick(R2.id.color_button)
    void colorButtonPressed() {
        final List<String> colors = getColors();
        if (colors.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_color)
                .setItems(colors.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the field and the label change; the stock line is looked up later
                        // by findInventory.
                        selectedColor = colors.get(which);
                        colorSelectButton.setText(getString(R.string.color_choice, selectedColor));
                    }
                })
                .show();
    }

    @OnClick(R2.id.add_item_button)
    void addItemPressed() {
        if (product == null) {
            return;
        }
        // Removal needs no size or colour and goes by the waitlist id alone.
        if (removable) {
            progressBar.setVisibility(View.VISIBLE);
            interactor.removeWaitlistItem(product.getWaitlistID());
            return;
        }
        // A choice is required only for an option the product offers, e.g. a product whose
        // inventory has no sizes skips this check.
        if (!getSizes().isEmpty() && selectedSize == null) {
            Toast.makeText(this, R.string.please_select_size, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!getColors().isEmpty() && selectedColor == null) {
            Toast.makeText(this, R.string.please_select_color, Toast.LENGTH_SHORT).show();
            return;
        }
        // It runs after both checks, so every selection the match needs is non-null.
        CSInventory inventory = findInventory();
        if (inventory == null) {
            Toast.makeText(this, R.string.item_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until itemAdded or requestFailed turns it back on.
        addItemButton.setEnabled(false);
        interactor.addItem(inventory.getInventoryID());
    }

    @OnClick(R2.id.playback_button)
    void playbackPressed() {
        // hasVideo requires a non-empty URL, the same test that decides whether the button is
        // shown.
        if (product == null || !hasVideo(product)) {
            return;
        }
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("VIDEO_URL", product.getVideoURL());
        startActivity(intent);
    }

    @OnClick(R2.id.authorize_button)
    void preAuthPressed() {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(this, WaitlistAuthActivity.class);
        // On return, onResume checks the holder's flag again and hides the button once it is
        // preauthorized.
        intent.putExtra("WAITLIST_ID", product.getWaitlistID());
        startActivity(intent);
    }

    private void showProduct(CSProduct shown) {
        // Stored first, because getSizes, getColors, showPhotoCount and updateAuthorizeButton all
        // read the field.
        product = shown;
        if (shown == null) {
            // INVISIBLE keeps the counter's space in the layout, where GONE would not.
            photoCount.setVisibility(View.INVISIBLE);
            sizeSelectButton.setVisibility(View.GONE);
            colorSelectButton.setVisibility(View.GONE);
            playbackButton.setVisibility(View.GONE);
            authorizeButton.setVisibility(View.GONE);
            return;
        }
        productNameTextView.setText(shown.getProductName());
        productPriceTextView.setText(getString(R.string.price, shown.getPrice()));
        productDescriptionTextView.setText(shown.getDescription());

        // A new adapter for each product resets the slider, so the counter starts again at the
        // first photo.
        bannerSlider.setAdapter(new ProductSliderAdapter(this, shown));
        showPhotoCount(0);

        List<String> sizes = getSizes();
        // e.g. a chosen "M" on a reloaded product offering only "S" and "L" is cleared, and the
        // button shows the prompt again.
        if (selectedSize != null && !sizes.contains(selectedSize)) {
            selectedSize = null;
        }
        // The option buttons are hidden in removable mode, where no choice is needed.
        sizeSelectButton.setVisibility(!removable && !sizes.isEmpty() ? View.VISIBLE : View.GONE);
        sizeSelectButton.setText(selectedSize == null ? getString(R.string.select_size)
                : getString(R.string.size_choice, selectedSize));

        List<String> colors = getColors();
        if (selectedColor != null && !colors.contains(selectedColor)) {
            selectedColor = null;
        }
        colorSelectButton.setVisibility(!removable && !colors.isEmpty() ? View.VISIBLE : View.GONE);
        colorSelectButton.setText(selectedColor == null ? getString(R.string.select_color)
                : getString(R.string.color_choice, selectedColor));

        playbackButton.setVisibility(hasVideo(shown) ? View.VISIBLE : View.GONE);
        updateAuthorizeButton();
    }

    private void showPhotoCount(int position) {
        // e.g. slide position 0 of 3 photos passes 1 and 3 to photo_count; with no product or no
        // photos the counter is hidden.
        int photos = product == null ? 0 : product.getPhotos().size();
        if (photos == 0) {
            photoCount.setVisibility(View.INVISIBLE);
        } else {
            photoCount.setVisibility(View.VISIBLE);
            photoCount.setText(getString(R.string.photo_count, position + 1, photos));
        }
    }

    private void updateAuthorizeButton() {
        // The button is null after unbind, and onResume can reach this method too.
        if (authorizeButton == null) {
            return;
        }
        // All four conditions must hold: a waitlist item, a product shown, the feature enabled in
        // preferences, and no preauthorization yet.
        boolean show = removable && product != null
                && CSPreferencesSingleton.getInstance().getBoolean("waitlistAuthEnabled")
                && !CSTransitionHolderSingleton.getInstance().isPreauthorized();
        authorizeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean hasVideo(CSProduct p) {
        return p.getVideoURL() != null && !p.getVideoURL().isEmpty();
    }

    private List<String> getSizes() {
        // The set drops repeats but keeps first-seen order, e.g. S, M, S, L gives S, M, L; empty
        // sizes are left out, so a product whose inventory only has empty sizes offers no size
        // choice.
        LinkedHashSet<String> sizes = new LinkedHashSet<>();
        if (product != null) {
            for (CSInventory inventory : product.getInventory()) {
                if (!inventory.getSize().isEmpty()) {
                    sizes.add(inventory.getSize());
                }
            }
        }
        return new ArrayList<>(sizes);
    }

    private List<String> getColors() {
        LinkedHashSet<String> colors = new LinkedHashSet<>();
        if (product != null) {
            for (CSInventory inventory : product.getInventory()) {
                // Same rule as getSizes: empty colours are skipped and repeats are dropped in
                // first-seen order.
                if (!inventory.getColor().isEmpty()) {
                    colors.add(inventory.getColor());
                }
            }
        }
        return new ArrayList<>(colors);
    }

    /** The inventory line of the chosen size and colour (either may be absent from the product). */
    private CSInventory findInventory() {
        // An option the product doesn't offer is ignored in the match, e.g. a colour-only product
        // matches on colour alone.
        boolean hasSizes = !getSizes().isEmpty();
        boolean hasColors = !getColors().isEmpty();
        // The first matching line wins; callers reach this only after checking that product is
        // non-null.
        for (CSInventory inventory : product.getInventory()) {
            if ((!hasSizes || inventory.getSize().equals(selectedSize))
                    && (!hasColors || inventory.getColor().equals(selectedColor))) {
                return inventory;
            }
        }
        return null;
    }

    /** True once the views are unbound: a late answer from the backend then changes nothing. */
    private boolean isGone() {
        return productNameTextView == null;
    }
}
