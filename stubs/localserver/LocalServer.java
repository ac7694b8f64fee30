/*
 * Stand-in for the servers the apps call, none of which can be reached here: activation
 * (service.example), the asset domain that activation returns, the community (bbs.example), the
 * gifts (front.example), the user API, the shell's sync and API hosts, and the connectivity probe
 * to an outside host. One small HTTP server (the JDK's com.sun.net.httpserver) on a local port,
 * answering from /localserver/data.json; what clients add (comments, posts, replies, likes,
 * favourites, picked gift codes, accounts) is kept in memory for the life of the server.
 *
 * The apps reach it through the system property ptstore.server (RetrofitFactory.SERVER_PROPERTY):
 * start(0) and set that property to url(), or run main and pass its printed setting.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LocalServer implements HttpHandler {

    public static final String SERVER_PROPERTY = "ptstore.server";

    private static final long EPOCH = 1700000000L;
    private static final Pattern ID_PATH = Pattern.compile("/(\\d+)(?:\\.apk)?/");
    private static final Pattern IMG_SRC = Pattern.compile("<img src=\"([^\"]+)\"");
    private static final Pattern VIDEO = Pattern.compile("<video src=\"([^\"]+)\" poster=\"([^\"]+)\"");

    private static final Comparator<JsonObject> BY_FAVOUR = new Comparator<JsonObject>() {
        @Override
        public int compare(JsonObject a, JsonObject b) {
            return num(b, "favour") - num(a, "favour");
        }
    };

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer server;
    private final JsonObject data;

    private final Map<Integer, JsonObject> metadata = new TreeMap<>();
    private final Map<Integer, JsonObject> apps = new TreeMap<>();
    private final Map<Integer, byte[]> packages = new HashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** phone → the code last sent to it (the data file's "vcode"), until it is used. */
    private final Map<String, String> sentCodes = new HashMap<>();
    private final List<JsonObject> appComments = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> postComments = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<Integer, JsonObject> gifts = new TreeMap<>();
    /** "giftId:userid" → the code handed to that user. */
    private final Map<String, String> pickedCodes = new HashMap<>();
    private final Set<String> deletedGifts = new HashSet<>();
    /** "kind:id:userid" for thumbs (kind: comment, reply, post, bbscomment, bbsreply) and favourites. */
    private final Set<String> marks = new HashSet<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int nextId = 10000;
    private int nextSession = 1;

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(SERVER_PROPERTY + "=" + server.url());
    }

    /** Starts a server on the given local port (0: any free port). */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    private LocalServer(int port) throws IOException {
        InputStream in = LocalServer.class.getResourceAsStream("/localserver/data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void load() {
        for (JsonElement e : data.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            app.addProperty("type", "i");
            apps.put(num(app, "id"), app);
        }
        for (String type : new String[]{"categories", "albums", "pictures"}) {
            for (JsonElement e : data.getAsJsonArray(type)) {
                e.getAsJsonObject().addProperty("type", type.substring(0, 1));
                metadata.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            }
        }
        metadata.putAll(apps);
        for (JsonElement e : data.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("app_comments")) appComments.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("bbs_posts")) posts.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("bbs_comments")) postComments.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("notifications")) notifications.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("gifts")) gifts.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static class Request {
        String method;
        String path;
        String base;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        byte[] dat;
        HttpExchange exchange;

        String param(String name) {
            String value = query.containsKey(name) ? query.get(name) : form.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }
    }

    private static class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        Map<String, String> headers = new LinkedHashMap<>();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(parse(exchange));
        } catch (Exception e) {
            e.printStackTrace();
            reply = text(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean noBody = reply.status == 304 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, noBody || reply.body.length == 0 ? -1 : reply.body.length);
        if (!noBody && reply.body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        }
        exchange.close();
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.exchange = exchange;
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
        decodeForm(exchange.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = r.header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to form, file parts to files, and the part named "dat" (the id list) to dat. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headerStart = start + marker.length + 2;
            int next = indexOf(body, marker, headerStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            if (partName.equals("dat")) {
                r.dat = content;
            } else if (headers.contains("filename=")) {
                r.files.put(partName, content);
            } else {
                r.form.put(partName, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Reply json(Object value) {
        Reply reply = new Reply();
        reply.body = gson.toJson(value).getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private static Reply text(int status, String body) {
        Reply reply = new Reply();
        reply.status = status;
        reply.type = "text/plain; charset=utf-8";
        reply.body = body.getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private static Reply bytes(String type, byte[] body) {
        Reply reply = new Reply();
        reply.type = type;
        reply.body = body;
        return reply;
    }

    /** Answers 304 when the client's If-None-Match equals the body's tag, else the body with its ETag. */
    private static Reply tagged(Request r, Reply reply) {
        String tag = "\"" + md5(reply.body) + "\"";
        if (tag.equals(r.header("If-None-Match"))) {
            reply.status = 304;
        }
        reply.headers.put("ETag", tag);
        return reply;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> map = obj("error", 0, "message", "");
        map.putAll(obj(keysAndValues));
        return map;
    }

    private static Map<String, Object> error(int code, String message) {
        return obj("error", code, "message", message);
    }

    private static int num(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String expand(Request r, String text) {
        return text.replace("{host}", r.base);
    }

    // ---------------------------------------------------------------- routes

    private Reply route(Request r) throws Exception {
        String p = r.path;
        if (p.equals("/") || p.isEmpty()) return text(200, "ok");
        if (p.equals("/active/")) return activate(r);
        if (p.equals("/v0.1/upgrade/check/")) return upgrade(r);
        if (p.equals("/v0.1/upgrade/publish/")) return publishUpgrade(r);
        if (p.endsWith("/mobile/asset/indexed/")) return tagged(r, json(index(r)));
        // text/plain: the shell's mapping handler accepts only that type
        if (p.equals("/asset/mapped/")) return tagged(r, bytes("text/plain", mapped()));
        if (p.equals("/asset/titlex/")) return text(200, lines(r, "title"));
        if (p.equals("/asset/thumbx/")) return text(200, lines(r, "thumb"));
        if (p.equals("/asset/metadataV2/")) return bytes("application/octet-stream", records(r));
        if (p.equals("/asset/metadata/")) return json(metaItems(r));
        if (p.startsWith("/resource/item/")) return item(r, pathId(p));
        if (p.equals("/asset/v2.0/recommend/") || p.equals("/recommended")) return json(obj("contents", walls("recommend")));
        if (p.equals("/asset/gamepadgames/")) return json(obj("contents", walls("gamepad")));
        if (p.equals("/asset/tools/")) return json(obj("section_tools", data.get("tools")));
        if (p.equals("/hotword/")) return json(obj("hotword", data.get("hotwords")));
        if (p.equals("/searchv2/")) return search(r);
        if (p.startsWith("/asset/comment") || p.equals("/asset/getreply/")) return appComment(r, p.substring(6));
        if (p.startsWith("/community/")) return community(r, p.substring(11));
        if (p.contains("/gift/")) return gift(r, p);
        if (p.startsWith("/api/")) return user(r, p.substring(4));
        if (p.startsWith("/img/")) return bytes("image/png", image(p));
        if (p.startsWith("/pkg/")) return download(r, pathId(p));
        if (p.startsWith("/upload/")) return bytes("image/jpeg", uploads.get(pathId(p)));
        if (p.startsWith("/page/")) {
            Reply page = text(200, "<html><body><h1>" + p.substring(6) + "</h1></body></html>");
            page.type = "text/html; charset=utf-8";
            return page;
        }
        return text(404, "not found: " + p);
    }

    private static int pathId(String path) {
        Matcher m = ID_PATH.matcher(path.endsWith("/") ? path : path + "/");
        int id = -1;
        while (m.find()) id = Integer.parseInt(m.group(1));
        return id;
    }

    // ---------------------------------------------------------------- activation and sync

    private Reply activate(Request r) {
        String serial = r.param("serial").isEmpty() ? "local" : r.param("serial");
        Reply reply = json(obj("token", "tk-" + serial, "active_at", String.valueOf(System.currentTimeMillis() / 1000),
                "domain", r.base + "/"));
        reply.headers.put("Set-Cookie", "serial=" + serial + "; Path=/");
        return reply;
    }

    private Reply upgrade(Request r) {
        JsonObject upgrade = data.getAsJsonObject("upgrade");
        byte[] pkg = pkg(0);
        return json(obj("version", num(upgrade, "version"), "versionname", str(upgrade, "versionname"),
                "summary", str(upgrade, "summary"), "timestamp", EPOCH, "sign", md5(pkg),
                "url", r.base + "/pkg/0.apk", "filesize", pkg.length));
    }

    /** Publishes a version (version, versionname, summary), kept in memory: later checks offer it. */
    private Reply publishUpgrade(Request r) {
        JsonObject upgrade = data.getAsJsonObject("upgrade");
        upgrade.addProperty("version", r.intParam("version", num(upgrade, "version")));
        for (String key : new String[]{"versionname", "summary"}) {
            if (!r.param(key).isEmpty()) upgrade.addProperty(key, r.param(key));
        }
        return json(result(0, "ok"));
    }

    private String icon(Request r, int id) {
        String type = str(metadata.get(id), "type");
        return r.base + (type.equals("i") || type.equals("c") ? "/img/icon/" : "/img/poster/") + type + id + ".png";
    }

    private List<Integer> sectionIds(JsonObject section) {
        List<Integer> ids = new ArrayList<>();
        if (section.has("iids")) {
            for (JsonElement e : section.getAsJsonArray("iids")) ids.add(e.getAsInt());
            return ids;
        }
        String tag = str(section, "tag");
        for (JsonObject app : apps.values()) {
            if (tag.isEmpty() || Arrays.asList(str(app, "tags").split(" ")).contains(tag)) ids.add(num(app, "id"));
        }
        if (str(section, "rank").equals("score")) {
            Collections.sort(ids, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return num(apps.get(b), "score") - num(apps.get(a), "score");
                }
            });
        } else if (str(section, "rank").equals("new")) {
            Collections.reverse(ids);
        }
        return ids.size() > 10 ? ids.subList(0, 10) : ids;
    }

    private Map<String, Object> index(Request r) {
        JsonObject index = data.getAsJsonObject("index");
        List<Object> sections = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            int sid = num(s, "id");
            int template = num(s, "template");
            List<Object> recommends = new ArrayList<>();
            if (s.has("recommends")) {
                for (JsonElement re : s.getAsJsonArray("recommends")) {
                    JsonObject rec = re.isJsonObject() ? re.getAsJsonObject() : new JsonObject();
                    int id = re.isJsonObject() ? num(rec, "id") : re.getAsInt();
                    // posters for the picture styles (3 and up) and for titled entries (the tools)
                    String poster = template >= 3 || rec.has("title") ? r.base + "/img/poster/s" + sid + "-" + id + ".png" : "";
                    recommends.add(obj("id", id, "poster", poster, "title", rec.has("title") ? str(rec, "title") : str(metadata.get(id), "title"),
                            "words", str(rec, "words"), "words2", str(rec, "words2")));
                }
            }
            List<Object> sectionPosts = new ArrayList<>();
            if (s.has("posts")) for (JsonElement pe : s.getAsJsonArray("posts")) sectionPosts.add(pe);
            List<Object> topics = new ArrayList<>();
            if (s.has("topics")) {
                for (JsonElement te : s.getAsJsonArray("topics")) {
                    JsonObject topic = bbsTopic(te.getAsInt());
                    topics.add(obj("id", num(topic, "id"), "name", str(topic, "name"), "icon", r.base + "/img/icon/t" + num(topic, "id") + ".png"));
                }
            }
            sections.add(obj("id", sid, "slug", "s" + sid, "title", str(s, "title"), "template", template,
                    "iconlight", r.base + "/img/icon/s" + sid + "l.png", "icondark", r.base + "/img/icon/s" + sid + "d.png",
                    "iids", sectionIds(s), "recommends", recommends, "posts", sectionPosts, "topics", topics));
        }
        List<Object> topics = new ArrayList<>();
        for (JsonElement e : index.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            topics.add(obj("id", num(t, "id"), "title", str(t, "title"), "poster", r.base + "/img/poster/topic" + num(t, "id") + ".png"));
        }
        JsonObject cover = index.getAsJsonObject("cover");
        return obj("cover", obj("type", num(cover, "type"), "id", num(cover, "id"), "poster", expand(r, str(cover, "poster")), "link", str(cover, "link")),
                "find_game_top_sections", index.get("find_game_top_sections"),
                "find_game_bottom_sections", index.get("find_game_bottom_sections"),
                "rank_sections", index.get("rank_sections"), "sections", sections, "topics", topics);
    }

    /** 16 bytes per entry: id, title, thumb and metadata revisions as big-endian 32-bit values. */
    private byte[] mapped() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (JsonObject entry : metadata.values()) {
            int rev = Math.max(1, num(entry, "rev"));
            for (int value : new int[]{num(entry, "id"), rev, rev, rev}) {
                out.write(value >>> 24);
                out.write(value >>> 16);
                out.write(value >>> 8);
                out.write(value);
            }
        }
        return out.toByteArray();
    }

    /** The ids a titlex/thumbx/metadata request asks for (2 bytes each); without a "dat" part, all. */
    private List<JsonObject> asked(Request r) {
        List<JsonObject> entries = new ArrayList<>();
        if (r.dat == null) {
            entries.addAll(metadata.values());
            return entries;
        }
        for (int i = 0; i + 1 < r.dat.length; i += 2) {
            JsonObject entry = metadata.get((r.dat[i] & 0xff) << 8 | r.dat[i + 1] & 0xff);
            if (entry != null) entries.add(entry);
        }
        return entries;
    }

    private String lines(Request r, String what) {
        StringBuilder out = new StringBuilder();
        for (JsonObject entry : asked(r)) {
            if (out.length() > 0) out.append("\r\n");
            int id = num(entry, "id");
            out.append(id).append("||").append(what.equals("title") ? str(entry, "title") : icon(r, id));
        }
        return out.toString();
    }

    private byte[] records(Request r) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (JsonObject e : asked(r)) {
            if (out.size() > 0) out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            int id = num(e, "id");
            String type = str(e, "type");
            String line;
            List<Integer> content = new ArrayList<>();
            if (type.equals("i")) {
                byte[] pkg = pkg(id);
                List<String> tags = Arrays.asList(str(e, "tags").split(" "));
                line = join(id, "i", 1, str(e, "tags"), pkg.length, "1.0." + id, EPOCH + id * 86400L, "zh", num(e, "score"),
                        str(e, "pkg"), "apk", 100 + id, tags.contains("手柄") ? 1 : 0, 1, false, true, false, false,
                        r.base + "/pkg/" + id + ".apk", md5(pkg), intro(e), pkg.length, 0, str(e, "slogan"), 1);
            } else if (type.equals("c")) {
                line = join(id, "c", str(e, "title"), "");
                for (JsonObject app : apps.values()) {
                    if (Arrays.asList(str(app, "tags").split(" ")).contains(str(e, "tag"))) content.add(num(app, "id"));
                }
            } else if (type.equals("a")) {
                line = join(id, "a", str(e, "intro"), r.base + "/img/poster/bg" + id + ".png", num(e, "template"), "");
                for (JsonElement c : e.getAsJsonArray("ids")) content.add(c.getAsInt());
            } else {
                line = join(id, "p", str(e, "intro"), r.base + "/img/poster/p" + id + ".png", r.base + "/page/" + str(e, "page"));
            }
            out.write(line.getBytes(StandardCharsets.UTF_8));
            for (int c : content) {
                out.write(c >> 8);
                out.write(c);
            }
        }
        return out.toByteArray();
    }

    /** The shell's metadata: one JSON object per asked item (iid, subtype; a game as resource/item answers it). */
    private List<Object> metaItems(Request r) {
        List<Object> items = new ArrayList<>();
        for (JsonObject e : asked(r)) {
            int id = num(e, "id");
            JsonObject item = apps.containsKey(id)
                    ? JsonParser.parseString(new String(item(r, id).body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            item.addProperty("iid", id);
            item.addProperty("subtype", str(e, "type"));
            items.add(item);
        }
        return items;
    }

    private static String join(Object... fields) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < fields.length; i++) out.append(i == 0 ? "" : "||").append(fields[i]);
        return out.toString();
    }

    private static String intro(JsonObject app) {
        return str(app, "title") + "：" + str(app, "slogan") + "。由" + str(app, "author") + "出品，支持" + str(app, "tags").replace(' ', '、') + "。";
    }

    // ---------------------------------------------------------------- asset API

    private Reply item(Request r, int id) {
        JsonObject app = apps.get(id);
        if (app == null) return text(404, "no item " + id);
        byte[] pkg = pkg(id);
        List<List<String>> tags = new ArrayList<>();
        for (String tag : str(app, "tags").split(" ")) {
            int category = 0;
            for (JsonObject c : metadata.values()) if (str(c, "tag").equals(tag)) category = num(c, "id");
            tags.add(Arrays.asList(tag, String.valueOf(category)));
        }
        // the app's own "relatives" from the data file, else the apps that share its first tag
        List<Integer> relatives = new ArrayList<>();
        if (app.has("relatives")) {
            for (JsonElement e : app.getAsJsonArray("relatives")) relatives.add(e.getAsInt());
        } else {
            for (JsonObject other : apps.values()) {
                if (num(other, "id") != id && str(other, "tags").split(" ")[0].equals(str(app, "tags").split(" ")[0])) relatives.add(num(other, "id"));
            }
        }
        int[] scores = new int[5]; // counts from five stars down to one, as the app reads them
        for (JsonObject c : appComments) if (num(c, "app") == id) scores[5 - Math.max(1, Math.min(5, num(c, "star")))]++;
        Map<String, Object> item = obj("id", id, "title", str(app, "title"), "author", str(app, "author"), "language", "zh",
                "label", "", "notice", "", "reminder", "", "text", intro(app), "source", "",
                "download_count", 1000 + id * 37, "timestamp", EPOCH + id * 86400L, "score", num(app, "score"), "user_scores", scores,
                "rc", 0, "thumb_url", icon(r, id), "video_url", "", "relatives", relatives, "tags", tags, "modelset", 0,
                "manual", false, "thumboffset", 0, "touch", 1, "gamepad", str(app, "tags").contains("手柄") ? 1 : 0,
                "tv", 1, "mobile", 1, "player", 1, "am", 0, "customizable", 0,
                "apps", Collections.singletonList(obj("title", str(app, "title"), "filesize_s", pkg.length + "B", "code", str(app, "pkg"),
                        "filesign", md5(pkg), "app_id", id, "file_url", r.base + "/pkg/" + id + ".apk", "rawfilesize", pkg.length,
                        "filesize", pkg.length, "ssl", false, "sslfile_url", "", "versionname", "1.0." + id, "version", 100 + id,
                        "timestamp", EPOCH + id * 86400L, "vary", "apk", "sdk", 0)));
        for (int i = 1; i <= 4; i++) {
            item.put("screenshot" + i + "_mini_url", r.base + "/img/shot/" + id + "-" + i + ".png");
            item.put("screenshot" + i + "_url", r.base + "/img/shot/" + id + "-" + i + "l.png");
        }
        return json(item);
    }

    private Reply search(Request r) {
        String keyword = r.param("query").trim().toLowerCase();
        List<String> ids = new ArrayList<>();
        for (JsonObject app : apps.values()) {
            String text = (str(app, "title") + " " + str(app, "tags") + " " + str(app, "slogan") + " " + str(app, "pkg")).toLowerCase();
            if (!keyword.isEmpty() && text.contains(keyword)) ids.add(String.valueOf(num(app, "id")));
        }
        return json(obj("total", ids.size(), "objects", ids));
    }

    private List<Object> walls(String key) {
        List<Object> contents = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonArray wall = e.getAsJsonArray();
            contents.add(obj("section_id", wall.get(0).getAsInt(), "style", wall.get(1).getAsInt(),
                    "disable_section_title", false, "disable_more", false));
        }
        return contents;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject session(Request r) {
        String token = r.param("token");
        if (token.isEmpty()) token = r.param("user_token");
        return sessions.get(token);
    }

    private int uid(JsonObject account) {
        return account == null ? 0 : num(account, "userid");
    }

    private String login(JsonObject account) {
        String token = "ut-" + num(account, "userid") + "-" + nextSession++;
        sessions.put(token, account);
        return token;
    }

    private Map<String, Object> loginResult(Request r, JsonObject account) {
        String token = login(account);
        return obj("code", 0, "message", "ok", "openid", "u" + num(account, "userid"), "udid", "", "token", token,
                "access_token", token, "phone", str(account, "phone"), "nickname", str(account, "nickname"),
                "avatar_url", expand(r, str(account, "avatar")), "qq", str(account, "qq"), "wx", str(account, "wx"), "wb", str(account, "wb"),
                "userid", num(account, "userid"), "bbs_login_js", "", "authenticated", true);
    }

    private static Map<String, Object> result(int code, String message) {
        return obj("code", code, "message", message);
    }

    private JsonObject findAccount(String key, String value) {
        for (JsonObject account : accounts) {
            if (!value.isEmpty() && str(account, key).equals(value)) return account;
        }
        return null;
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    private boolean codeOk(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(sentCodes.get(phone))) return false;
        sentCodes.remove(phone);
        return true;
    }

    private Reply user(Request r, String p) {
        String[] thirdKeys = {"wx", "qq", "wb"};
        if (p.equals("/v2/user/login/")) {
            JsonObject account = findAccount("username", r.param("user_unique"));
            if (account == null) account = findAccount("phone", r.param("user_unique"));
            if (account == null || !str(account, "password").equals(r.param("password"))) return json(result(1, "用户名或密码错误"));
            return json(loginResult(r, account));
        }
        if (p.equals("/v2/user/register/")) {
            // a code is checked only against a phone the request gives; the game shell registers by name alone
            if (!r.param("phone").isEmpty() && !codeOk(r.param("phone"), r.param("vcode"))) return json(result(3, "验证码错误"));
            if (findAccount("username", r.param("username")) != null || findAccount("phone", r.param("phone")) != null) {
                return json(result(2, "用户已存在"));
            }
            JsonObject account = new JsonObject();
            account.addProperty("userid", nextId++);
            for (String key : new String[]{"username", "phone", "password", "nickname"}) account.addProperty(key, r.param(key));
            account.addProperty("avatar", r.param("avatar_url"));
            accounts.add(account);
            return json(loginResult(r, account));
        }
        if (p.equals("/v2/user/thirdlogin/")) {
            String key = thirdKeys[Math.max(0, Math.min(2, r.intParam("third_type", 0)))];
            JsonObject account = findAccount(key, r.param("third_id"));
            if (account == null) {
                account = new JsonObject();
                account.addProperty("userid", nextId++);
                account.addProperty("nickname", r.param("third_name"));
                account.addProperty(key, r.param("third_id"));
                accounts.add(account);
            }
            return json(loginResult(r, account));
        }
        if (p.equals("/v1/user/password/reset/")) {
            JsonObject account = findAccount("phone", r.param("phone"));
            if (account == null) return json(result(4, "手机号未注册"));
            if (!codeOk(r.param("phone"), r.param("vcode"))) return json(result(3, "验证码错误"));
            account.addProperty("password", r.param("password"));
            return json(result(0, "ok"));
        }
        if (p.equals("/v2/user/get_avatars/")) {
            List<String> avatars = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("avatars")) avatars.add(expand(r, e.getAsString()));
            return json(obj("code", 0, "message", "ok", "avatars", avatars));
        }
        if (p.equals("/v2/vcode/query/")) {
            if (r.param("phone").isEmpty()) return json(result(5, "请输入手机号"));
            sentCodes.put(r.param("phone"), str(data, "vcode"));
            return json(result(0, "验证码已发送"));
        }
        JsonObject account = session(r);
        if (account == null) return json(result(401, "请先登录"));
        if (p.equals("/v1/user/bind/")) {
            JsonObject owner = findAccount("phone", r.param("phone"));
            if (owner != null && owner != account) return json(result(6, "手机号已被绑定"));
            if (!codeOk(r.param("phone"), r.param("vcode"))) return json(result(3, "验证码错误"));
            account.addProperty("phone", r.param("phone"));
            // The password logs in with the phone from now on.
            if (!r.param("password").isEmpty()) account.addProperty("password", r.param("password"));
        } else if (p.equals("/v1/user/unbind/")) {
            if (str(account, "phone").isEmpty() || !str(account, "phone").equals(r.param("phone"))) return json(result(7, "手机号不是本账号绑定的"));
            if (!str(account, "password").equals(r.param("password"))) return json(result(1, "密码错误"));
            if (!codeOk(r.param("phone"), r.param("vcode"))) return json(result(3, "验证码错误"));
            account.addProperty("phone", "");
        } else if (p.equals("/v2/user/thirdbind/")) {
            String key = thirdKeys[Math.max(0, Math.min(2, r.intParam("third_type", 0)))];
            account.addProperty(key, r.intParam("third_action", 0) == 0 ? r.param("third_name") : "");
        } else if (p.equals("/v2/user/close/")) {
            if (!codeOk(str(account, "phone"), r.param("vcode"))) return json(result(3, "验证码错误"));
            accounts.remove(account);
            sessions.values().removeAll(Collections.singleton(account));
        } else if (p.equals("/v2/user/nickname/")) {
            account.addProperty("nickname", r.param("nickname"));
        } else if (p.equals("/v2/user/avatar/")) {
            account.addProperty("avatar", r.param("avatar_url"));
        } else if (p.equals("/v1/wallet/info/")) {
            return json(obj("code", 0, "message", "ok", "amount", num(account, "wallet")));
        } else if (p.equals("/v1.3/wallet/charge/")) {
            int count = r.intParam("count", 1);
            int coin = r.intParam("coin", 0);
            int fromWallet = Math.min(num(account, "wallet"), coin * count);
            return json(obj("code", 0, "message", "ok", "amount", coin * count - fromWallet, "coin_amount", coin * count,
                    "wallet_amount", fromWallet, "create_time", r.param("timestamp"), "currency", "CNY",
                    "order", "LOCAL" + nextId++, "count", count, "product_name", r.param("app"), "sign_type", r.param("sign_type"),
                    "sign", "", "extra", gson.toJson(obj("payinfo", "", "kind", r.param("channel")))));
        } else {
            return text(404, "not found: " + r.path);
        }
        return json(result(0, "ok"));
    }

    // ---------------------------------------------------------------- app comments

    private Map<String, Object> appReply(Request r, JsonObject reply, int userid) {
        int id = num(reply, "id");
        return obj("id", id, "favour", num(reply, "favour"), "thumb", marks.contains("reply:" + id + ":" + userid) ? 1 : 0,
                "icon", r.base + "/img/avatar/" + str(reply, "user").hashCode() + ".png", "name", str(reply, "user"),
                "date", EPOCH + 3600L * id, "content", str(reply, "content"), "reply_to", str(reply, "reply_to"));
    }

    private Map<String, Object> appCommentJson(Request r, JsonObject c, int userid) {
        int id = num(c, "id");
        JsonObject app = apps.get(num(c, "app"));
        List<Object> replies = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("replies")) replies.add(appReply(r, e.getAsJsonObject(), userid));
        return obj("comment_id", id, "app_id", num(c, "app"), "app_name", app == null ? "" : str(app, "title"),
                "app_icon", app == null ? "" : icon(r, num(c, "app")), "app_star", num(c, "star"), "date", c.has("date") ? num(c, "date") : EPOCH + 7200L * id,
                "auther_name", str(c, "user"), "auther_icon", r.base + "/img/avatar/" + str(c, "user").hashCode() + ".png",
                "rating", num(c, "star"), "replynum", replies.size(), "thumb", marks.contains("comment:" + id + ":" + userid) ? 1 : 0,
                "favour", num(c, "favour"), "replys", replies, "image", new ArrayList<>(), "content", str(c, "content"));
    }

    private JsonObject findById(List<JsonObject> list, String key, int id) {
        for (JsonObject o : list) if (num(o, key) == id) return o;
        return null;
    }

    /** Adds or removes a user's mark on an object and moves its favour count along. */
    private void toggle(String key, JsonObject target, boolean on) {
        if (on ? marks.add(key) : marks.remove(key)) target.addProperty("favour", num(target, "favour") + (on ? 1 : -1));
    }

    private Reply appComment(Request r, String p) {
        JsonObject account = session(r);
        int userid = uid(account);
        if (p.equals("/comment/")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : appComments) if (num(c, "app") == r.intParam("app_id", 0)) list.add(c);
            if (r.intParam("type", 0) == 1) {
                Collections.sort(list, BY_FAVOUR);
            } else {
                Collections.reverse(list);
            }
            List<Object> page = new ArrayList<>();
            for (JsonObject c : page(list, r.intParam("page", 1), r.intParam("count", 20))) page.add(appCommentJson(r, c, userid));
            return json(ok("data", page, "total_count", list.size()));
        }
        JsonObject comment = findById(appComments, "id", r.intParam("comment_id", 0));
        if (p.equals("/getreply/")) {
            if (comment == null) return json(error(404, "评论不存在"));
            Map<String, Object> c = appCommentJson(r, comment, userid);
            List<?> replies = (List<?>) c.get("replys");
            return json(ok("data", obj("app_id", c.get("app_id"), "auther_icon", c.get("auther_icon"), "auther_name", c.get("auther_name"),
                    "comment_id", c.get("comment_id"), "content", c.get("content"), "date", c.get("date"), "favour", c.get("favour"),
                    "replies", page(replies, r.intParam("page", 1), r.intParam("count", 20)), "score", c.get("app_star"), "thumb", c.get("thumb"))));
        }
        if (account == null) return json(error(401, "请先登录"));
        if (p.equals("/commentpost/")) {
            if (r.param("content").trim().isEmpty()) return json(error(2, "评论内容不能为空"));
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId++);
            c.addProperty("app", r.intParam("app_id", 0));
            c.addProperty("user", str(account, "nickname"));
            c.addProperty("star", r.intParam("star", 5));
            c.addProperty("content", r.param("content"));
            c.addProperty("date", System.currentTimeMillis() / 1000);
            c.add("replies", new JsonArray());
            appComments.add(c);
            return json(ok("comment", appCommentJson(r, c, userid)));
        }
        if (comment == null) return json(error(404, "评论不存在"));
        if (p.equals("/commentreply/")) {
            if (r.param("content").trim().isEmpty()) return json(error(2, "回复内容不能为空"));
            JsonObject replyTo = findById(jsonList(comment.getAsJsonArray("replies")), "id", r.intParam("reply_id", 0));
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId++);
            reply.addProperty("user", str(account, "nickname"));
            reply.addProperty("content", r.param("content"));
            reply.addProperty("reply_to", replyTo == null ? "" : str(replyTo, "user"));
            comment.getAsJsonArray("replies").add(reply);
            return json(ok("reply", appReply(r, reply, userid)));
        }
        if (p.equals("/commentthumb/")) {
            toggle("comment:" + num(comment, "id") + ":" + userid, comment, r.intParam("action", 1) == 1);
            return json(ok());
        }
        if (p.equals("/commentreplythumb/")) {
            JsonObject reply = findById(jsonList(comment.getAsJsonArray("replies")), "id", r.intParam("reply_id", 0));
            if (reply == null) return json(error(404, "回复不存在"));
            toggle("reply:" + num(reply, "id") + ":" + userid, reply, r.intParam("action", 1) == 1);
            return json(ok());
        }
        return text(404, "not found: " + r.path);
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static <T> List<T> page(List<T> list, int page, int count) {
        if (count <= 0) count = 20;
        int from = Math.max(0, (Math.max(page, 1) - 1) * count);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    // ---------------------------------------------------------------- community

    private JsonObject bbsTopic(int id) {
        return findById(jsonList(data.getAsJsonArray("bbs_topics")), "id", id);
    }

    private Map<String, Object> topicJson(Request r, JsonObject topic) {
        return obj("id", num(topic, "id"), "icon", r.base + "/img/icon/t" + num(topic, "id") + ".png", "name", str(topic, "name"), "desc", str(topic, "desc"));
    }

    private Map<String, Object> postJson(Request r, JsonObject post, int userid) {
        int id = num(post, "id");
        String content = expand(r, str(post, "content"));
        List<String> media = new ArrayList<>();
        Matcher img = IMG_SRC.matcher(content);
        while (img.find()) media.add(img.group(1));
        List<Object> video = new ArrayList<>();
        Matcher v = VIDEO.matcher(content);
        while (v.find()) video.add(obj("src", v.group(1), "poster", v.group(2)));
        int comments = 0;
        for (JsonObject c : postComments) if (num(c, "post") == id) comments++;
        JsonObject topic = bbsTopic(num(post, "topic"));
        return obj("post_id", id, "author_icon", r.base + "/img/avatar/" + str(post, "user").hashCode() + ".png", "author_name", str(post, "user"),
                "favour", num(post, "favour"), "date", post.has("date") ? num(post, "date") : EPOCH + 3600L * id, "title", str(post, "title"),
                "topic_id", num(post, "topic"), "topic_name", topic == null ? "" : str(topic, "name"), "content", content,
                "thumb", marks.contains("post:" + id + ":" + userid), "excellent", flag(post, "excellent"), "comment_count", comments,
                "view_count", num(post, "views"), "media", media, "video", video);
    }

    private Map<String, Object> postCommentJson(Request r, JsonObject c, int userid) {
        int id = num(c, "id");
        List<Object> replies = new ArrayList<>();
        for (JsonObject reply : jsonList(c.getAsJsonArray("replies"))) replies.add(postReplyJson(r, reply, userid));
        return obj("post_id", num(c, "post"), "comment_id", id, "author_icon", r.base + "/img/avatar/" + str(c, "user").hashCode() + ".png",
                "author_name", str(c, "user"), "favour", num(c, "favour"), "date", c.has("date") ? num(c, "date") : EPOCH + 5400L * id,
                "content", str(c, "content"), "thumb", marks.contains("bbscomment:" + id + ":" + userid), "media", media(r, c),
                "reply_count", replies.size(), "replies", replies);
    }

    private Map<String, Object> postReplyJson(Request r, JsonObject reply, int userid) {
        int id = num(reply, "id");
        return obj("id", id, "name", str(reply, "user"), "icon", r.base + "/img/avatar/" + str(reply, "user").hashCode() + ".png",
                "date", reply.has("date") ? num(reply, "date") : EPOCH + 600L * id, "content", str(reply, "content"),
                "thumb", marks.contains("bbsreply:" + id + ":" + userid), "reply_to", str(reply, "reply_to"), "favour", num(reply, "favour"),
                "media", media(r, reply));
    }

    private List<String> media(Request r, JsonObject o) {
        List<String> media = new ArrayList<>();
        if (o.has("media")) for (JsonElement e : o.getAsJsonArray("media")) media.add(expand(r, e.getAsString()));
        return media;
    }

    /** Stores the uploaded files and returns their addresses. */
    private JsonArray store(Request r) {
        JsonArray media = new JsonArray();
        for (byte[] file : r.files.values()) {
            uploads.add(file);
            media.add("{host}/upload/" + (uploads.size() - 1));
        }
        return media;
    }

    private Reply postList(Request r, List<JsonObject> list, JsonObject topic, int userid) {
        if (r.intParam("order_type", 0) == 2) { // 1 newest first, 2 hottest first
            Collections.sort(list, BY_FAVOUR);
        } else {
            Collections.reverse(list);
        }
        List<Object> out = new ArrayList<>();
        List<Object> top = new ArrayList<>();
        for (JsonObject post : page(list, r.intParam("page", 1), r.intParam("page_count", 20))) out.add(postJson(r, post, userid));
        for (JsonObject post : list) if (flag(post, "top")) top.add(obj("post_id", num(post, "id"), "title", str(post, "title")));
        return json(ok("current_topic", topic == null ? null : topicJson(r, topic), "posts", out, "posts_total_count", list.size(), "top_posts", top));
    }

    private Reply community(Request r, String p) {
        JsonObject account = session(r);
        int userid = uid(account);
        if (p.equals("topic/")) {
            List<Object> topics = new ArrayList<>();
            for (JsonObject t : jsonList(data.getAsJsonArray("bbs_topics"))) topics.add(topicJson(r, t));
            return json(ok("topic", topics));
        }
        if (p.equals("post/")) {
            int topicId = r.intParam("topic_id", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : posts) if (topicId == 0 || num(post, "topic") == topicId) list.add(post);
            return postList(r, list, bbsTopic(topicId), userid);
        }
        if (p.equals("post_list/")) {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.param("post_ids").split("\\D+")) {
                JsonObject post = id.isEmpty() ? null : findById(posts, "id", Integer.parseInt(id));
                if (post != null) list.add(post);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject post : list) out.add(postJson(r, post, userid));
            return json(ok("posts", out, "posts_total_count", out.size(), "top_posts", new ArrayList<>()));
        }
        if (p.equals("post_user_favor/") || p.equals("post_owner/")) {
            long owner = Long.parseLong(r.param("owner").isEmpty() ? "0" : r.param("owner"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : posts) {
                boolean mine = p.equals("post_owner/") ? num(post, "userid") == owner : marks.contains("favor:" + num(post, "id") + ":" + owner);
                if (mine) list.add(post);
            }
            return postList(r, list, null, userid);
        }
        if (p.equals("postdetail/")) {
            JsonObject post = findById(posts, "id", r.intParam("post_id", 0));
            if (post == null) return json(error(404, "帖子不存在"));
            post.addProperty("views", num(post, "views") + 1);
            Map<String, Object> detail = ok();
            detail.putAll(postJson(r, post, userid));
            detail.put("topic_id", String.valueOf(num(post, "topic")));
            detail.put("favored", marks.contains("favor:" + num(post, "id") + ":" + userid));
            return json(detail);
        }
        if (p.equals("comment/")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : postComments) if (num(c, "post") == r.intParam("post_id", 0)) list.add(c);
            Collections.reverse(list);
            if (r.intParam("order_type", 0) == 2) {
                Collections.sort(list, BY_FAVOUR);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject c : page(list, r.intParam("page", 1), r.intParam("page_count", 20))) out.add(postCommentJson(r, c, userid));
            return json(ok("comment_total_count", list.size(), "comment", out));
        }
        if (p.equals("commentreply/")) {
            JsonObject c = findById(postComments, "id", r.intParam("comment_id", 0));
            if (c == null) return json(error(404, "评论不存在"));
            Map<String, Object> detail = ok();
            detail.putAll(postCommentJson(r, c, userid));
            detail.put("replies", page((List<?>) detail.get("replies"), r.intParam("page", 1), r.intParam("page_count", 20)));
            return json(detail);
        }
        if (account == null) return json(error(401, "请先登录"));
        long now = System.currentTimeMillis() / 1000;
        if (p.equals("makepost/")) {
            if (r.param("title").trim().isEmpty()) return json(error(2, "标题不能为空"));
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId++);
            post.addProperty("topic", r.intParam("topic_id", 0));
            post.addProperty("user", str(account, "nickname"));
            post.addProperty("userid", userid);
            post.addProperty("title", r.param("title"));
            String content = r.param("content");
            JsonArray media = store(r);
            int part = 0;
            // Each file is sent under its placeholder's name ($$$1$$$, ...), which its address replaces.
            for (String name : r.files.keySet()) content = content.replace(name, media.get(part++).getAsString());
            post.addProperty("content", content);
            post.addProperty("date", now);
            posts.add(post);
            Map<String, Object> made = ok();
            made.putAll(postJson(r, post, userid));
            return json(made);
        }
        if (p.equals("makecomment/")) {
            JsonObject post = findById(posts, "id", r.intParam("post_id", 0));
            if (post == null) return json(error(404, "帖子不存在"));
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId++);
            c.addProperty("post", num(post, "id"));
            c.addProperty("user", str(account, "nickname"));
            c.addProperty("content", r.param("content"));
            c.addProperty("date", now);
            c.add("media", store(r));
            c.add("replies", new JsonArray());
            postComments.add(c);
            notifyOwner(num(post, "userid"), 1, account, r.param("content"), 1, num(post, "id"));
            Map<String, Object> made = ok();
            made.putAll(postCommentJson(r, c, userid));
            return json(made);
        }
        if (p.equals("makecommentreply/")) {
            JsonObject c = findById(postComments, "id", r.intParam("comment_id", 0));
            if (c == null) return json(error(404, "评论不存在"));
            JsonObject replyTo = findById(jsonList(c.getAsJsonArray("replies")), "id", r.intParam("reply_id", 0));
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId++);
            reply.addProperty("user", str(account, "nickname"));
            reply.addProperty("content", r.param("content"));
            reply.addProperty("reply_to", replyTo == null ? "" : str(replyTo, "user"));
            reply.addProperty("date", now);
            reply.add("media", store(r));
            c.getAsJsonArray("replies").add(reply);
            Map<String, Object> made = ok();
            made.putAll(postReplyJson(r, reply, userid));
            return json(made);
        }
        if (p.equals("post_delete/")) {
            JsonObject post = findById(posts, "id", r.intParam("post_id", 0));
            if (post == null) return json(error(404, "帖子不存在"));
            if (num(post, "userid") != userid) return json(error(403, "只能删除自己的帖子"));
            posts.remove(post);
            return json(ok());
        }
        if (p.equals("favor/")) {
            JsonObject post = findById(posts, "id", r.intParam("sid", 0));
            if (post == null) return json(error(404, "帖子不存在"));
            String key = "favor:" + num(post, "id") + ":" + userid;
            if (r.intParam("action", 1) == 1) marks.add(key); else marks.remove(key);
            return json(ok());
        }
        if (p.equals("thumb/")) {
            int sid = r.intParam("sid", 0);
            int kind = r.intParam("thumb_type", 1);
            JsonObject target = null;
            if (kind == 1) target = findById(posts, "id", sid);
            if (kind == 2) target = findById(postComments, "id", sid);
            if (kind == 3) for (JsonObject c : postComments) if (target == null) target = findById(jsonList(c.getAsJsonArray("replies")), "id", sid);
            if (target == null) return json(error(404, "对象不存在"));
            String[] kinds = {"", "post", "bbscomment", "bbsreply"};
            boolean on = r.intParam("action", 1) == 1;
            toggle(kinds[kind] + ":" + sid + ":" + userid, target, on);
            if (on && kind == 1) notifyOwner(num(target, "userid"), 2, account, str(target, "title"), 1, sid);
            return json(ok());
        }
        if (p.equals("notify/")) {
            List<Object> out = new ArrayList<>();
            for (JsonObject n : notifications) {
                if (num(n, "type") != r.intParam("type", 1) || (n.has("userid") && num(n, "userid") != userid)) continue;
                out.add(obj("id", num(n, "id"), "name", str(n, "user"), "icon", r.base + "/img/avatar/" + str(n, "user").hashCode() + ".png",
                        "read", marks.contains("read:" + num(n, "id") + ":" + userid) || flag(n, "read"),
                        "date", n.has("date") ? num(n, "date") : EPOCH + 7200L * num(n, "id"), "target_type", num(n, "target_type"),
                        "content", str(n, "content"), "target_id", num(n, "target")));
            }
            Collections.reverse(out);
            return json(ok("data", out));
        }
        if (p.equals("notify_new/")) {
            int[] counts = new int[4];
            for (JsonObject n : notifications) {
                boolean mine = !n.has("userid") || num(n, "userid") == userid;
                if (mine && !flag(n, "read") && !marks.contains("read:" + num(n, "id") + ":" + userid)) counts[Math.min(3, num(n, "type"))]++;
            }
            return json(ok("count", counts[1] + counts[2] + counts[3], "reply_notify_count", counts[1],
                    "declare_notify_count", counts[2], "system_notify_count", counts[3]));
        }
        if (p.equals("mark_notify/")) {
            marks.add("read:" + r.intParam("id", 0) + ":" + userid);
            return json(ok());
        }
        return text(404, "not found: " + r.path);
    }

    /** A reply (type 1) or thumb (type 2) notification for the owner of a post, unless it is the actor. */
    private void notifyOwner(int owner, int type, JsonObject actor, String content, int targetType, int target) {
        if (owner == 0 || owner == num(actor, "userid")) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId++);
        n.addProperty("type", type);
        n.addProperty("userid", owner);
        n.addProperty("user", str(actor, "nickname"));
        n.addProperty("content", content);
        n.addProperty("target_type", targetType);
        n.addProperty("target", target);
        n.addProperty("date", System.currentTimeMillis() / 1000);
        notifications.add(n);
    }

    // ---------------------------------------------------------------- gifts

    private Map<String, Object> giftJson(Request r, JsonObject gift, int userid) {
        int id = num(gift, "id");
        JsonObject app = apps.get(num(gift, "app"));
        String code = pickedCodes.get(id + ":" + userid);
        int total = gift.getAsJsonArray("codes").size();
        int handed = 0;
        for (String key : pickedCodes.keySet()) if (key.startsWith(id + ":")) handed++;
        return obj("id", id, "item", num(gift, "app"), "title", str(gift, "title"), "code", code == null ? "" : code,
                "state", code == null ? (handed < total ? "available" : "empty") : "owned", "notice", "每个账号限领一次",
                "content", str(gift, "content"), "usage", str(gift, "usage"), "total", total, "left", total - handed, "condition", 0,
                "app", obj("code", str(app, "pkg"), "versionname", "1.0." + num(app, "id"), "version", 100 + num(app, "id")),
                "install_needed", num(gift, "install"), "valid_begin", EPOCH, "valid_end", EPOCH + 3L * 365 * 86400,
                "owned_at", code == null ? 0 : EPOCH + 86400, "thumb", icon(r, num(gift, "app")), "supported", 1, "exchang_need", 0,
                "servername", "全服");
    }

    private Reply gift(Request r, String p) {
        JsonObject account = session(r);
        int userid = uid(account);
        if (p.equals("/v1.0/gift/game/")) {
            Map<Integer, Integer> counts = new TreeMap<>();
            for (JsonObject gift : gifts.values()) {
                Integer n = counts.get(num(gift, "app"));
                counts.put(num(gift, "app"), n == null ? 1 : n + 1);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                out.add(obj("game_id", e.getKey(), "iconUrl", icon(r, e.getKey()), "title", str(apps.get(e.getKey()), "title"), "total", e.getValue()));
            }
            return json(ok("gifts", out));
        }
        if (p.equals("/v1.0/gift/owned/")) {
            if (account == null) return json(error(401, "请先登录"));
            List<Object> out = new ArrayList<>();
            for (JsonObject gift : gifts.values()) {
                String key = num(gift, "id") + ":" + userid;
                if (pickedCodes.containsKey(key) && !deletedGifts.contains(key)) out.add(giftJson(r, gift, userid));
            }
            return json(ok("gifts", out));
        }
        int id = pathId(p);
        if (p.endsWith("/Designate/")) {
            JsonObject app = apps.get(id);
            if (app == null) return json(error(404, "游戏不存在"));
            List<Object> out = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (JsonObject gift : gifts.values()) {
                if (num(gift, "app") != id) continue;
                Map<String, Object> g = giftJson(r, gift, userid);
                out.add(g);
                if (!g.get("code").equals("")) codes.add((String) g.get("code"));
            }
            return json(ok("game_name", str(app, "title"), "game_id", id, "icon", icon(r, id), "introduction", intro(app), "gifts", out, "code", codes));
        }
        JsonObject gift = gifts.get(id);
        if (gift == null) return json(error(404, "礼包不存在"));
        if (p.endsWith("/pick/")) {
            if (account == null) return json(error(401, "请先登录"));
            String key = id + ":" + userid;
            if (num(gift, "install") == 1 && r.intParam("installed", 0) == 0) return json(error(2, "请先安装游戏"));
            if (!pickedCodes.containsKey(key)) {
                Set<String> handed = new HashSet<>(pickedCodes.values());
                String free = null;
                for (JsonElement code : gift.getAsJsonArray("codes")) if (free == null && !handed.contains(code.getAsString())) free = code.getAsString();
                if (free == null) return json(error(3, "礼包已领完"));
                pickedCodes.put(key, free);
            }
            deletedGifts.remove(key);
            return json(ok("gift", giftJson(r, gift, userid)));
        }
        if (p.endsWith("/delete/")) {
            if (account == null) return json(error(401, "请先登录"));
            deletedGifts.add(id + ":" + userid);
            return json(ok());
        }
        return json(ok("gift", giftJson(r, gift, userid)));
    }

    // ---------------------------------------------------------------- files

    /** A small deterministic zip per app (0: the store itself), standing for its package. */
    private byte[] pkg(int id) {
        byte[] pkg = packages.get(id);
        if (pkg != null) return pkg;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            ZipEntry entry = new ZipEntry("readme.txt");
            entry.setTime(EPOCH * 1000);
            zip.putNextEntry(entry);
            JsonObject app = apps.get(id);
            zip.write(("Test package of " + (app == null ? "the store" : str(app, "pkg")) + ", served by LocalServer.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            pkg = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        packages.put(id, pkg);
        return pkg;
    }

    private Reply download(Request r, int id) {
        if (id != 0 && !apps.containsKey(id)) return text(404, "no package " + id);
        byte[] pkg = pkg(id);
        Reply reply = bytes("application/vnd.android.package-archive", pkg);
        Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(r.header("Range"));
        if (range.find() && Integer.parseInt(range.group(1)) < pkg.length) {
            int from = Integer.parseInt(range.group(1));
            reply.status = 206;
            reply.body = Arrays.copyOfRange(pkg, from, pkg.length);
            reply.headers.put("Content-Range", "bytes " + from + "-" + (pkg.length - 1) + "/" + pkg.length);
        }
        reply.headers.put("Accept-Ranges", "bytes");
        return reply;
    }

    /** A placeholder PNG: a flat colour chosen by the name with a lighter diagonal band; size by kind. */
    private static byte[] image(String path) throws IOException {
        String kind = path.split("/").length > 2 ? path.split("/")[2] : "";
        int w = 96, h = 96;
        if (kind.equals("poster") || kind.equals("post")) {
            w = 320;
            h = 160;
        } else if (kind.equals("shot")) {
            w = 240;
            h = 135;
        } else if (kind.equals("avatar")) {
            w = 64;
            h = 64;
        }
        int[] palette = {0x3F51B5, 0xE91E63, 0x009688, 0xFF9800, 0x673AB7, 0x4CAF50, 0x2196F3, 0xF44336};
        int rgb = palette[(path.hashCode() & 0x7fffffff) % palette.length];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs((x - y) % 40) < 8;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = rgb >> shift & 0xff;
                    raw.write(band ? c + (255 - c) / 2 : c);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        int length = content.length;
        out.write(new byte[]{(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
        out.write(typeBytes);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
