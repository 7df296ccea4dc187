/*
 * Runs an HTTP server whose single context sends every request to handle, which reads the body and
 * passes it to the synchronized route. A RuntimeException thrown there becomes status_code 400 in
 * an HTTP 200 reply, and a null from route becomes HTTP 404. Route and the test accessors share
 * the instance lock, so the in-memory maps change one request at a time, and the collection
 * accessors return copies. The seed arrays load once when start builds the server, which fails at
 * once if one is missing. Tokens from authenticate are kept per user and checked by authorised,
 * for form calls and JSON bodies alike.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the one server behind JaldeliaApi and JaldeliaUtils.baseUrl),
 * written from the app's own calls, since the real server is not available. It keeps everything in
 * memory; the events, the college standings and the treasures come from seed files in
 * stubs/resources/stubserver/.
 *
 * Every reply is HTTP 200 with a JSON object {"status_code": int, "message": ...}, as the app reads
 * status_code and message from the body; failures carry another status_code and an error text in
 * message. Unknown paths get HTTP 404. Calls that carry user_id and user_token are refused
 * (status_code 401) unless the token was issued to that user by /auth/app.
 *
 * Endpoints (form fields, or a JSON body where noted) and the "message" of a success:
 *   GET  /events/details                  list of events (Event's fields: event_id, event_name, ...)
 *   POST /user/events/details             user_id, user_token: the events the user registered for
 *   POST /user/register                   user_name, user_password, user_email, user_fullname, ...:
 *                                         "Registered" (409 if the e-mail or user name is taken)
 *   POST /auth/app                        user_email, user_pass: a fresh token, plus "user_id"
 *   POST /events/register, /unregister    user_token, event_id, user_id
 *   POST /tshirt/qr, /pr/qr               user_id, user_token: base64 PNG of the user's QR code
 *   POST /user/fcm/add                    user_id, user_token, fcm_id: stores the push token
 *   POST /tshirt/register                 JSON body with user_id, user_token and the choice (stored)
 *   POST /QA/user/response                JSON body with user_id, user_token and the answers (stored)
 *   POST /user/updategamescore            user_id, user_token, user_score, user_level, game_name
 *   POST /games/leaderboard               user_id, count, game_name: top `count` high scores,
 *                                         [{"user_rank": "1", "user_fullname", "high_score"}]
 *   GET  /scoreboard/getScoreBoard        [{"college_rank", "college_name", "college_points"}] by points
 *   POST /treasure/list                   user_token, user_id: [{"tr_id", "tr_lat", "tr_long"}] not yet
 *                                         found by the user
 *   POST /treasure/get                    user_token, user_id, tr_id: records the find
 *                                         (404 unknown treasure, 409 already found)
 *   GET  /treasure/leaderboard            [{"user_rank", "user_name", "user_score"}] by finds
 */
public final class ApiServer {

    /** The calls that carry user_id and user_token. */
    private static final Set<String> USER_CALLS = new HashSet<>(Arrays.asList("/user/events/details",
            "/events/register", "/events/unregister", "/tshirt/qr", "/pr/qr", "/user/fcm/add",
            "/user/updategamescore", "/treasure/list", "/treasure/get"));

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    private final JsonArray events;
    private final JsonArray colleges;
    private final JsonArray treasures;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> registrations = new HashMap<>();
    private final Map<Integer, String> fcmTokens = new HashMap<>();
    private final List<JsonObject> tshirtRequests = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** game name -> user id -> high score */
    private final Map<String, Map<Integer, Integer>> highScores = new HashMap<>();
    /** user id -> treasure ids in the order found */
    private final Map<Integer, Set<Integer>> finds = new LinkedHashMap<>();

    private static final class User {
        int id;
        String name;
        String email;
        String password;
        String fullName;
        Map<String, String> details;
        Set<String> tokens = new HashSet<>();
    }

    private ApiServer(HttpServer server) {
        this.server = server;
        events = seed("events.json");
        colleges = seed("colleges.json");
        treasures = seed("treasures.json");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(api.baseUrl());
    }

    // ---- what reached the server, for tests ----

    /** The push token last sent for the user, or null. */
    public synchronized String fcmToken(int userId) {
        return fcmTokens.get(userId);
    }

    /** Ids of the events the user is registered for. */
    public synchronized Set<Integer> registeredEvents(int userId) {
        return new HashSet<>(registrations.getOrDefault(userId, new HashSet<>()));
    }

    /** The T-shirt request bodies, in order of arrival. */
    public synchronized List<JsonObject> tshirtRequests() {
        return new ArrayList<>(tshirtRequests);
    }

    /** The feedback bodies, in order of arrival. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The user's high score in the game, or null if none was posted. */
    public synchronized Integer highScore(int userId, String game) {
        return highScores.getOrDefault(game, new HashMap<>()).get(userId);
    }

    /** Ids of the treasures the user has found. */
    public synchronized Set<Integer> treasuresFound(int userId) {
        return new HashSet<>(finds.getOrDefault(userId, new HashSet<>()));
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            reply = route(method, path, body);
        } catch (RuntimeException e) {
            reply = status(400, "Bad request: " + e.getMessage());
        }
        if (reply == null) {
            send(exchange, 404, status(404, "No such endpoint").toString());
        } else {
            send(exchange, 200, reply.toString());
        }
    }

    private synchronized JsonObject route(String method, String path, byte[] body) {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && path.equals("/events/details")) return ok(events.deepCopy());
        if (get && path.equals("/scoreboard/getScoreBoard")) return collegeScoreBoard();
        if (get && path.equals("/treasure/leaderboard")) return treasureLeaderboard();
        if (!post) return null;
        if (path.equals("/tshirt/register")) return storeBody(parseJson(body), tshirtRequests, "T-shirt registered");
        if (path.equals("/QA/user/response")) return storeBody(parseJson(body), feedback, "Feedback recorded");
        Map<String, String> form = parseForm(body);
        switch (path) {
            case "/user/register": return register(form);
            case "/auth/app": return authenticate(form.get("user_email"), form.get("user_pass"));
            case "/games/leaderboard": return gameLeaderboard(form.get("game_name"), toInt(form.get("count")));
            default: break;
        }
        if (!USER_CALLS.contains(path)) return null;
        User user = authorised(form);
        if (user == null) return status(401, "Invalid user id or token");
        switch (path) {
            case "/user/events/details": return registeredEvents(user);
            case "/events/register": return setRegistered(user, toInt(form.get("event_id")), true);
            case "/events/unregister": return setRegistered(user, toInt(form.get("event_id")), false);
            case "/tshirt/qr": return qr(user, "TSHIRT");
            case "/pr/qr": return qr(user, "PR");
            case "/user/fcm/add": return storeFcm(user, form.get("fcm_id"));
            case "/user/updategamescore": return storeScore(user, form);
            case "/treasure/list": return treasureList(user);
            default: return treasureFound(user, toInt(form.get("tr_id")));
        }
    }

    private JsonObject register(Map<String, String> form) {
        String email = form.getOrDefault("user_email", "").trim();
        String name = form.getOrDefault("user_name", "").trim();
        String password = form.getOrDefault("user_password", "");
        if (email.isEmpty() || name.isEmpty() || password.isEmpty()) {
            return status(400, "user_name, user_email and user_password are required");
        }
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email) || u.name.equalsIgnoreCase(name)) {
                return status(409, "User already registered");
            }
        }
        User user = new User();
        user.id = users.size() + 1;
        user.name = name;
        user.email = email;
        user.password = password;
        user.fullName = form.getOrDefault("user_fullname", name);
        user.details = new HashMap<>(form);
        user.details.remove("user_password");
        users.put(user.id, user);
        return status(200, "Registered");
    }

    private JsonObject authenticate(String email, String password) {
        for (User u : users.values()) {
            if (email != null && u.email.equalsIgnoreCase(email.trim()) && u.password.equals(password)) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) token.append(String.format("%02x", b));
                u.tokens.add(token.toString());
                JsonObject reply = status(200, token.toString());
                reply.addProperty("user_id", u.id);
                return reply;
            }
        }
        return status(401, "Invalid e-mail or password");
    }

    private User authorised(Map<String, String> form) {
        Integer id = toInt(form.get("user_id"));
        User user = id == null ? null : users.get(id);
        return user != null && user.tokens.contains(form.get("user_token")) ? user : null;
    }

    private JsonObject registeredEvents(User user) {
        Set<Integer> ids = registrations.getOrDefault(user.id, new HashSet<>());
        JsonArray list = new JsonArray();
        for (JsonElement e : events) {
            if (ids.contains(e.getAsJsonObject().get("event_id").getAsInt())) list.add(e.deepCopy());
        }
        return ok(list);
    }

    private JsonObject setRegistered(User user, Integer eventId, boolean register) {
        if (eventId == null || findById(events, "event_id", eventId) == null) {
            return status(404, "No such event");
        }
        Set<Integer> ids = registrations.computeIfAbsent(user.id, k -> new HashSet<>());
        if (register) ids.add(eventId); else ids.remove(eventId);
        return status(200, register ? "Registered for the event" : "Unregistered from the event");
    }

    private JsonObject qr(User user, String kind) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(kind + ":" + user.id + ":" + user.email,
                    BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return status(200, Base64.getEncoder().encodeToString(png.toByteArray()));
        } catch (WriterException | IOException e) {
            return status(500, "QR generation failed");
        }
    }

    private JsonObject storeFcm(User user, String fcmId) {
        if (fcmId == null || fcmId.isEmpty()) return status(400, "fcm_id is required");
        fcmTokens.put(user.id, fcmId);
        return status(200, "Push token registered");
    }

    private JsonObject storeBody(JsonObject body, List<JsonObject> store, String done) {
        Map<String, String> ids = new HashMap<>();
        if (body.has("user_id")) ids.put("user_id", body.get("user_id").getAsString());
        if (body.has("user_token")) ids.put("user_token", body.get("user_token").getAsString());
        User user = authorised(ids);
        if (user == null) return status(401, "Invalid user id or token");
        if (store == tshirtRequests) {
            for (JsonObject r : tshirtRequests) {
                if (r.get("user_id").getAsInt() == user.id) return status(409, "T-shirt already registered");
            }
        }
        store.add(body);
        return status(200, done);
    }

    private JsonObject storeScore(User user, Map<String, String> form) {
        Integer score = toInt(form.get("user_score"));
        String game = form.get("game_name");
        if (score == null || game == null || game.isEmpty()) return status(400, "user_score and game_name are required");
        highScores.computeIfAbsent(game, k -> new HashMap<>()).merge(user.id, score, Math::max);
        return status(200, "Score updated");
    }

    private JsonObject gameLeaderboard(String game, Integer count) {
        List<Map.Entry<Integer, Integer>> rows = new ArrayList<>(highScores.getOrDefault(game, new HashMap<>()).entrySet());
        rows.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size() && (count == null || i < count); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("user_rank", String.valueOf(i + 1));
            row.addProperty("user_fullname", users.get(rows.get(i).getKey()).fullName);
            row.addProperty("high_score", rows.get(i).getValue());
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject collegeScoreBoard() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : colleges) rows.add(e.getAsJsonObject().deepCopy());
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("college_points").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("college_rank", i + 1);
            list.add(rows.get(i));
        }
        return ok(list);
    }

    private JsonObject treasureList(User user) {
        Set<Integer> found = finds.getOrDefault(user.id, new HashSet<>());
        JsonArray list = new JsonArray();
        for (JsonElement e : treasures) {
            if (!found.contains(e.getAsJsonObject().get("tr_id").getAsInt())) list.add(e.deepCopy());
        }
        return ok(list);
    }

    private JsonObject treasureFound(User user, Integer treasureId) {
        if (treasureId == null || findById(treasures, "tr_id", treasureId) == null) {
            return status(404, "No such treasure");
        }
        if (!finds.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(treasureId)) {
            return status(409, "Treasure already found");
        }
        return status(200, "Treasure found");
    }

    private JsonObject treasureLeaderboard() {
        // finds keeps users in the order of their first find; the stable sort keeps that order on ties
        List<Map.Entry<Integer, Set<Integer>>> rows = new ArrayList<>(finds.entrySet());
        rows.removeIf(r -> r.getValue().isEmpty());
        rows.sort(Comparator.comparingInt((Map.Entry<Integer, Set<Integer>> r) -> r.getValue().size()).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("user_rank", i + 1);
            row.addProperty("user_name", users.get(rows.get(i).getKey()).name);
            row.addProperty("user_score", rows.get(i).getValue().size());
            list.add(row);
        }
        return ok(list);
    }

    // ---- helpers ----

    private static JsonObject status(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject ok(JsonArray message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.add("message", message);
        return reply;
    }

    private static JsonObject findById(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray seed(String name) {
        InputStream in = ApiServer.class.getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("missing seed resource stubserver/" + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject parseJson(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
