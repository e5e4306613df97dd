// The stand-in for the shop's backend, which can't be had here: a small HTTP server that answers
// every call of the app's CSService from in-memory state, seeded from stubs/backend/catalogue.json,
// and serves the product images in stubs/backend/images/ and the placeholder video in stubs/backend/videos/.
package shopbackend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopbackend.Model.Address;
import shopbackend.Model.ApiError;

public final class BackendServer {

    public static final Path DEFAULT_DATA_FILE = Paths.get("stubs", "backend", "catalogue.json");

    /** Fields holding paths of this server, answered as absolute URLs. */
    private static final Set<String> URL_FIELDS =
            new HashSet<>(Arrays.asList("thumbnail", "media_url", "filename", "video_url"));
    /** Paths that carry an id: api/products/{id}, api/waitlist/{id}[/preauthorize], api/cart/items/{id}. */
    private static final Pattern ID_PATH = Pattern.compile("^api/(products|waitlist|cart/items)/([^/]+)");

    private final Gson gson = new Gson();
    private final Path dataFile;
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile Shop shop;

    private BackendServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile.toAbsolutePath();
        this.shop = new Shop(this.dataFile);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        this.pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 picks a free one) with stubs/backend/catalogue.json. */
    public static BackendServer start(int port) {
        return start(port, DEFAULT_DATA_FILE);
    }

    public static BackendServer start(int port, Path dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Drops every account, token, cart and order and reloads the data file. */
    public void reset() {
        shop = new Shop(dataFile);
    }

    /** The last password reset code made for the email, or null. */
    public String resetCodeFor(String email) {
        return shop.resetCodeFor(email);
    }

    /** The push token the shopper with this email registered, or null. */
    public String pushTokenFor(String email) {
        return shop.pushTokenFor(email);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA_FILE;
        BackendServer server = start(port, data);
        System.out.println("Backend listening on http://localhost:" + server.port() + "/");
    }

    /** A request's parameters: query string, then the form or JSON body. */
    private static final class Request {
        final String token;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;

        Request(HttpExchange exchange, String body) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            decodeForm(exchange.getRequestURI().getRawQuery());
            if (body.trim().startsWith("{")) {
                try {
                    json = new Gson().fromJson(body, JsonObject.class);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "Invalid request.");
                }
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            } else {
                json = new JsonObject();
                decodeForm(body);
            }
        }

        private void decodeForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException ignored) {
                    // a malformed pair is skipped
                }
            }
        }

        String get(String name) {
            return params.get(name);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (method.equals("GET") && path.matches("(images|videos)/[^/]+")) {
                serveFile(exchange, path);
                return;
            }
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = scanner.hasNext() ? scanner.next() : "";
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "localhost:" + port() : host) + "/";
            int status = 200;
            JsonElement answer;
            Shop s = shop;
            synchronized (s) {
                try {
                    answer = absolutize(gson.toJsonTree(route(s, method, path, new Request(exchange, body))), base);
                } catch (ApiError e) {
                    status = e.status;
                    answer = error(e.getMessage());
                }
            }
            send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(error("Something went wrong.")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object route(Shop s, String method, String path, Request r) {
        switch (method + " " + path) {
            case "POST api/login": return s.login(r.get("email"), r.get("password"));
            case "POST api/login/facebook": return s.facebookLogin(r.get("access_token"));
            case "POST api/signup": return s.signUp(r.get("name"), r.get("email"), r.get("password"));
            case "POST api/password/code": return s.sendResetCode(r.get("email"));
            case "POST api/password": return s.resetPassword(r.get("email"), r.get("code"), r.get("password"));
            case "PUT api/email": return s.changeEmail(s.shopper(r.token), r.get("email"));
            case "POST api/device": return s.registerDevice(s.shopper(r.token), r.get("token"));
            case "GET api/settings": return s.settings();
            case "GET api/feed": return s.feed(Shop.parseInt(r.get("skip"), 0));
            case "GET api/screenshots": return s.screenshots();
            case "GET api/collections": return s.data.collections;
            case "GET api/search": return s.search(r.get("query"), r.get("collection_id"), r.get("sizes"),
                    "true".equalsIgnoreCase(r.get("in_stock")));
            case "GET api/waitlist": return s.shopper(r.token).waitlist;
            case "POST api/cart/items": return s.addItem(s.shopper(r.token), r.get("inventory_id"));
            case "GET api/cart": return s.cart(s.shopper(r.token));
            case "POST api/cart/address":
                return s.setAddress(s.shopper(r.token), gson.fromJson(r.json, Address.class));
            case "POST api/cart/delivery":
                return s.setDelivery(s.shopper(r.token), r.get("method"), r.get("location_id"));
            case "GET api/cards": return s.cards(s.shopper(r.token));
            case "POST api/cards/default": return s.setDefaultCard(s.shopper(r.token), r.get("card_id"));
            case "POST api/cart/checkout": return s.checkout(s.shopper(r.token), r.get("source"));
            case "GET api/orders": return s.shopper(r.token).orders;
            default: break;
        }
        Matcher m = ID_PATH.matcher(path);
        String id = m.find() ? m.group(2) : null;
        switch (method + " " + (id == null ? path : m.replaceFirst("api/$1/{id}"))) {
            case "GET api/products/{id}": return s.product(id);
            case "DELETE api/waitlist/{id}": return s.removeWaitlistItem(s.shopper(r.token), id);
            case "POST api/waitlist/{id}/preauthorize": return s.preauthorize(s.shopper(r.token), id);
            case "DELETE api/cart/items/{id}": return s.removeCartItem(s.shopper(r.token), id);
            default: throw new ApiError(404, "Not found.");
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    /** Turns this server's relative paths (images/red.png) into absolute URLs. */
    private static JsonElement absolutize(JsonElement e, String base) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) absolutize(item, base);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                JsonElement v = field.getValue();
                if (URL_FIELDS.contains(field.getKey()) && v.isJsonPrimitive()) {
                    String url = v.getAsString();
                    if (!url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
                        field.setValue(new JsonPrimitive(base + url.replaceFirst("^/+", "")));
                    }
                } else {
                    absolutize(v, base);
                }
            }
        }
        return e;
    }

    /** images/NAME or videos/NAME, beside the data file. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        Path file = dataFile.getParent().resolve(path);
        if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !Files.isRegularFile(file)) {
            send(exchange, 404, "application/json; charset=utf-8",
                    gson.toJson(error("File not found.")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().put("Content-Type", Collections.singletonList(type));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
