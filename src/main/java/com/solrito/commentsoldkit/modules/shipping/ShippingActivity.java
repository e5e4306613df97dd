/*
 * Screen where the shopper chooses how the current cart is fulfilled: shipping to an address typed
 * into the form or, when the cart has local pickup enabled, collecting from a location picked in a
 * table. onCreate binds the views, builds a ShippingInteractor that reports back through the
 * InteractorOutput callbacks, reads the cart from CSCartSingleton and hands it to
 * receivedAddressAndCart. That method fills the form, builds one row per location and decides
 * whether Proceed starts enabled. proceedPressed chooses between setAddress and setDeliveryMethod
 * from the pickup flag, the switch and localIndex, and the interactor then calls proceed to close
 * the screen or requestFailed to show a toast. storedAddress, storedCart and localIndex are the
 * state shared by setup, row taps and submission.
 */
package com.solrito.commentsoldkit.modules.shipping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSAddress;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSLocation;
import com.solrito.commentsoldkit.entities.CSPostAddress;
import com.solrito.commentsoldkit.entities.CSPostDeliveryMethod;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSFont;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class ShippingActivity extends AppCompatActivity implements ShippingContracts.InteractorOutput {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.street)
    EditText streetEditText;

    @BindView(R.id.apt)
    EditText apartmentEditText;

    @BindView(R.id.state)
    EditText stateEditText;

    @BindView(R.id.city)
    EditText cityEditText;

    @BindView(R.id.zip)
    EditText zipEditText;

    /**
     * Proceed button makes a request to set address or set delivery method if local pickup is enabled
     * and user selected local pickup
     */
    @BindView(R.id.save_button)
    Button saveButton;

    // supports pickup location if this cart's company is using it
    @BindView(R.id.locations_table_layout)
    TableLayout locationsTableLayout;

    /**
     * Shown only when the cart has pickup enabled; when checked, Proceed sends the Local delivery
     * method instead of an address.
     */
    @BindView(R.id.local_pickup_switch)
    Switch localPickupSwitch;

    /**
     * Its top padding is changed only when pickup is disabled.
     */
    @BindView(R.id.vertical_address_layout)
    LinearLayout verticalAddressLayout;

    // storedAddress contains address information to be saved locally (prepopulated)
    private CSAddress storedAddress;

    // storedCart is the current cart coming from CSCartSingleton
    private CSCart storedCart;

    // ID of selected location if local pickup
    private String localIndex = "";

    /**
     * Created in onCreate with this activity as its output and nulled in onDestroy; proceedPressed
     * calls it without a null check.
     */
    private ShippingContracts.Interactor interactor;
    /**
     * Handle returned by ButterKnife.bind; unbinding nulls every bound view field, and unbinding a
     * second time throws.
     */
    private Unbinder unbinder;

    public static ShippingActivity newInstance() {
        return new ShippingActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);

        // Must run before any bound view is touched below, because until then toolbar, title and
        // the edit texts are null.
        unbinder = ButterKnife.bind(this);

        interactor = new ShippingInteractor((CSApplication)getApplication(), this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, title);
        title.setText("Shipping Method");

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, streetEditText);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, apartmentEditText);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, cityEditText);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, stateEditText);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, zipEditText);

        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, localPickupSwitch);
        CSFont.MONTSERRAT_SEMI_BOLD.apply(this, saveButton);

        // Proceed starts disabled, and during setup only receivedAddressAndCart turns it back on,
        // depending on the pickup settings.
        setProceedEnabled(false);

        /*
         * store current cart
         */
        CSCart cart = CSCartSingleton.getInstance(CSApplication.getCSApplication()).currentCart;
        // This address prefills the form and is the same object captureAddress later edits and
        // submits.
        CSAddress address = cart.getAddress();

        receivedAddressAndCart(address, cart);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close icon arrives as android.R.id.home and behaves like the back key;
        // returning true marks it handled, while other items fall through to the superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Unbind view injections and nullify interactor at end of view's lifecycle
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this every bound view field is null, which is why the interactor callbacks check
        // isDestroyed before touching views.
        unbinder.unbind();
        interactor = null;
    }

    @OnClick(R.id.save_button)
    public void proceedPressed() {

        // Carts without pickup always go through setAddress; with pickup enabled the switch
        // chooses between a Local method carrying localIndex and a Delivery method carrying the
        // typed address. For example, with pickup enabled, the switch on, two locations and an
        // empty localIndex, the select_local_pickup toast is shown and the interactor is not
        // called.
        if (storedCart.isLocalPickupEnabled()) {

            if (localPickupSwitch.isChecked()) {
                if (storedCart.getLocations().size() == 0) {

                    // no pickup locations to choose from, so send the current location ID as is
                    interactor.setDeliveryMethod(new CSPostDeliveryMethod("Local", localIndex), null);
                } else if (localIndex == null || localIndex.equals("")) {
                    showError(R.string.select_local_pickup);
                } else {
                    /*
                     * HANDLE local pickup case
                     */
                    interactor.setDeliveryMethod(new CSPostDeliveryMethod("Local", localIndex), null);
                }
            } else {
                // captureAddress returns null when street, city, state or zip is blank, and that
                // null becomes the provide_an_address toast.
                CSAddress address = captureAddress();
                if (address != null) {
                    interactor.setDeliveryMethod(new CSPostDeliveryMethod("Delivery"), new CSPostAddress(address));
                } else {
                    // INVALID_ADDRESS
                    showError(R.string.provide_an_address);
                }
            }
        } else {
            /*
             * HANDLE address case
             */

            CSAddress address = captureAddress();
            if (address != null) {
                interactor.setAddress(new CSPostAddress(address));
            } else {
                // INVALID ADDRESS
                showError(R.string.provide_an_address);
            }
        }
    }

    private void showError(int resId) {
        // Once the activity is finishing or destroyed the toast is skipped, because a callback can
        // still arrive after the screen has closed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }

    /**
     * Takes input bool and sets visibility of address controls and table of locations if local
     * pickup is enabled
     *
     * @param visible if true, address is invisible and table of local locations is visible
     */
    private void setControlsVisible(boolean visible) {
        // One flag drives the two groups in opposite directions: true shows the pickup table and
        // removes the five address fields from the layout, false does the reverse.
        setViewVisible(locationsTableLayout, visible);
        setViewVisible(streetEditText, !visible);
        setViewVisible(apartmentEditText, !visible);
        setViewVisible(cityEditText, !visible);
        setViewVisible(stateEditText, !visible);
        setViewVisible(zipEditText, !visible);

    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space; a null view, as after unbinding,
     * is ignored.
     */
    private void setViewVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setProceedEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    /**
     * Check that all required address fields are filled in
     */
    private boolean addressFieldsValid() {
        // Apartment is optional; the other four must each hold at least one character, so
        // whitespace-only text still counts as filled. For example, street "12 Elm" with city and
        // state filled but zip "" returns false.
        String street = streetEditText.getText().toString();
        String state = stateEditText.getText().toString();
        String city = cityEditText.getText().toString();
        String zipcode = zipEditText.getText().toString();

        return state.length() > 0 && (street.length() > 0 && city.length() > 0 && zipcode.length() > 0);
    }

    @Nullable
    private CSAddress captureAddress() {

        // Edits storedAddress in place rather than building a new CSAddress, so values the form
        // does not show, such as the phone number, are kept; the country code is always set to US.
        if (addressFieldsValid()) {
            String street = streetEditText.getText().toString();
            String apartment = apartmentEditText.getText().toString();
            String state = stateEditText.getText().toString();
            String city = cityEditText.getText().toString();
            String code = zipEditText.getText().toString();

            /*
             * saved address retrieved earlier but updated to reflect changes in text fields
             */
            storedAddress.setStreet(street);
            storedAddress.setApartment(apartment);
            storedAddress.setState(state);
            storedAddress.setCity(city);
            storedAddress.setZip(code);
            storedAddress.setCountryCode("US");

            return storedAddress;

        } else {
            return null;
        }

    }

    /**
     * Callback called when cart has been successfully updated with appropriate method and location/address
     */
    @Override
    public void proceed() {
        // Ignored once the activity is finishing or destroyed, so a late success does not press
        // back on a closing screen.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // finish and return to the previous screen
        onBackPressed();
    }

    /**
     * Callback called when request failed.
     *
     * @param message message specifying the error
     */
    @Override
    public void requestFailed(String message) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Logged under the CS_KIT__ tag before the toast, so the failure also reaches Crashlytics.
        Crashlytics.log(Log.ERROR, "CS_KIT__", message);

        // The view returns to the controls that the switch state selects.
        setControlsVisible(localPickupSwitch.isChecked());

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Callback called when request failed.
     *
     * @param resId resource Id for message describing the error
     */
    @Override
    public void requestFailed(int resId) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // This variant resolves the string only for the log; Toast.makeText takes the resource id
        // directly.
        Crashlytics.log(Log.ERROR, "CS_KIT__", getString(resId));

        setControlsVisible(localPickupSwitch.isChecked());

        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Callback called when prepopulated address and the cart are received
     *
     * @param address       address retrieved from the cart
     * @param cart          current cart
     */
    public void receivedAddressAndCart(CSAddress address, CSCart cart) {
        // Both arguments must be non-null, since their getters feed the text fields and the pickup
        // checks directly.
        storedAddress = address;
        storedCart = cart;

        // Fill text fields
        streetEditText.setText(storedAddress.getStreet());
        apartmentEditText.setText(storedAddress.getApartment());
        cityEditText.setText(storedAddress.getCity());
        stateEditText.setText(storedAddress.getState());
        zipEditText.setText(storedAddress.getZip());

        boolean localPickupEnabled = storedCart.isLocalPickupEnabled();
        // Seeds localIndex with the cart's saved location ID, which may be null; proceedPressed
        // treats null and empty alike as no selection.
        localIndex = storedCart.getLocationID();
        // Both pickup controls are removed from the layout when the cart has no pickup option,
        // leaving only the address fields.
        localPickupSwitch.setVisibility(localPickupEnabled ? View.VISIBLE : View.GONE);
        locationsTableLayout.setVisibility(localPickupEnabled ? View.VISIBLE : View.GONE);

        if (localPickupEnabled) {

            // setChecked further down fires this listener only when the state actually changes,
            // which is why setControlsVisible is also called directly after it.
            localPickupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ShippingActivity.this.setControlsVisible(isChecked);
                    if (!isChecked) {
                        setProceedEnabled(true);
                    }
                }
            });

            /**
             * Create a row for each local location
             */
            ArrayList<CSLocation> locations = storedCart.getLocations();
            for (int i = 0; i < locations.size(); i++) {

                CSLocation location = locations.get(i);
                // Each row is tagged with its list position as a string ("0", "1", ...), which the
                // click handler passes to findViewWithTag to reach every row; the location ID is
                // not stored on the row.
                String loc = String.valueOf(i);
                TableRow row = (TableRow) View.inflate(this, R.layout.table_row_location, null);
                row.setTag(loc);
                locationsTableLayout.addView(row);

                TextView locationText = row.findViewById(R.id.location_text);
                locationText.setText(location.getStateCityZip());

                String locationID = storedCart.getLocationID();
                ImageView checkImage = row.findViewById(R.id.location_checkmark_image);

                // The check mark shows only on the row whose ID equals the cart's saved location
                // ID; with no saved ID every mark stays hidden.
                if (locationID != null) {
                    checkImage.setVisibility(locationID.equals(location.getID()) ? View.VISIBLE : View.INVISIBLE);
                } else {
                    checkImage.setVisibility(View.INVISIBLE);
                }

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a tap, every row is looked up by its position tag and only the tapped
                        // one keeps its check mark. For example, tapping the row tagged "2" shows
                        // the mark at index 2, hides the marks at 0 and 1, sets localIndex to
                        // locations.get(2).getID() and enables Proceed.
                        ArrayList<CSLocation> locations = storedCart.getLocations();
                        for (int i = 0; i < locations.size(); i++) {

                            String loc = String.valueOf(i);
                            TableRow tableRow = locationsTableLayout.findViewWithTag(loc);

                            ImageView checkImg = tableRow.findViewById(R.id.location_checkmark_image);
                            boolean selected = v.getTag().toString().equals(loc);

                            checkImg.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

                            if (selected) {
                                localIndex = locations.get(i).getID();
                                setProceedEnabled(true);
                            }
                        }
                    }
                });

            }

            /**
             * Update appearance if pickup location is already set
             */
            boolean isLocal = storedCart.getIsLocal();
            localPickupSwitch.setChecked(isLocal);
            setControlsVisible(isLocal);

            /**
             * If local pickup is active, can proceed if there are no locations to pick or there is a default location
             */
            if (isLocal) {

                if (storedCart.getLocations().size() == 0) {
                    setProceedEnabled(true);
                } else {
                    // An empty ID counts as no default, matching the check in proceedPressed; in
                    // that case Proceed stays disabled until a row is tapped or the switch is
                    // turned off.
                    String locationID = storedCart.getLocationID();
                    if (locationID != null && !locationID.equals("")) {
                        setProceedEnabled(true);
                    }
                }
            }

            /**
             * Can proceed to set address if it was already set or user fills address fields
             */
            if (!isLocal) {
                setProceedEnabled(true);
            }
        } else {
            // top padding of 80dp when the local pickup controls are hidden
            float scale = getResources().getDisplayMetrics().density;
            // Density converts dp to pixels and the cast truncates: density 2.625 gives 210
            // pixels, and density 1.5 gives 120.
            verticalAddressLayout.setPadding(0, (int) (scale * 80.0F), 0, 0);

            // Without pickup there is no selection to wait for; captureAddress checks the fields
            // only when Proceed is pressed.
            setProceedEnabled(true);
        }

    }

}
