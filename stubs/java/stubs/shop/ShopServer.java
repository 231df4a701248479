/*
 * Stand-in for the shop's HTTP API server. It answers every endpoint of the app's
 * Remotly/NetworkServices interfaces under /api/ from the seed data stubs/shop/seed.json (class
 * path), keeps all state in memory and stores uploaded photos in its data folder. Settings:
 * -Dshop.port (default 8080), -Dshop.data (default target/shop-data), -Dshop.pusher.key
 * (default YOUR_PUSHER_APP_KEY), -Dshop.pusher.secret (default shop-pusher-secret).
 */
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubs.pusher.PusherServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {
    static final int PAGE_SIZE = 6;
    private static final List<String> PRODUCT_KEYS = Arrays.asList("id", "name", "image", "images", "description",
            "size", "size_text", "price", "price_after_discount", "discount", "has_discount", "is_active", "max_qty",
            "available_in_barida");
    private static final String DEFAULT_AVATAR = "img:B0BEC5";

    /** A handler answers one endpoint; it returns the reply body (HTTP 200). */
    private interface Handler {
        JsonObject handle(Request r) throws Exception;
    }

    /** Thrown by a handler to answer {"status":false,"msg":...} (HTTP 200, like the shop's API). */
    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Thrown to answer with an HTTP error code. */
    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        int id;
        String phone, password, name = "", email = "", image, code;
        boolean verified;
        long points;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> chat = new ArrayList<>(); // oldest first: type, message, time
    }

    private static final class Order {
        int id;
        User user;
        String status = "pending", date, time, paymentMethod, address, phone, coupon, transactionalId;
        String driverName, driverPhone;
        double lat, lng, productsPrice, delivery, tax, discount, total;
        int quantity;
        long pointsPaid;
        final JsonArray lines = new JsonArray();
    }

    private final HttpServer http;
    private final File dataDir;
    private final String root; // http://127.0.0.1:<port>/
    private final String pusherKey = System.getProperty("shop.pusher.key", "YOUR_PUSHER_APP_KEY");
    private final String pusherSecret = System.getProperty("shop.pusher.secret", "shop-pusher-secret");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private volatile ChatListener chatListener;

    private JsonObject seed;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> offers = new LinkedHashMap<>();
    private final List<JsonObject> areas = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private int nextAddressId = 1;

    private ShopServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
        addRoutes();
        loadSeed();
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(Integer.getInteger("shop.port", 8080),
                new File(System.getProperty("shop.data", "target/shop-data")));
        System.out.println("Shop server stand-in listening at " + server.baseUrl());
        PusherServer pusher = PusherServer.start(Integer.getInteger("pusher.port", 6001), server);
        System.out.println("Pusher stand-in listening at ws://127.0.0.1:" + pusher.getPort());
    }

    /** Starts a server on the port (0 = any free port); uploads go to dataDir/uploads. */
    public static ShopServer start(int port, File dataDir) {
        try {
            ShopServer server = new ShopServer(port, dataDir);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return root + "api/";
    }

    public void stop() {
        http.stop(0);
    }

    public void setChatListener(ChatListener listener) {
        chatListener = listener;
    }

    // ------------------------------------------------------------------ routing

    private void addRoutes() {
        // AuthNetwork
        routes.put("POST auth/login", this::login);
        routes.put("POST auth/phone-check", this::phoneCheck);
        routes.put("POST auth/code-check", this::codeCheck);
        routes.put("POST auth/reset-password", this::resetPassword);
        routes.put("POST auth/register", this::register);
        routes.put("POST me", r -> ok("", userJson(auth(r), r.bearer())));
        routes.put("POST register-verification", this::verification);
        routes.put("POST auth/logout", this::logout);
        // AddressNetwork
        routes.put("GET countries", r -> ok("", spinner(seed.getAsJsonArray("countries"))));
        routes.put("GET cities/{id}", r -> ok("", spinner(children(seed.getAsJsonArray("countries"), r.pathId, "cities"))));
        routes.put("GET areas/{id}", r -> ok("", spinner(children(allCities(), r.pathId, "areas"))));
        routes.put("POST add-new-address", this::addAddress);
        routes.put("GET user-addresses", r -> ok("", addressesJson(auth(r))));
        routes.put("POST update-address/{id}", this::updateAddress);
        routes.put("DELETE user-address-delete/{id}", this::deleteAddress);
        routes.put("GET area", this::deliveryCost);
        // CartNetwork
        routes.put("POST payment-complete", this::paymentComplete);
        routes.put("POST copoun-check", this::couponCheck);
        routes.put("GET user-orders", this::userOrders);
        routes.put("GET user-order-details/{id}", r -> ok("", orderJson(ownOrder(r))));
        routes.put("POST cancle-order/{id}", this::cancelOrder);
        // ChatNetwork
        routes.put("POST chat/send-message", this::sendMessage);
        routes.put("GET chat", this::chat);
        // ProductNetwork
        routes.put("GET home", this::home);
        routes.put("GET products", this::productsPage);
        routes.put("GET product/offers", this::offersPage);
        // UserNetwork
        routes.put("GET setting/contact", r -> ok("", seed.getAsJsonObject("contact")));
        routes.put("POST contact-us", this::contactUs);
        routes.put("POST update-profile", this::updateProfile);
        routes.put("GET notification", this::notifications);
        routes.put("GET multimedia", r -> ok("", seed.getAsJsonObject("media")));
        routes.put("GET news", this::news);
        routes.put("GET wallet-points", this::walletPoints);
        // realtime chat and the shop's admin
        routes.put("POST pusher/auth", this::pusherAuth);
        routes.put("POST admin/chat-reply", this::adminChatReply);
        routes.put("POST admin/order-status", this::adminOrderStatus);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
            } else if (path.startsWith("/uploads/") && !path.contains("..")) {
                File file = new File(new File(dataDir, "uploads"), path.substring(9));
                if (!file.isFile()) throw new HttpError(404, "Not found");
                String name = file.getName().toLowerCase(Locale.ROOT);
                send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
            } else if (path.startsWith("/api/")) {
                Request r = Request.read(ex, path.substring(5));
                Handler handler = routes.get(r.method + " " + r.route);
                if (handler == null) throw new HttpError(404, "Not found");
                JsonObject reply;
                try {
                    reply = handler.handle(r);
                } catch (Fail f) {
                    reply = fail(f.getMessage());
                }
                sendJson(ex, 200, reply);
            } else {
                throw new HttpError(404, "Not found");
            }
        } catch (HttpError e) {
            sendJson(ex, e.code, fail(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, fail("Server error: " + e));
        }
    }

    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("msg", msg);
        return o;
    }

    // ------------------------------------------------------------------ seed data

    private void loadSeed() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                ShopServer.class.getResourceAsStream("/stubs/shop/seed.json"), StandardCharsets.UTF_8)) {
            seed = resolveImages(JsonParser.parseReader(in)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = withDefaults(e.getAsJsonObject());
            products.put(p.get("id").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("offers")) {
            JsonObject o = withDefaults(e.getAsJsonObject());
            JsonArray items = new JsonArray();
            for (JsonElement ref : o.getAsJsonArray("products")) {
                JsonObject item = productJson(products.get(ref.getAsJsonObject().get("product_id").getAsInt()));
                item.add("quantity", ref.getAsJsonObject().get("quantity"));
                items.add(item);
            }
            o.add("products", items);
            offers.put(o.get("id").getAsInt(), o);
        }
        for (JsonElement city : allCities()) {
            for (JsonElement area : city.getAsJsonObject().getAsJsonArray("areas")) areas.add(area.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(s.get("phone").getAsString(), s.get("password").getAsString());
            u.verified = true;
            u.name = s.get("name").getAsString();
            u.email = s.get("email").getAsString();
            u.points = s.get("user_points").getAsLong();
            for (JsonElement a : s.getAsJsonArray("addresses")) {
                JsonObject a1 = a.getAsJsonObject();
                u.addresses.add(address(a1.get("address").getAsString(), a1.get("lat").getAsDouble(), a1.get("lng").getAsDouble()));
            }
            for (JsonElement m : s.getAsJsonArray("chat")) u.chat.add(m.getAsJsonObject());
            for (JsonElement o : s.getAsJsonArray("orders")) seedOrder(u, o.getAsJsonObject());
        }
    }

    private JsonElement resolveImages(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img:")) {
            return new JsonPrimitive(imageUrl(e.getAsString()));
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolveImages(x));
            return a;
        } else if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolveImages(x.getValue()));
            return o;
        }
        return e;
    }

    private String imageUrl(String img) {
        return root + "images/" + img.substring(4) + ".png";
    }

    /** Fills the keys the app needs non-null; discount = price - price_after_discount. */
    private static JsonObject withDefaults(JsonObject p) {
        if (!p.has("size")) p.addProperty("size", "");
        if (!p.has("size_text")) p.addProperty("size_text", "");
        if (!p.has("description")) p.addProperty("description", "");
        if (!p.has("available_in_barida")) p.addProperty("available_in_barida", "false");
        if (!p.has("is_active")) p.addProperty("is_active", 1);
        if (!p.has("max_qty")) p.addProperty("max_qty", 10);
        if (!p.has("images")) {
            JsonArray images = new JsonArray();
            images.add(p.get("image"));
            p.add("images", images);
        }
        double price = p.get("price").getAsDouble();
        if (!p.has("price_after_discount")) p.addProperty("price_after_discount", price);
        p.addProperty("discount", round2(price - p.get("price_after_discount").getAsDouble()));
        return p;
    }

    private JsonArray allCities() {
        JsonArray cities = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("countries")) cities.addAll(c.getAsJsonObject().getAsJsonArray("cities"));
        return cities;
    }

    private static JsonArray children(JsonArray parents, int id, String key) {
        for (JsonElement p : parents) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) return p.getAsJsonObject().getAsJsonArray(key);
        }
        throw new Fail("Not found");
    }

    private static JsonArray spinner(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("name", e.getAsJsonObject().get("name"));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ users and auth

    private User newUser(String phone, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.image = imageUrl(DEFAULT_AVATAR);
        users.add(u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    private User auth(Request r) {
        User u = r.bearer() == null ? null : tokens.get(r.bearer());
        if (u == null) throw new Fail("Unauthenticated");
        return u;
    }

    private String newToken(User u) {
        String token = hex(bytes(20));
        tokens.put(token, u);
        return token;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    /** Makes a new 4-digit code and "sends" it: the SMS line goes to the log. */
    private void sendCode(User u) {
        u.code = String.valueOf(1000 + random.nextInt(9000));
        System.out.println("SMS to " + u.phone + ": " + u.code);
    }

    private JsonObject userJson(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("image", u.image);
        o.addProperty("token", token);
        o.add("addresses", addressesJson(u));
        return o;
    }

    private static String required(Request r, String name) {
        String v = r.get(name);
        if (v == null || v.trim().isEmpty()) throw new Fail("The " + name + " field is required.");
        return v.trim();
    }

    private JsonObject register(Request r) {
        String phone = required(r, "phone"), password = required(r, "password");
        User u = byPhone(phone);
        if (u != null && u.verified) throw new Fail("This phone number is already registered.");
        if (u == null) u = newUser(phone, password);
        u.password = password;
        sendCode(u);
        return ok("Registered. Enter the code sent to your phone.", userJson(u, newToken(u)));
    }

    private JsonObject verification(Request r) {
        User u = auth(r);
        if (u.code == null || !u.code.equals(r.get("code"))) throw new Fail("The code is not correct.");
        u.verified = true;
        u.code = null;
        return ok("Your account is verified.", null);
    }

    private JsonObject login(Request r) {
        String phone = required(r, "phone"), password = required(r, "password");
        User u = byPhone(phone);
        if (u == null || !u.password.equals(password)) throw new Fail("The phone number or the password is not correct.");
        return ok("Logged in.", userJson(u, newToken(u)));
    }

    private JsonObject phoneCheck(Request r) {
        User u = byPhone(required(r, "phone"));
        if (u == null) throw new Fail("No account uses this phone number.");
        sendCode(u);
        return ok("A code was sent to your phone.", null);
    }

    private JsonObject codeCheck(Request r) {
        User u = byPhone(required(r, "phone"));
        if (u == null || u.code == null || !u.code.equals(r.get("code"))) throw new Fail("The code is not correct.");
        u.verified = true;
        u.code = null;
        return ok("The code is correct.", null);
    }

    private JsonObject resetPassword(Request r) {
        String password = required(r, "password");
        User u = byPhone(required(r, "phone"));
        if (u == null) throw new Fail("No account uses this phone number.");
        u.password = password;
        return ok("Your password was changed.", userJson(u, newToken(u)));
    }

    private JsonObject logout(Request r) {
        auth(r);
        tokens.remove(r.bearer());
        JsonObject o = ok("Logged out.", null);
        o.addProperty("data", "Logged out successfully.");
        return o;
    }

    private JsonObject updateProfile(Request r) throws IOException {
        User u = auth(r);
        u.name = required(r, "name");
        u.email = required(r, "email");
        Request.Part image = r.files.get("image");
        if (image != null && image.body.length > 0) {
            String ext = image.fileName.toLowerCase(Locale.ROOT).endsWith(".png")
                    || (image.contentType != null && image.contentType.contains("png")) ? ".png" : ".jpg";
            File dir = new File(dataDir, "uploads");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String name = "user-" + u.id + "-" + System.currentTimeMillis() + ext;
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(image.body);
            }
            u.image = root + "uploads/" + name;
        }
        return ok("Your profile was updated.", userJson(u, r.bearer()));
    }

    private JsonObject walletPoints(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("user_points", auth(r).points);
        return ok("", data);
    }

    // ------------------------------------------------------------------ addresses

    private JsonObject address(String text, double lat, double lng) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextAddressId++);
        a.addProperty("address", text);
        a.addProperty("lat", lat);
        a.addProperty("lng", lng);
        return a;
    }

    private static JsonArray addressesJson(User u) {
        JsonArray a = new JsonArray();
        for (JsonObject o : u.addresses) a.add(o.deepCopy());
        return a;
    }

    private JsonObject ownAddress(User u, int id) {
        for (JsonObject a : u.addresses) {
            if (a.get("id").getAsInt() == id) return a;
        }
        throw new Fail("Address not found.");
    }

    private static double number(Request r, String name) {
        try {
            return Double.parseDouble(required(r, name));
        } catch (NumberFormatException e) {
            throw new Fail("The " + name + " field must be a number.");
        }
    }

    private JsonObject addAddress(Request r) {
        User u = auth(r);
        u.addresses.add(address(required(r, "address"), number(r, "lat"), number(r, "lng")));
        return ok("The address was added.", userJson(u, r.bearer()));
    }

    private JsonObject updateAddress(Request r) {
        User u = auth(r);
        JsonObject a = ownAddress(u, r.pathId);
        a.addProperty("address", required(r, "address"));
        a.addProperty("lat", number(r, "lat"));
        a.addProperty("lng", number(r, "lng"));
        return ok("The address was updated.", userJson(u, r.bearer()));
    }

    private JsonObject deleteAddress(Request r) {
        User u = auth(r);
        u.addresses.remove(ownAddress(u, r.pathId));
        JsonObject o = ok("The address was deleted.", null);
        o.addProperty("data", "The address was deleted.");
        return o;
    }

    private JsonObject nearestArea(double lat, double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject a : areas) {
            double dLat = a.get("lat").getAsDouble() - lat, dLng = a.get("lng").getAsDouble() - lng;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = a;
            }
        }
        if (best == null) throw new Fail("We do not deliver to this place.");
        return best;
    }

    /** No "status" on success (the app takes a null status as success), only "delivery_cost". */
    private JsonObject deliveryCost(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("delivery_cost", String.valueOf(nearestArea(number(r, "lat"), number(r, "lng")).get("delivery_cost").getAsDouble()));
        return o;
    }

    // ------------------------------------------------------------------ catalogue

    private static JsonObject productJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String key : PRODUCT_KEYS) {
            if (p.has(key)) o.add(key, p.get(key).deepCopy());
        }
        return o;
    }

    private static JsonObject categoryJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        o.add("image", c.get("image"));
        o.add("sub_categories", c.get("sub_categories").deepCopy());
        return o;
    }

    private static JsonObject page(String key, List<JsonObject> all, Request r) {
        return page(key, all, r, PAGE_SIZE);
    }

    private static JsonObject page(String key, List<JsonObject> all, Request r, int size) {
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int page = 1;
        try {
            if (r.get("page") != null) page = Math.max(1, Integer.parseInt(r.get("page")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject paginate = new JsonObject();
        paginate.addProperty("current_page", page);
        paginate.addProperty("total_pages", pages);
        JsonObject data = new JsonObject();
        data.add(key, items);
        data.add("paginate", paginate);
        return data;
    }

    private JsonObject home(Request r) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = categoryJson(e.getAsJsonObject());
            JsonArray list = new JsonArray();
            for (JsonObject p : products.values()) {
                if (p.get("category_id").getAsInt() == c.get("id").getAsInt() && list.size() < 10) list.add(productJson(p));
            }
            c.add("products", list);
            categories.add(c);
        }
        JsonArray sliders = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sliders")) {
            JsonObject s = new JsonObject();
            s.add("image", e.getAsJsonObject().get("image"));
            if (e.getAsJsonObject().has("product_id")) {
                s.add("product_id", productJson(products.get(e.getAsJsonObject().get("product_id").getAsInt())));
            }
            sliders.add(s);
        }
        JsonObject data = new JsonObject();
        data.add("categories", categories);
        data.add("sliders", sliders);
        data.add("setting", seed.get("setting"));
        return ok("", data);
    }

    /** Filters: category_id, and any number of sub_category_id (none = the whole category). */
    private JsonObject productsPage(Request r) {
        String category = r.get("category_id");
        List<String> subs = r.all("sub_category_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (category != null && !category.equals(p.get("category_id").getAsString())) continue;
            if (!subs.isEmpty() && !subs.contains(p.get("sub_category_id").getAsString())) continue;
            list.add(productJson(p));
        }
        return ok("", page("items", list, r));
    }

    private JsonObject offersPage(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : offers.values()) {
            JsonObject item = productJson(o);
            item.add("products", o.get("products").deepCopy());
            list.add(item);
        }
        return ok("", page("items", list, r));
    }

    private JsonObject news(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("news")) list.add(e.getAsJsonObject());
        JsonObject data = page("news", list, r);
        data.addProperty("slider", !list.isEmpty());
        return ok("", data);
    }

    private JsonObject notifications(Request r) {
        auth(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("notifications")) list.add(e.getAsJsonObject());
        // one-line rows: a page of 15 fills a phone screen, so scrolling can reach the next page
        return ok("", page("notifications", list, r, 15));
    }

    private JsonObject contactUs(Request r) {
        JsonObject m = new JsonObject();
        for (String key : new String[]{"name", "email", "phone", "message"}) m.addProperty(key, required(r, key));
        contactMessages.add(m);
        JsonObject o = ok("Your message was sent.", null);
        o.addProperty("data", "Your message was sent. We will contact you soon.");
        return o;
    }

    private JsonObject couponCheck(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("copoun_value", couponValue(required(r, "code")));
        return ok("The coupon is valid.", data);
    }

    private long couponValue(String code) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject().get("value").getAsLong();
            }
        }
        throw new Fail("The coupon is not valid.");
    }

    // ------------------------------------------------------------------ orders

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Prices the lines from the catalogue, checks the shop's limits and fills the totals. */
    private Order priceOrder(User u, List<String> ids, List<String> qtys, String coupon, double lat, double lng) {
        if (ids.isEmpty() || ids.size() != qtys.size()) throw new Fail("The cart is empty.");
        Order o = new Order();
        o.user = u;
        for (int i = 0; i < ids.size(); i++) {
            int id, qty;
            try {
                id = Integer.parseInt(ids.get(i).trim());
                qty = Integer.parseInt(qtys.get(i).trim());
            } catch (NumberFormatException e) {
                throw new Fail("The cart is not valid.");
            }
            JsonObject p = products.containsKey(id) ? products.get(id) : offers.get(id);
            if (p == null) throw new Fail("Product " + id + " is not available.");
            if (qty <= 0) throw new Fail("The quantity of " + p.get("name").getAsString() + " is not valid.");
            double unit = p.get(p.get("has_discount").getAsInt() == 1 ? "price_after_discount" : "price").getAsDouble();
            JsonObject line = new JsonObject();
            line.add("id", p.get("id"));
            line.add("name", p.get("name"));
            line.add("size", p.get("size"));
            line.add("image", p.get("image"));
            line.addProperty("price", unit);
            line.addProperty("quantity", qty);
            o.lines.add(line);
            o.productsPrice += unit * qty;
            o.quantity += qty;
        }
        JsonObject setting = seed.getAsJsonObject("setting");
        int minQty = Integer.parseInt(setting.get("product_qty").getAsString());
        if (o.quantity < minQty) throw new Fail("An order needs at least " + minQty + " items.");
        double minPrice = Double.parseDouble(setting.get("order_price").getAsString());
        if (o.productsPrice < minPrice) throw new Fail("An order must cost at least " + minPrice + ".");
        o.productsPrice = round2(o.productsPrice);
        if (coupon != null && !coupon.trim().isEmpty()) {
            o.coupon = coupon.trim();
            o.discount = round2(couponValue(coupon) * o.productsPrice / 100.0);
        }
        o.delivery = o.productsPrice >= Double.parseDouble(setting.get("delivery_limit").getAsString())
                ? 0 : nearestArea(lat, lng).get("delivery_cost").getAsDouble();
        o.tax = round2(seed.getAsJsonObject("contact").get("tax_value").getAsDouble() * (o.productsPrice - o.discount) / 100.0);
        o.total = round2(o.productsPrice + o.delivery + o.tax - o.discount);
        o.lat = lat;
        o.lng = lng;
        return o;
    }

    private void seedOrder(User u, JsonObject s) {
        List<String> ids = new ArrayList<>(), qtys = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("product_id")) ids.add(e.getAsString());
        for (JsonElement e : s.getAsJsonArray("product_qty")) qtys.add(e.getAsString());
        Order o = priceOrder(u, ids, qtys, null, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
        o.status = s.get("status").getAsString();
        o.date = s.get("date").getAsString();
        o.time = s.get("time").getAsString();
        o.paymentMethod = s.get("payment_method").getAsString();
        o.address = s.get("address").getAsString();
        o.phone = s.get("phone").getAsString();
        if (s.has("driver_name")) o.driverName = s.get("driver_name").getAsString();
        if (s.has("driver_phone")) o.driverPhone = s.get("driver_phone").getAsString();
        o.id = orders.size() + 1;
        orders.add(o);
    }

    private JsonObject paymentComplete(Request r) {
        User u = auth(r);
        String method = required(r, "payment_method");
        if (!Arrays.asList("on_delivery", "wallet", "electronic").contains(method)) throw new Fail("Choose a payment method.");
        Order o = priceOrder(u, r.all("product_id[]"), r.all("product_qty[]"), r.get("coupon"), number(r, "lat"), number(r, "lng"));
        if (method.equals("wallet")) {
            long cost = (long) Math.ceil(o.total);
            if (u.points < cost) throw new Fail("Your wallet points do not cover this order.");
            u.points -= cost;
            o.pointsPaid = cost;
        }
        o.paymentMethod = method;
        o.address = required(r, "address");
        o.phone = r.get("phone");
        o.transactionalId = r.get("transactional_id");
        Date now = new Date();
        o.date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now);
        o.time = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now);
        o.id = orders.size() + 1;
        orders.add(o);
        JsonObject data = orderJson(o);
        data.addProperty("success_message", "Your order " + o.id + " was placed.");
        return ok("Your order was placed.", data);
    }

    private JsonObject orderJson(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("status", o.status);
        if (o.status.equals("cancelled") || o.status.equals("cancellation_request")) d.addProperty("cancel_status", o.status);
        d.addProperty("date", o.date);
        d.addProperty("time", o.time);
        d.addProperty("payment_method", o.paymentMethod);
        d.addProperty("address", o.address);
        d.addProperty("lat", o.lat);
        d.addProperty("lng", o.lng);
        d.add("products", o.lines.deepCopy());
        d.addProperty("products_price", o.productsPrice);
        d.addProperty("delivery", o.delivery);
        d.addProperty("tax", o.tax);
        d.addProperty("discount", o.discount);
        d.addProperty("total", o.total);
        d.addProperty("driver_name", o.driverName);
        d.addProperty("driver_phone", o.driverPhone);
        return d;
    }

    private Order ownOrder(Request r) {
        User u = auth(r);
        for (Order o : orders) {
            if (o.id == r.pathId && o.user == u) return o;
        }
        throw new Fail("Order not found.");
    }

    /** Newest first. */
    private JsonObject userOrders(Request r) {
        User u = auth(r);
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user != u) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("status", o.status);
            row.addProperty("date", o.date);
            row.addProperty("time", o.time);
            row.addProperty("price", o.total);
            row.addProperty("quantity", o.quantity);
            list.add(row);
        }
        return ok("", page("orders", list, r));
    }

    private JsonObject cancelOrder(Request r) {
        Order o = ownOrder(r);
        if (!"cancelled".equals(r.get("status"))) throw new Fail("Unknown status.");
        if (!o.status.equals("pending")) throw new Fail("Only a pending order can be cancelled.");
        o.status = "cancelled";
        o.user.points += o.pointsPaid;
        o.pointsPaid = 0;
        return ok("Your order was cancelled.", null);
    }

    // ------------------------------------------------------------------ chat

    private JsonObject sendMessage(Request r) {
        User u = auth(r);
        JsonObject m = new JsonObject();
        m.addProperty("type", "me");
        m.addProperty("message", required(r, "message"));
        m.addProperty("time", System.currentTimeMillis());
        u.chat.add(m);
        return ok("Your message was sent.", null);
    }

    /** The chat id is the user's id; messages newest first (the app reverses them). */
    private JsonObject chat(Request r) {
        User u = auth(r);
        JsonArray messages = new JsonArray();
        for (int i = u.chat.size() - 1; i >= 0; i--) {
            JsonObject m = u.chat.get(i).deepCopy();
            if (m.get("type").getAsString().equals("me")) m.addProperty("image", u.image);
            messages.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("chat_id", u.id);
        data.add("messages", messages);
        return ok("", data);
    }

    /** Pusher private-channel auth: only the user's own "private-chat.<chatId>" channel. */
    private JsonObject pusherAuth(Request r) throws Exception {
        User u = r.bearer() == null ? null : tokens.get(r.bearer());
        String socketId = r.get("socket_id"), channel = r.get("channel_name");
        if (u == null || socketId == null || !("private-chat." + u.id).equals(channel)) {
            throw new HttpError(403, "Forbidden");
        }
        JsonObject o = new JsonObject();
        o.addProperty("auth", pusherAuth(socketId, channel));
        return o;
    }

    /** The auth string of a private channel for a socket: key:hex(HMAC-SHA256(socket_id:channel)). */
    public String pusherAuth(String socketId, String channel) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(pusherSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return pusherKey + ":" + hex(mac.doFinal((socketId + ":" + channel).getBytes(StandardCharsets.UTF_8)));
    }

    /** The shop admin answers a user (form or query: phone or user_id, message). */
    private JsonObject adminChatReply(Request r) {
        User u = r.get("user_id") != null ? null : byPhone(required(r, "phone"));
        if (u == null) {
            for (User x : users) {
                if (String.valueOf(x.id).equals(r.get("user_id"))) u = x;
            }
        }
        if (u == null) throw new Fail("User not found.");
        String text = required(r, "message");
        long time = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("type", "admin");
        m.addProperty("message", text);
        m.addProperty("time", time);
        u.chat.add(m);
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("time", time);
        JsonObject event = new JsonObject();
        event.addProperty("user", "admin");
        event.add("message", message);
        ChatListener listener = chatListener;
        if (listener != null) listener.onAdminReply(u.id, gson.toJson(event));
        JsonObject data = new JsonObject();
        data.addProperty("chat_id", u.id);
        return ok("The reply was sent.", data);
    }

    /** The shop admin moves an order on (form or query: id, status; driver_name and driver_phone optional). */
    private JsonObject adminOrderStatus(Request r) {
        int id = (int) number(r, "id");
        for (Order o : orders) {
            if (o.id == id) {
                o.status = required(r, "status");
                if (r.get("driver_name") != null) o.driverName = r.get("driver_name");
                if (r.get("driver_phone") != null) o.driverPhone = r.get("driver_phone");
                return ok("The order was updated.", orderJson(o));
            }
        }
        throw new Fail("Order not found.");
    }

    // ------------------------------------------------------------------ helpers

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** A solid 240x240 PNG of the colour RRGGBB. */
    private byte[] png(String rgb) throws IOException {
        if (!rgb.matches("[0-9A-Fa-f]{6}")) throw new HttpError(404, "Not found");
        byte[] cached = pngs.get(rgb);
        if (cached != null) return cached;
        int size = 240;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Integer.parseInt(rgb, 16));
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        pngs.put(rgb, out.toByteArray());
        return out.toByteArray();
    }
}
