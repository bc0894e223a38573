/*
 * STAND-IN for the remote document service (the app's base URL + "api/"), which can't be had here.
 * A small HTTP server on 127.0.0.1 built on the JDK's com.sun.net.httpserver, answering the three
 * endpoints the app calls (app.network.api.TokenApi and QuiverApi) from the data in
 * stubs/service/data.json: people with password and optional one-time code, their folders and files,
 * and the QR values of documents. Every answer is computed from that data and the request; tokens are
 * issued at random per sign-in and kept in memory; a scanned QR value quivers its document in memory.
 *
 *   POST /api/token                                   TokenRequest body, optional X-OTP header
 *   GET  /api/v2/people/{personId}/quiverItems/{id}   ?offset&limit&sortDescending&sortField, bearer token
 *   POST /api/people/{personId}/qrCode                {latitude, longitude, qrCodeValue}, bearer token
 *
 * Errors answer {"error", "error_description"}. Run: java -cp <classes>:<gson> service.QuiverServiceStub [port]
 * and start the app with -Dsyvenia.baseUrl=<printed base URL>.
 */
package service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QuiverServiceStub {
    /** Optional path of another data file; by default stubs/service/data.json is used. */
    public static final String DATA_PROPERTY = "syvenia.stub.data";
    private static final String DATA_PATH = "stubs/service/data.json";
    private static final long TOP_FOLDER = -1L;
    private static final Pattern LIST = Pattern.compile("/api/v2/people/([^/]+)/quiverItems/([^/]+)/?");
    private static final Pattern QR_CODE = Pattern.compile("/api/people/([^/]+)/qrCode/?");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> clients = new HashMap<>();
    private final List<Person> people = new ArrayList<>();
    private final Map<String, Person> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private static final class Person {
        String username, password, otp, userId, personId;
        final Map<Long, Item> folders = new HashMap<>();
        final Map<String, Item> documentsByQr = new HashMap<>();
    }

    private static final class Item {
        long id, parentId, length;
        String name, modified, qr;
        boolean folder;
        volatile boolean quivered;
        final List<Item> children = new ArrayList<>();
    }

    /** Thrown by the handlers; answered as {"error", "error_description"} with the status. */
    private static final class Failure extends RuntimeException {
        final int status;
        final String error;

        Failure(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    private QuiverServiceStub(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "quiver-service-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a fresh server (data reloaded, no tokens) on 127.0.0.1; port 0 picks a free port. */
    public static QuiverServiceStub start(int port) throws IOException {
        return new QuiverServiceStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's base URL setting, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        QuiverServiceStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
    }

    // ---- data ----

    private void load() throws IOException {
        JsonObject root;
        try (Reader reader = openData()) {
            root = gson.fromJson(reader, JsonObject.class);
        }
        for (JsonElement c : root.getAsJsonArray("clients")) {
            clients.put(c.getAsJsonObject().get("clientId").getAsString(), c.getAsJsonObject().get("clientSecret").getAsString());
        }
        for (JsonElement p : root.getAsJsonArray("people")) {
            JsonObject o = p.getAsJsonObject();
            Person person = new Person();
            person.username = o.get("username").getAsString();
            person.password = o.get("password").getAsString();
            person.otp = o.has("otp") ? o.get("otp").getAsString() : null;
            person.userId = o.get("userId").getAsString();
            person.personId = o.get("personId").getAsString();
            Item top = new Item();
            top.id = TOP_FOLDER;
            top.folder = true;
            person.folders.put(TOP_FOLDER, top);
            addItems(person, top, o.getAsJsonArray("items"));
            people.add(person);
        }
    }

    private void addItems(Person person, Item parent, JsonArray items) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            Item item = new Item();
            item.id = o.get("id").getAsLong();
            item.parentId = parent.id;
            item.name = o.get("name").getAsString();
            item.modified = o.get("modified").getAsString();
            item.folder = o.has("folder") && o.get("folder").getAsBoolean();
            item.length = o.has("length") ? o.get("length").getAsLong() : 0L;
            item.quivered = o.has("quivered") && o.get("quivered").getAsBoolean();
            item.qr = o.has("qr") ? o.get("qr").getAsString() : null;
            parent.children.add(item);
            if (item.folder) {
                person.folders.put(item.id, item);
                addItems(person, item, o.getAsJsonArray("items"));
            } else if (item.qr != null) {
                person.documentsByQr.put(item.qr, item);
            }
        }
    }

    /** The data property, else stubs/service/data.json under the working directory, the class path or the classes' project. */
    private static Reader openData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path != null) {
            return Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8);
        }
        File file = new File(DATA_PATH);
        if (file.isFile()) {
            return Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
        }
        InputStream resource = QuiverServiceStub.class.getResourceAsStream("/" + DATA_PATH);
        if (resource == null) {
            resource = QuiverServiceStub.class.getResourceAsStream("data.json");
        }
        if (resource != null) {
            return new InputStreamReader(resource, StandardCharsets.UTF_8);
        }
        try {
            // classes in <project>/target/classes
            File project = new File(QuiverServiceStub.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParentFile().getParentFile();
            return Files.newBufferedReader(new File(project, DATA_PATH).toPath(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException("Data file not found: " + DATA_PATH + " (set -D" + DATA_PROPERTY + ")", e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange);
        } catch (Failure f) {
            status = f.status;
            body = error(f.error, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error("server_error", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Matcher list = LIST.matcher(path);
        Matcher qrCode = QR_CODE.matcher(path);
        if (path.equals("/api/token") || path.equals("/api/token/")) {
            requireMethod(method, "POST");
            return token(exchange);
        } else if (list.matches()) {
            requireMethod(method, "GET");
            return list(exchange, list.group(1), list.group(2));
        } else if (qrCode.matches()) {
            requireMethod(method, "POST");
            return qrCode(exchange, qrCode.group(1));
        }
        throw new Failure(404, "not_found", "No such resource: " + path);
    }

    private static void requireMethod(String method, String expected) {
        if (!expected.equals(method)) {
            throw new Failure(405, "method_not_allowed", "Method " + method + " is not allowed here.");
        }
    }

    /** POST /api/token */
    private Object token(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        String username = string(request, "username");
        String password = string(request, "password");
        String clientId = string(request, "clientId");
        String clientSecret = string(request, "clientSecret");
        if (username == null || password == null || clientId == null || clientSecret == null) {
            throw new Failure(400, "invalid_request", "username, password, clientId and clientSecret are required.");
        }
        if (!clientSecret.equals(clients.get(clientId))) {
            throw new Failure(401, "invalid_client", "The client is not known.");
        }
        Person person = null;
        for (Person p : people) {
            if (p.username.equalsIgnoreCase(username) && p.password.equals(password)) {
                person = p;
            }
        }
        if (person == null) {
            throw new Failure(400, "invalid_grant", "The user name or password is incorrect.");
        }
        if (person.otp != null) {
            String otp = exchange.getRequestHeaders().getFirst("X-OTP");
            if (otp == null || otp.trim().isEmpty()) {
                throw new Failure(412, "otp_required", "This account needs a one-time code.");
            }
            if (!person.otp.equals(otp.trim())) {
                throw new Failure(400, "invalid_otp", "The one-time code is incorrect.");
            }
        }
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String accessToken = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(accessToken, person);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("userId", person.userId);
        response.put("personId", person.personId);
        response.put("access_token", accessToken);
        return response;
    }

    /** GET /api/v2/people/{personId}/quiverItems/{folderId} */
    private Object list(HttpExchange exchange, String personId, String folderId) {
        Person person = authorize(exchange, personId);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int offset = integer(query, "offset");
        int limit = integer(query, "limit");
        Item folder;
        try {
            folder = person.folders.get(Long.parseLong(folderId));
        } catch (NumberFormatException e) {
            folder = null;
        }
        if (folder == null) {
            throw new Failure(404, "not_found", "Folder " + folderId + " was not found.");
        }
        List<Item> items = new ArrayList<>(folder.children);
        String sortField = query.get("sortField");
        if (sortField != null) {
            Comparator<Item> order;
            switch (sortField.toLowerCase()) {
                case "lastmodified":
                case "modifieddatetime":
                    // the fixed-width date format sorts as text
                    order = Comparator.comparing(i -> i.modified);
                    break;
                case "name":
                    order = Comparator.comparing(i -> i.name.toLowerCase());
                    break;
                case "length":
                case "size":
                    order = Comparator.comparingLong(i -> i.length);
                    break;
                default:
                    throw new Failure(400, "invalid_request", "Unknown sortField: " + sortField);
            }
            if (Boolean.parseBoolean(query.get("sortDescending"))) {
                order = order.reversed();
            }
            // folders before files, each group in the asked order
            items.sort(Comparator.comparing((Item i) -> !i.folder).thenComparing(order));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = offset; i < items.size() && i < (long) offset + limit; i++) {
            data.add(itemJson(items.get(i)));
        }
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("offset", offset);
        pagination.put("limit", limit);
        pagination.put("total", items.size());
        pagination.put("totalAvailable", items.size());
        pagination.put("returned", data.size());
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("success", true);
        response.put("pagination", pagination);
        response.put("data", data);
        return response;
    }

    /** POST /api/people/{personId}/qrCode */
    private Object qrCode(HttpExchange exchange, String personId) throws IOException {
        Person person = authorize(exchange, personId);
        JsonObject request = readJson(exchange);
        String value = string(request, "qrCodeValue");
        if (value == null || !isNumber(request, "latitude") || !isNumber(request, "longitude")) {
            throw new Failure(400, "invalid_request", "latitude, longitude and qrCodeValue are required.");
        }
        Item document = person.documentsByQr.get(value);
        if (document == null) {
            throw new Failure(404, "not_found", "This QR code does not match any of your documents.");
        }
        document.quivered = true;
        return itemJson(document);
    }

    /** The person of the bearer token, which must be the person of the path. */
    private Person authorize(HttpExchange exchange, String personId) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Person person = null;
        if (header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            person = tokens.get(header.substring(7).trim());
        }
        if (person == null) {
            throw new Failure(401, "invalid_token", "Missing or invalid access token.");
        }
        if (!person.personId.equals(personId)) {
            throw new Failure(401, "invalid_token", "The access token was not issued to person " + personId + ".");
        }
        return person;
    }

    private static Map<String, Object> itemJson(Item item) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("folderId", item.folder ? item.id : item.parentId);
        json.put("fileId", item.id);
        json.put("parentId", item.parentId);
        json.put("modifiedDateTime", item.modified);
        json.put("isQuivered", item.quivered);
        json.put("length", item.length);
        json.put("name", item.name);
        json.put("isFile", !item.folder);
        return json;
    }

    private static Map<String, Object> error(String error, String description) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("error", error);
        json.put("error_description", description);
        return json;
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement json = gson.fromJson(reader, JsonElement.class);
            if (json == null || !json.isJsonObject()) {
                throw new Failure(400, "invalid_request", "The body must be a JSON object.");
            }
            return json.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new Failure(400, "invalid_request", "The body is not valid JSON.");
        }
    }

    private static String string(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean isNumber(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static int integer(Map<String, String> query, String name) {
        try {
            int value = Integer.parseInt(query.get(name));
            if (value >= 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Failure(400, "invalid_request", name + " must be a non-negative integer.");
    }
}
