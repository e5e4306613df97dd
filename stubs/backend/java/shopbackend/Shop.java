// Part of the stand-in for the shop's backend, which can't be had here: the shop's rules on
// in-memory state loaded from catalogue.json. Callers hold the instance's lock.
package shopbackend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;

import shopbackend.Model.*;

final class Shop {

    private static final int PAGE_SIZE = 8;
    private static final Gson GSON = new Gson();

    final Data data;
    private final Map<Integer, Product> products = new HashMap<>();
    private final Map<Integer, Inventory> inventory = new HashMap<>();
    private final Map<Integer, Product> productOfInventory = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<Account, String> resetCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextLineID = 1;
    private int nextWaitlistID = 1;
    private int nextOrderID = 1001;

    Shop(Path dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (data.settings == null) data.settings = new Settings();
        data.collections = orEmpty(data.collections);
        data.locations = orEmpty(data.locations);
        data.cards = orEmpty(data.cards);
        data.facebook_users = orEmpty(data.facebook_users);
        data.screenshots = orEmpty(data.screenshots);
        data.products = orEmpty(data.products);
        for (Product p : data.products) {
            p.inventory = orEmpty(p.inventory);
            p.photos = orEmpty(p.photos);
            p.collection_ids = orEmpty(p.collection_ids);
            products.put(p.product_id, p);
            for (Inventory i : p.inventory) {
                inventory.put(i.inventory_id, i);
                productOfInventory.put(i.inventory_id, p);
            }
        }
        for (SeedAccount seed : orEmpty(data.accounts)) {
            Account a = newAccount(seed.name, seed.email, seed.password);
            a.credit = seed.store_credit;
            a.address = seed.address;
            a.local = seed.local_pickup;
            for (SeedOrder o : orEmpty(seed.orders)) {
                List<Line> lines = new ArrayList<>();
                for (int id : orEmpty(o.items)) lines.add(line(id));
                PastOrder order = pastOrder(a, lines, o.status, o.date, o.address, location(o.location_id), 0);
                order.tracking_number = o.tracking_number;
                order.tracking_url = o.tracking_url;
                a.orders.add(order);
            }
            a.orders.sort((x, y) -> Long.compare(y.date, x.date));
        }
    }

    /** A copy by way of JSON: fields of the same JSON name carry over. */
    private static <T> T copyOf(Object from, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(from), type);
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private Account newAccount(String name, String email, String password) {
        Account a = new Account();
        a.name = name;
        a.email = email;
        a.password = password;
        for (Card c : data.cards) a.cards.add(copyOf(c, Card.class));
        accounts.add(a);
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts) {
            if (email != null && a.email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    private SignIn signIn(Account a) {
        SignIn s = new SignIn();
        s.jwt = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        s.email = a.email;
        tokens.put(s.jwt, a);
        return s;
    }

    /** The shopper the bearer token belongs to; 401 otherwise. */
    Account shopper(String token) {
        Account a = token == null ? null : tokens.get(token);
        if (a == null) throw new ApiError(401, "Please sign in.");
        return a;
    }

    SignIn login(String email, String password) {
        Account a = byEmail(email);
        if (a == null || a.password == null || !a.password.equals(password)) {
            throw new ApiError(401, "Invalid email or password.");
        }
        return signIn(a);
    }

    /** Signs in the account linked to the Facebook user, linking or creating one the first time. */
    SignIn facebookLogin(String accessToken) {
        FacebookUser user = null;
        // Facebook is never contacted: an access token counts only when it equals the access_token
        // of one of the facebook_users listed in the data file.
        for (FacebookUser u : data.facebook_users) {
            if (u.access_token != null && u.access_token.equals(accessToken)) user = u;
        }
        if (user == null) throw new ApiError(401, "Facebook sign-in failed.");
        for (Account a : accounts) {
            if (user.user_id.equals(a.facebookID)) return signIn(a);
        }
        Account a = byEmail(user.email);
        if (a == null) a = newAccount(user.name, user.email, null);
        a.facebookID = user.user_id;
        return signIn(a);
    }

    SignIn signUp(String name, String email, String password) {
        if (blank(name) || blank(email) || blank(password)) {
            throw new ApiError(400, "Name, email and password are required.");
        }
        if (byEmail(email) != null) throw new ApiError(409, "An account with this email already exists.");
        return signIn(newAccount(name.trim(), email.trim(), password));
    }

    Status sendResetCode(String email) {
        Account a = byEmail(email);
        if (a == null) throw new ApiError(404, "No account with this email.");
        // The six-digit code is only printed to standard output below; nothing is emailed,
        // whatever the returned message says.
        String code = String.format("%06d", random.nextInt(1000000));
        resetCodes.put(a, code);
        System.out.println("Password reset code for " + a.email + ": " + code);
        return new Status("A reset code has been sent to " + a.email + ".");
    }

    Status resetPassword(String email, String code, String password) {
        Account a = byEmail(email);
        String expected = a == null ? null : resetCodes.get(a);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw new ApiError(400, "Invalid reset code.");
        }
        if (blank(password)) throw new ApiError(400, "Please choose a password.");
        a.password = password;
        resetCodes.remove(a);
        return new Status("Your password has been changed.");
    }

    synchronized String resetCodeFor(String email) {
        Account a = byEmail(email);
        return a == null ? null : resetCodes.get(a);
    }

    synchronized String pushTokenFor(String email) {
        Account a = byEmail(email);
        return a == null ? null : a.pushToken;
    }

    Status changeEmail(Account a, String email) {
        if (blank(email)) throw new ApiError(400, "Please provide an email.");
        Account other = byEmail(email);
        if (other != null && other != a) throw new ApiError(409, "This email is already in use.");
        a.email = email.trim();
        return new Status("Your email has been updated.");
    }

    Status registerDevice(Account a, String token) {
        if (blank(token)) throw new ApiError(400, "Missing device token.");
        a.pushToken = token;
        return new Status("Device registered.");
    }

    SettingsView settings() {
        SettingsView s = new SettingsView();
        s.waitlist_auth_enabled = data.settings.waitlist_auth_enabled;
        return s;
    }

    private static FeedProduct feedProduct(Product p) {
        return copyOf(p, FeedProduct.class);
    }

    List<FeedProduct> feed(int skip) {
        List<FeedProduct> page = new ArrayList<>();
        for (int i = Math.max(skip, 0); i < data.products.size() && page.size() < PAGE_SIZE; i++) {
            page.add(feedProduct(data.products.get(i)));
        }
        return page;
    }

    List<FeedProduct> screenshots() {
        List<FeedProduct> list = new ArrayList<>();
        for (int id : data.screenshots) {
            if (products.containsKey(id)) list.add(feedProduct(products.get(id)));
        }
        return list;
    }

    ProductView product(String id) {
        Product p = products.get(parseInt(id, -1));
        if (p == null) throw new ApiError(404, "Product not found.");
        ProductView v = new ProductView();
        v.product_id = p.product_id;
        v.product_name = p.product_name;
        v.description = p.description;
        v.price = p.price;
        v.filename = p.thumbnail;
        v.video_url = p.video_url;
        v.inventory = p.inventory;
        v.photos = new ArrayList<>();
        for (String photo : p.photos) {
            Media m = new Media();
            m.media_url = photo;
            v.photos.add(m);
        }
        return v;
    }

    /** sizes: comma list of lowercase sizes, "blank" for no size; empty means any size. */
    List<FeedProduct> search(String query, String collectionID, String sizes, boolean inStock) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.US);
        Set<String> wanted = new HashSet<>();
        for (String s : (sizes == null ? "" : sizes).split(",")) {
            if (!blank(s)) wanted.add(s.trim().equalsIgnoreCase("blank") ? "" : s.trim().toLowerCase(Locale.US));
        }
        int collection = parseInt(collectionID, -1);
        List<FeedProduct> found = new ArrayList<>();
        for (Product p : data.products) {
            String text = p.product_name + "\n" + (p.description == null ? "" : p.description);
            if (!text.toLowerCase(Locale.US).contains(q)) continue;
            if (!blank(collectionID) && !p.collection_ids.contains(collection)) continue;
            boolean sizeMatch = wanted.isEmpty();
            boolean stockMatch = false;
            for (Inventory i : p.inventory) {
                boolean wantedSize = wanted.isEmpty()
                        || wanted.contains(i.size == null ? "" : i.size.toLowerCase(Locale.US));
                sizeMatch |= wantedSize;
                stockMatch |= wantedSize && i.quantity > 0;
            }
            if (sizeMatch && (!inStock || stockMatch)) found.add(feedProduct(p));
        }
        return found;
    }

    private static WaitlistEntry waitlistEntry(Account a, String id) {
        for (WaitlistEntry w : a.waitlist) {
            if (String.valueOf(w.waitlist_id).equals(id)) return w;
        }
        throw new ApiError(404, "Waitlist item not found.");
    }

    Status removeWaitlistItem(Account a, String id) {
        a.waitlist.remove(waitlistEntry(a, id));
        return new Status("Removed from waitlist.");
    }

    Status preauthorize(Account a, String id) {
        WaitlistEntry w = waitlistEntry(a, id);
        Card card = defaultCard(a);
        if (!a.local && !hasAddress(a)) throw new ApiError(400, "Please set a shipping address.");
        // No payment service is asked: a card is refused only when its declines flag in the data
        // file is true, and preauthorizing just sets the entry's flag.
        if (Boolean.TRUE.equals(card.declines)) throw new ApiError(402, "Your card was declined.");
        w.preauthorized = true;
        return new Status("Item has been preauthorized.");
    }

    private <T extends Item> T item(T item, int inventoryID) {
        Inventory i = inventory.get(inventoryID);
        Product p = productOfInventory.get(inventoryID);
        item.product_id = p.product_id;
        item.product_name = p.product_name;
        item.color = i.color;
        item.size = i.size;
        item.price = p.price;
        item.thumbnail = p.thumbnail;
        item.inventoryID = inventoryID;
        return item;
    }

    private Line line(int inventoryID) {
        Line l = item(new Line(), inventoryID);
        l.order_id = nextLineID++;
        return l;
    }

    /** In stock: takes one and adds a cart line. Sold out: puts the item on the waitlist. */
    Status addItem(Account a, String inventoryID) {
        int id = parseInt(inventoryID, -1);
        Inventory i = inventory.get(id);
        if (i == null) throw new ApiError(404, "Item not found.");
        if (i.quantity > 0) {
            i.quantity--;
            a.cart.add(line(id));
            return new Status("Added to cart.");
        }
        for (WaitlistEntry w : a.waitlist) {
            if (w.inventoryID == id) return new Status("Already on your waitlist.");
        }
        WaitlistEntry w = item(new WaitlistEntry(), id);
        w.waitlist_id = nextWaitlistID++;
        a.waitlist.add(w);
        return new Status("Added to waitlist.");
    }

    Status removeCartItem(Account a, String id) {
        for (Line l : a.cart) {
            if (String.valueOf(l.order_id).equals(id)) {
                a.cart.remove(l);
                inventory.get(l.inventoryID).quantity++;
                return new Status("Removed from cart.");
            }
        }
        throw new ApiError(404, "Cart item not found.");
    }

    private static boolean hasAddress(Account a) {
        Address ad = a.address;
        return ad != null && !blank(ad.street) && !blank(ad.city) && !blank(ad.state) && !blank(ad.zip);
    }

    private Location location(String id) {
        for (Location l : data.locations) {
            if (l.location_id != null && l.location_id.equals(id)) return l;
        }
        return null;
    }

    Status setAddress(Account a, Address address) {
        if (address == null || blank(address.street) || blank(address.city) || blank(address.state)
                || blank(address.zip)) {
            throw new ApiError(400, "Please provide an address.");
        }
        a.address = address;
        a.local = false;
        return new Status("Shipping address saved.");
    }

    Status setDelivery(Account a, String method, String locationID) {
        if ("Delivery".equalsIgnoreCase(method)) {
            a.local = false;
            return new Status("Your order will be shipped.");
        }
        if (!"Local".equalsIgnoreCase(method)) throw new ApiError(400, "Unknown delivery method.");
        if (!data.locations.isEmpty() && location(locationID) == null) {
            throw new ApiError(400, "Unknown pickup location.");
        }
        a.local = true;
        a.locationID = locationID;
        return new Status("Your order will be picked up.");
    }

    /** Fills the money fields and answers the store credit applied (never more than is owed). */
    private double fillTotals(Totals t, List<Line> lines, boolean local, double credit) {
        double subtotal = 0;
        for (Line l : lines) subtotal += Double.parseDouble(l.price);
        t.subtotal = round2(subtotal);
        t.tax_total = round2(t.subtotal * data.settings.tax_rate);
        t.ship_charged = lines.isEmpty() || local ? 0 : round2(data.settings.shipping_flat);
        t.state_tax = round2(t.tax_total * 0.625);
        t.county_tax = round2(t.tax_total * 0.25);
        t.municipal_tax = round2(t.tax_total - t.state_tax - t.county_tax);
        return round2(Math.max(0, Math.min(credit, t.subtotal + t.tax_total + t.ship_charged)));
    }

    CartView cart(Account a) {
        CartView c = copyOf(a.address == null ? new Address() : a.address, CartView.class);
        c.email = a.email;
        c.deduced_balance = fillTotals(c, a.cart, a.local, a.credit);
        c.is_local = a.local;
        c.local_pickup = a.local;
        c.location_id = a.local ? a.locationID : null;
        c.local_pickup_enabled = data.settings.local_pickup_enabled;
        c.facebook_id = a.facebookID;
        c.products = a.cart;
        c.locations = data.locations;
        return c;
    }

    List<Card> cards(Account a) {
        List<Card> list = new ArrayList<>();
        for (Card c : a.cards) {
            list.add(copyOf(c, Card.class));
            list.get(list.size() - 1).declines = null;
        }
        return list;
    }

    private static Card defaultCard(Account a) {
        for (Card c : a.cards) {
            if (c.is_default) return c;
        }
        throw new ApiError(402, "Please add a payment method.");
    }

    Status setDefaultCard(Account a, String cardID) {
        Card chosen = null;
        for (Card c : a.cards) {
            if (c.card_id != null && c.card_id.equals(cardID)) chosen = c;
        }
        if (chosen == null) throw new ApiError(404, "Card not found.");
        for (Card c : a.cards) c.is_default = c == chosen;
        return new Status("Default card updated.");
    }

    private PastOrder pastOrder(Account a, List<Line> lines, String status, long date, Address address,
                                Location location, double credit) {
        PastOrder o = location == null && address != null ? copyOf(address, PastOrder.class) : new PastOrder();
        o.order_id = nextOrderID++;
        o.status = status;
        o.date = date;
        o.email = a.email;
        o.local_pickup = location != null;
        o.location = location;
        o.apply_balance = fillTotals(o, lines, location != null, credit);
        o.products = lines;
        return o;
    }

    /** source "PAYPAL": this stand-in also stands in for PayPal, which can't be had, and leaves it unpaid. */
    Status checkout(Account a, String source) {
        if (a.cart.isEmpty()) throw new ApiError(400, "Your cart is empty.");
        if (!a.local && !hasAddress(a)) throw new ApiError(400, "Please set a shipping address.");
        if ("PAYPAL".equals(source)) throw new ApiError(402, "PayPal did not approve the payment.");
        // No money moves here: the default card fails only when its declines flag is true, and
        // otherwise the order is recorded as placed without any charge.
        if (Boolean.TRUE.equals(defaultCard(a).declines)) throw new ApiError(402, "Your card was declined.");
        Location location = a.local ? location(a.locationID) : null;
        if (a.local && location == null) {
            // pickup when the shop lists no locations
            location = new Location();
            location.location_id = a.locationID;
            location.name = "Store pickup";
        }
        PastOrder o = pastOrder(a, new ArrayList<>(a.cart), "processing", System.currentTimeMillis() / 1000,
                a.address, location, a.credit);
        a.credit = round2(a.credit - o.apply_balance);
        a.orders.add(0, o);
        a.cart.clear();
        return new Status("Order placed.");
    }
}
