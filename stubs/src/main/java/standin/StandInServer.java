/*
 * Stand-in for the app's own backend server, which can't be had: a small working replacement on
 * NanoHTTPD that answers the paths RemoteApi's callers use, with the form fields RemoteApi sends
 * and JSON shaped as the beans read it ({"code":0,"message":"...","data":...}; 0 is success, 4 a
 * login that expired, 6 a disabled account). Its state lives in memory, seeded from the data file
 * standin/catalogue.json. It also stands in for the SMS gateway: each code it sends is printed on
 * standard output and kept for lastCode(mobile).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

public class StandInServer extends NanoHTTPD {
    /** The system property that HttpHelp reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "qizx.baseUrl";

    public interface Route {
        Object handle(Call call) throws Failure;
    }

    /** A refused request: answered with its code and message and no data. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form fields and uploaded files, and the user its token names. */
    public class Call {
        final Map<String, String> params;
        final Map<String, String> files;

        Call(Map<String, String> params, Map<String, String> files) {
            this.params = params;
            this.files = files;
        }

        /** The field's value, or "" when it wasn't sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The field's value; a missing or empty one is refused with the message given. */
        public String need(String name, String message) throws Failure {
            String value = param(name);
            if (value.isEmpty()) throw new Failure(1, message);
            return value;
        }

        /** The user whose token the request carries: code 4 when none is, 6 when disabled. */
        public JsonObject user() throws Failure {
            String mobile = tokens.get(param("token"));
            if (mobile == null) throw new Failure(4, "登录状态已过期，请重新登录");
            JsonObject user = users.get(mobile);
            if (user.has("disabled") && user.get("disabled").getAsBoolean()) throw new Failure(6, "账号已被禁用");
            return user;
        }
    }

    /** A route's answer sent as bare text, outside the JSON envelope. */
    static final class Plain {
        final String text;

        Plain(String text) {
            this.text = text;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final JsonObject catalogue;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public StandInServer(int port) {
        super("127.0.0.1", port);
        catalogue = new JsonParser().parse(new InputStreamReader(
                StandInServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : catalogue.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            copy.addProperty("password", md5(copy.get("password").getAsString()));
            if (copy.has("paypassword")) copy.addProperty("paypassword", md5(copy.get("paypassword").getAsString()));
            users.put(copy.get("mobile").getAsString(), copy);
        }
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        EducationRoutes.register(this);
        ShopRoutes.register(this);
        HappyRoutes.register(this);
        MyRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Starts a stand-in on a free port of this machine and points the app's base URL at it. */
    public static StandInServer startOnFreePort() throws IOException {
        StandInServer server = new StandInServer(0);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("stand-in server at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /** The last verification code sent to the mobile number, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves a plain HTML page at /page/name and gives the address without its scheme, as the app's web views prepend "http://". */
    String page(String name, String title, String body) {
        pages.put(name, "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>");
        return "127.0.0.1:" + getListeningPort() + "/page/" + name;
    }

    synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stand-in SMS] verification code for " + mobile + ": " + code);
        return code;
    }

    /** Checks a typed code against the last one sent to the number; a used code can't be used again. */
    void checkCode(String mobile, String typed) throws Failure {
        if (typed.isEmpty()) throw new Failure(1, "请输入验证码");
        if (!typed.equals(codes.get(mobile))) throw new Failure(1, "验证码错误");
        codes.remove(mobile);
    }

    synchronized String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return token;
    }

    synchronized int nextId() {
        return nextId++;
    }

    /** A copy of a catalogue section, so that callers can't change the seed. */
    JsonArray section(String name) {
        JsonArray array = catalogue.getAsJsonArray(name);
        return array == null ? new JsonArray() : array.deepCopy();
    }

    /** A list that the user keeps (cart, orders, addresses...), made on first use. */
    static JsonArray owned(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    static double balance(JsonObject user) {
        return user.has("balance") ? user.get("balance").getAsDouble() : 0;
    }

    /**
     * Changes the user's balance by the amount (negative to pay) and lists the change among the
     * user's transactions, shaped as TransactionRecordBean reads them.
     */
    static void transaction(JsonObject user, String title, String gtype, double amount) {
        user.addProperty("balance", Math.round((balance(user) + amount) * 100) / 100.0);
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("gtype", gtype);
        record.addProperty("moneys", String.format("%.2f", Math.abs(amount)));
        record.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        owned(user, "transactions").add(record);
    }

    /** Keeps a search keyword in the user's history of that search type, newest first, once each. */
    static void remember(JsonObject user, String type, String keyword) {
        if (user == null || keyword.isEmpty()) return;
        JsonArray history = history(user, type);
        history.remove(new com.google.gson.JsonPrimitive(keyword));
        JsonArray updated = new JsonArray();
        updated.add(keyword);
        updated.addAll(history);
        user.getAsJsonObject("history").add(type, updated);
    }

    /** The user's search history of that type (a live list). */
    static JsonArray history(JsonObject user, String type) {
        if (!user.has("history")) user.add("history", new JsonObject());
        JsonObject all = user.getAsJsonObject("history");
        if (!all.has(type)) all.add(type, new JsonArray());
        return all.getAsJsonArray(type);
    }

    /** One page (1-based) of the items, size items a page. */
    static JsonArray page(JsonArray items, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < items.size() && slice.size() < size; i++) slice.add(items.get(i));
        return slice;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A sent password matches a stored hash when it is the hash itself (the app hashes at login) or hashes to it. */
    static boolean passwordMatches(String stored, String sent) {
        return stored.equalsIgnoreCase(sent) || stored.equals(md5(sent));
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().replaceAll("^/+", "");
        if (path.startsWith("page/") && pages.containsKey(path.substring(5))) {
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", pages.get(path.substring(5)));
        }
        Map<String, String> files = new HashMap<>();
        // OkHttp sends multipart text fields as UTF-8 without naming a charset; NanoHTTPD would read them as ASCII
        String type = session.getHeaders().get("content-type");
        if (type != null && type.startsWith("multipart/form-data") && !type.contains("charset")) {
            session.getHeaders().put("content-type", type + "; charset=UTF-8");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            session.parseBody(files);
            Route route = routes.get(path);
            if (route == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such path: " + path);
            }
            Object data;
            synchronized (this) {
                data = route.handle(new Call(session.getParms(), files));
            }
            if (data instanceof Plain) return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, ((Plain) data).text);
            body.put("code", 0);
            body.put("message", "成功");
            body.put("data", data);
        } catch (Failure failure) {
            body.put("code", failure.code);
            body.put("message", failure.getMessage());
            body.put("data", null);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(body));
    }
}
