// Local replacement for the app's API server, its CDN and font storage and the Facebook Graph API, answered from stubs/data.
package com.brivivio.starfont.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    private static final int FEED_PAGE = 10;
    private static final File SYSTEM_FONTS = new File("/usr/share/fonts/truetype/dejavu");
    private static final Map<String, byte[]> ENCRYPTED = new HashMap<String, byte[]>();

    /** Lifetime in seconds of the bearer tokens that FacebookLogin issues; read at each login. */
    public volatile long tokenLifetime = 1209599;

    private static class Login {
        Graph.User user;
        long expires;
    }

    private final File dataDir;
    private final Object lock = new Object();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<HttpServer> servers = new ArrayList<HttpServer>();
    private final Map<String, Login> logins = new HashMap<String, Login>();
    private final Map<String, Set<Integer>> follows = new HashMap<String, Set<Integer>>();
    private final Map<String, Boolean> push = new HashMap<String, Boolean>();
    private final Map<String, JsonObject> devices = new HashMap<String, JsonObject>();
    private final Map<String, byte[]> fontFiles = new HashMap<String, byte[]>();
    private ExecutorService executor;
    private String base;
    private JsonObject info;
    private JsonArray stars, fonts;
    private Graph graph;

    public StubServer() {
        this(new File("stubs/data"));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Listens on the port of the system property stub.port (the build sets it), else on DEFAULT_PORT. */
    public void start() throws IOException {
        start(Integer.getInteger("stub.port", DEFAULT_PORT));
    }

    /** Loads stubs/data afresh (follows, likes and comments start over) and listens on 127.0.0.1:port. */
    public synchronized void start(int port) throws IOException {
        stop();
        synchronized (lock) {
            base = "http://127.0.0.1:" + port + "/";
            load();
        }
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        listenAlso(port);
    }

    /** Serves the same data on one more port, e.g. 80 for graph.facebook.com picture URLs. */
    public synchronized void listenAlso(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.setExecutor(executor);
        server.start();
        servers.add(server);
    }

    public synchronized void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public String baseUrl() {
        return base;
    }

    /** The /info answer before storageUrl and cdnUrl are added; tests may change its members. */
    public JsonObject info() {
        return info;
    }

    public void setAndroidMinVersion(String version) {
        synchronized (lock) {
            info.addProperty("androidMinVersion", version);
        }
    }

    /** Adds a post dated now to the page of a star's facebookId, with that many photos; returns the post's id. */
    public String addPost(String facebookId, String message, int photos) {
        synchronized (lock) {
            return graph.addPost(facebookId, message, photos);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.listenAlso(80);
        System.out.println("Serving " + server.dataDir + " at " + server.base);
    }

    private void load() throws IOException {
        info = read("info.json").getAsJsonObject();
        stars = read("stars.json").getAsJsonArray();
        fonts = read("fonts.json").getAsJsonArray();
        graph = new Graph(base, read("graph.json").getAsJsonObject(), stars);
        logins.clear();
        follows.clear();
        push.clear();
        devices.clear();
        fontFiles.clear();
        for (JsonElement e : fonts) {
            JsonObject f = e.getAsJsonObject();
            File source = new File(dataDir, Graph.str(f, "source"));
            source = source.isFile() ? source : new File(SYSTEM_FONTS, Graph.str(f, "source"));
            try {
                fontFiles.put(Graph.str(f, "linkUrl"), encrypt(source));
            } catch (Exception | LinkageError ex) {
                System.err.println("StubServer: no font for " + Graph.str(f, "linkUrl") + ": " + ex);
            }
        }
    }

    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), "UTF-8");
        text = text.replace("{cdn}", base + "cdn/").replace("{storage}", base + "storage/").replace("{graph}", base + "graph/");
        return JsonParser.parseString(text);
    }

    /** Encrypts a font with the app's own FileCoder and FontManager key, so FontManager.getFont can read it. */
    private static byte[] encrypt(File source) throws Exception {
        synchronized (ENCRYPTED) {
            byte[] done = ENCRYPTED.get(source.getPath());
            if (done != null) {
                return done;
            }
            Field keyHex = Class.forName("com.brivivio.starfont.http.FontManager").getDeclaredField("KEY_HEX");
            keyHex.setAccessible(true);
            Class<?> coder = Class.forName("com.brivivio.starfont.util.FileCoder");
            byte[] key = (byte[]) coder.getMethod("toBytes", String.class, int.class).invoke(null, keyHex.get(null), 16);
            Object fileCoder = coder.getConstructor(Key.class).newInstance(new SecretKeySpec(key, "AES"));
            File out = File.createTempFile("font", ".enc");
            try {
                coder.getMethod("encrypt", File.class, File.class).invoke(fileCoder, source, out);
                done = Files.readAllBytes(out.toPath());
            } finally {
                out.delete();
            }
            ENCRYPTED.put(source.getPath(), done);
            return done;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.US);
            byte[] raw = readAll(ex.getRequestBody());
            String body = new String(raw, "UTF-8");
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(body));
            }
            synchronized (lock) {
                if (path.startsWith("/api/v1/")) {
                    api(ex, method, path.substring(7), body, params);
                } else if (path.startsWith("/graph/") && path.endsWith("/picture")) {
                    // Both picture branches, this one and the bare /{id}/picture branch below,
                    // answer with the image bytes and status 200, and they pick the file by the
                    // page id alone, ignoring query arguments such as type=large. The Graph API's
                    // picture edge instead answers with a redirect to the image by default, and
                    // its type argument changes the size it returns.
                    file(ex, graph.pictureOf(path.split("/")[2]));
                } else if (path.startsWith("/graph/")) {
                    graph(ex, method, URLDecoder.decode(path.substring(7), "UTF-8"), params);
                } else if (path.startsWith("/cdn/") || path.startsWith("/storage/")) {
                    file(ex, URLDecoder.decode(path.substring(path.indexOf('/', 1) + 1), "UTF-8"));
                } else if (path.matches("/[^/]+/picture")) {
                    file(ex, graph.pictureOf(path.split("/")[1]));
                } else {
                    error(ex, 404, "No such path");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            error(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void graph(HttpExchange ex, String method, String path, Map<String, String> params) throws IOException {
        try {
            json(ex, 200, graph.handle(method, path, params));
        } catch (Graph.GraphError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            error.addProperty("type", e.code == 2500 ? "OAuthException" : "GraphMethodException");
            error.addProperty("code", e.code);
            JsonObject o = new JsonObject();
            o.add("error", error);
            json(ex, e.status, o);
        }
    }

    private void api(HttpExchange ex, String method, String path, String body, Map<String, String> params)
            throws IOException {
        String[] seg = path.split("/");
        String route = method + " " + path.toLowerCase(Locale.US).replaceAll("/\\d+(?=/|$)", "/*");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.toLowerCase(Locale.US).startsWith("bearer ") ? auth.substring(7).trim() : null;
        Login login = token == null ? null : logins.get(token);
        boolean valid = login != null && login.expires > System.currentTimeMillis();
        if (route.equals("GET /info")) {
            JsonObject o = info.deepCopy();
            o.addProperty("storageUrl", base + "storage/");
            o.addProperty("cdnUrl", base + "cdn/");
            json(ex, 200, o);
        } else if (route.equals("GET /stars")) {
            JsonArray a = new JsonArray();
            for (JsonElement s : stars) {
                a.add(starBean(s.getAsJsonObject(), valid ? login : null, true));
            }
            json(ex, 200, a);
        } else if (route.equals("GET /stars/*") && star(seg[2]) != null) {
            json(ex, 200, starBean(star(seg[2]), valid ? login : null, true));
        } else if (route.equals("GET /fonts")) {
            JsonArray a = new JsonArray();
            for (JsonElement f : fonts) {
                a.add(fontBean(f.getAsJsonObject(), true));
            }
            json(ex, 200, a);
        } else if (route.equals("POST /account/facebooklogin")) {
            login(ex, body);
        } else if (route.equals("POST /account/logout")) {
            logins.remove(token);
            json(ex, 200, setting(login));
        } else if (route.equals("GET /fb/*") && graph.pages.containsKey(seg[2])) {
            json(ex, 200, profile(seg[2]));
        } else if (route.equals("GET /fb/*/feed/*") && graph.pages.containsKey(seg[2])) {
            int page = Integer.parseInt(seg[4]);
            Map<String, String> q = new HashMap<String, String>();
            q.put("fields", Graph.FEED_FIELDS);
            q.put("limit", String.valueOf(FEED_PAGE));
            q.put("offset", String.valueOf(page * FEED_PAGE));
            JsonObject o = graph.handle("GET", seg[2] + "/posts", q);
            o.add("profile", profile(seg[2]));
            if (o.has("paging")) {
                o.getAsJsonObject("paging").addProperty("next", base + "api/v1/fb/" + seg[2] + "/feed/" + (page + 1));
            }
            json(ex, 200, o);
        } else if (route.equals("GET /device") && login != null) {
            JsonObject device = devices.get(login.user.id);
            if (!valid) {
                device = device == null ? new JsonObject() : device.deepCopy();
                device.addProperty("hasExpired", true);
            }
            json(ex, 200, device == null ? JsonNull.INSTANCE : device);
        } else if (!valid) {
            boolean known = route.matches("(GET|POST) /device|(GET|PUT) /setting|GET /follows|POST /follows/\\*/(un)?follow");
            json(ex, known ? 401 : 404, message(known ? "Authorization has been denied for this request." : "No such path"));
        } else {
            user(ex, route, seg, body, login);
        }
    }

    /** Endpoints that need a valid bearer token. */
    private void user(HttpExchange ex, String route, String[] seg, String body, Login login) throws IOException {
        String user = login.user.id;
        Set<Integer> followed = follows.get(user);
        if (followed == null) {
            followed = new LinkedHashSet<Integer>();
            follows.put(user, followed);
        }
        if (route.equals("POST /device")) {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            JsonObject device = new JsonObject();
            device.addProperty("identifier", Graph.str(in, "identifier"));
            device.addProperty("type", in.has("type") ? Graph.str(in, "type") : "Android");
            device.addProperty("hasExpired", false);
            devices.put(user, device);
            json(ex, 200, device);
        } else if (route.equals("GET /setting")) {
            json(ex, 200, setting(login));
        } else if (route.equals("PUT /setting")) {
            push.put(user, JsonParser.parseString(body).getAsJsonObject().get("pushEnabled").getAsBoolean());
            json(ex, 200, setting(login));
        } else if (route.equals("GET /follows")) {
            JsonArray a = new JsonArray();
            for (Integer id : followed) {
                JsonObject s = star(String.valueOf(id));
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(id));
                o.add("name", s.get("name"));
                o.add("facebookId", s.get("facebookId"));
                a.add(o);
            }
            json(ex, 200, a);
        } else if (route.matches("POST /follows/\\*/(un)?follow") && star(seg[2]) != null) {
            int id = Integer.parseInt(seg[2]);
            boolean follow = route.endsWith("/follow");
            if (follow ? !followed.add(id) : !followed.remove(id)) {
                JsonObject o = message(follow ? "Already followed." : "Not followed.");
                o.addProperty("errorSubCode", follow ? 2 : 3);
                json(ex, 400, o);
            } else {
                json(ex, 200, new JsonPrimitive("OK"));
            }
        } else {
            json(ex, 404, message("No such path"));
        }
    }

    private void login(HttpExchange ex, String body) throws IOException {
        String fbToken = null;
        try {
            fbToken = gson.fromJson(body, String.class);
        } catch (RuntimeException e) {
        }
        Graph.User user = graph.userForToken(fbToken);
        if (user == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_grant");
            o.addProperty("error_description", "The Facebook token is missing.");
            json(ex, 400, o);
            return;
        }
        Login login = new Login();
        login.user = user;
        long now = System.currentTimeMillis();
        login.expires = now + tokenLifetime * 1000;
        String token = UUID.randomUUID().toString().replace("-", "");
        logins.put(token, login);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", tokenLifetime);
        o.addProperty("userName", user.name);
        o.addProperty(".issued", iso.format(new Date(now)));
        o.addProperty(".expires", iso.format(new Date(login.expires)));
        json(ex, 200, o);
    }

    private JsonObject setting(Login login) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (login != null && follows.containsKey(login.user.id)) {
            for (Integer id : follows.get(login.user.id)) {
                JsonObject s = new JsonObject();
                s.add("star", starBean(star(String.valueOf(id)), login, true));
                list.add(s);
            }
        }
        Boolean enabled = login == null ? null : push.get(login.user.id);
        o.addProperty("pushEnabled", enabled == null || enabled);
        o.add("fontSettings", list);
        return o;
    }

    private JsonObject profile(String facebookId) {
        JsonObject o = graph.render(graph.pages.get(facebookId), null);
        o.addProperty("page_id", facebookId);
        o.addProperty("pic", base + "graph/" + facebookId + "/picture?type=large");
        for (JsonElement s : stars) {
            if (facebookId.equals(Graph.str(s.getAsJsonObject(), "facebookId"))) {
                o.add("star", starBean(s.getAsJsonObject(), null, true));
            }
        }
        return o;
    }

    private JsonObject starBean(JsonObject s, Login login, boolean withFont) {
        JsonObject o = new JsonObject();
        int id = s.get("id").getAsInt();
        o.addProperty("id", id);
        o.add("facebookId", s.get("facebookId"));
        o.add("name", s.get("name"));
        o.addProperty("isLike", login != null && follows.containsKey(login.user.id) && follows.get(login.user.id).contains(id));
        o.add("fontId", s.get("fontId"));
        o.add("photo", s.get("photo"));
        JsonObject cover = new JsonObject();
        cover.addProperty("source", base + "cdn/" + Graph.str(s, "cover"));
        cover.add("offset_y", s.get("offsetY"));
        o.add("cover", cover);
        JsonObject font = font(s.get("fontId").getAsInt());
        if (withFont && font != null) {
            o.add("font", fontBean(font, false));
        }
        return o;
    }

    private JsonObject fontBean(JsonObject f, boolean withStar) {
        JsonObject o = f.deepCopy();
        o.remove("source");
        o.addProperty("is_default", 0);
        JsonObject star = star(Graph.str(f, "starId"));
        if (withStar && star != null) {
            o.add("star", starBean(star, null, false));
        }
        return o;
    }

    private JsonObject star(String id) {
        for (JsonElement s : stars) {
            if (Graph.str(s.getAsJsonObject(), "id").equals(id)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject font(int id) {
        for (JsonElement f : fonts) {
            if (f.getAsJsonObject().get("id").getAsInt() == id) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** Serves a generated encrypted font or a file under stubs/data/files. */
    private void file(HttpExchange ex, String rel) throws IOException {
        byte[] font = fontFiles.get(rel);
        if (font != null) {
            reply(ex, 200, "application/octet-stream", font);
            return;
        }
        File root = new File(dataDir, "files").getCanonicalFile();
        File f = new File(root, rel).getCanonicalFile();
        if (!f.getPath().startsWith(root.getPath() + File.separator) || !f.isFile()) {
            error(ex, 404, "No such file");
            return;
        }
        String name = f.getName();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        reply(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private void error(HttpExchange ex, int status, String text) throws IOException {
        json(ex, status, message(text));
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        reply(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes("UTF-8"));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static String query(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
