/*
 * Tests the shipping screen opened from the checkout's shipping row, as the shopper reaches it,
 * with the cart set up through CartTestBase. Each test changes the address or the pickup choice
 * and checks what the backend cart holds afterwards. For the address and pickup tests, it also
 * checks how the checkout's shipping row reads after the checkout reloads. One test serves an
 * altered copy of the backend data in which the account has local pickup on.
 */
package com.solrito.commentsoldkit.modules.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.checkout.CartTestBase;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopbackend.BackendServer;

import java.nio.file.Files;
import java.nio.file.Path;

public class ShippingActivityTest extends CartTestBase {
    /**
     * Kept so shippingRow can pause and resume the checkout after the shipping screen has
     * finished.
     */
    private ActivityController<CheckoutActivity> checkout;

    /** Opened from the checkout's shipping row, as the shopper does. */
    private ShippingActivity open() {
        cart(5036);
        checkout = checkout(4);
        // Row 1 of the checkout list is the shipping section; its edit button starts
        // ShippingActivity, whose intent is then used to build it.
        click(row(rows(checkout.get()), 1).findViewById(R.id.edit_button));
        return Robolectric.buildActivity(ShippingActivity.class, nextStarted(checkout.get())).setup().get();
    }

    /** Back on the checkout, which reloads; answers its shipping row's text. */
    private String shippingRow(String expected) {
        // Pausing and resuming makes the checkout reload. The summary arrives asynchronously, so
        // the test waits for the expected text before reading the header.
        checkout.pause().resume();
        waitUntil(() -> text(row(rows(checkout.get()), 1), R.id.section_summary).contains(expected));
        return text(row(rows(checkout.get()), 1), R.id.section_header);
    }

    @Test
    public void savedAddressReachesBackendAndShowsOnCheckout() {
        ShippingActivity s = open();
        s.streetEditText.setText("9 Oak Ave");
        s.cityEditText.setText("Chicago");
        click(s.saveButton);
        waitUntil(s::isFinishing);

        JsonObject cart = call("GET", "api/cart", token, null);
        assertEquals("9 Oak Ave", cart.get("street").getAsString());
        assertEquals("Chicago", cart.get("city").getAsString());
        // The phone number was not typed, yet it is still in the cart, so the save keeps fields
        // the shopper left alone.
        assertEquals("217-555-0142", cart.get("phone_number").getAsString());
        assertEquals("Shipping method", shippingRow("9 Oak Ave"));
    }

    @Test
    public void blankFieldAsksForAnAddressAndSendsNothing() {
        ShippingActivity s = open();
        s.zipEditText.setText("");
        click(s.saveButton);
        // the app's own check answers at once, before any request could
        assertEquals(s.getString(R.string.provide_an_address), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(s.isFinishing());
        // The zip in the cart is unchanged, proving the blank field stopped the save before any
        // request.
        assertEquals("62704", call("GET", "api/cart", token, null).get("zip").getAsString());
    }

    @Test
    public void turningPickupOffWithNoLocationChosenLetsTheAddressBeSent() throws Exception {
        // The default backend data is read, local_pickup is set on its first account, and the
        // result is written to a temp file that serve then uses.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(BackendServer.DEFAULT_DATA_FILE), "UTF-8")).getAsJsonObject();
        data.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("local_pickup", true);
        Path file = Files.createTempFile("catalogue", ".json");
        Files.write(file, data.toString().getBytes("UTF-8"));
        serve(file);

        ShippingActivity s = open();
        // Pickup is on and no location is chosen, so save starts disabled; turning pickup off
        // enables it.
        assertTrue(s.localPickupSwitch.isChecked());
        assertFalse(s.saveButton.isEnabled());
        click(s.localPickupSwitch);
        assertTrue(s.saveButton.isEnabled());
        click(s.saveButton);
        waitUntil(s::isFinishing);
        assertFalse(call("GET", "api/cart", token, null).get("is_local").getAsBoolean());
    }

    @Test
    public void pickupAtChosenLocationMakesTheCartLocal() {
        ShippingActivity s = open();
        click(s.localPickupSwitch);
        click(s.saveButton);
        // Pickup with no location chosen is refused on the device with this message.
        assertEquals(s.getString(R.string.select_local_pickup), ShadowToast.getTextOfLatestToast());

        // The tapped row is tagged "1" while the cart stores location_id "2", so the tag is not
        // the id sent to the backend.
        click(s.locationsTableLayout.findViewWithTag("1"));
        click(s.saveButton);
        waitUntil(s::isFinishing);

        JsonObject cart = call("GET", "api/cart", token, null);
        assertTrue(cart.get("is_local").getAsBoolean());
        assertEquals("2", cart.get("location_id").getAsString());
        assertEquals("Local pickup", shippingRow("Westside Warehouse"));
    }
}
