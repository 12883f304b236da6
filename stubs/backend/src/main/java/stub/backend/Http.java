// Stand-in for the app's REST backend: routing and request parsing (query, JSON, form, multipart) on the JDK HTTP server.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

final class Http {

    /** Ends a request with this HTTP status and an error body {status, message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply with a status other than 200. */
    record Reply(int code, Object body) {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Upload(String field, String filename, byte[] data) {
    }

    static final class Req {
        String method;
        String path;
        String host;
        String lang;
        String token;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body = new JsonObject();
        final List<Upload> files = new ArrayList<>();
        Store.User user;

        /** The caller, or 440 (the code the app treats as an ended session). */
        Store.User me() {
            if (user == null) throw new Fail(440, "Session expired, please login again");
            return user;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }

        /** A body field as text: strings as they are, other JSON values as JSON. */
        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        boolean b(String key) {
            return s(key).equalsIgnoreCase("true");
        }

        /** A query parameter, or the body field of that name. */
        String any(String key) {
            String v = q(key);
            return v.isEmpty() ? s(key) : v;
        }

        String required(String key) {
            String v = any(key);
            if (v.isEmpty()) throw new Fail(400, key + " is required");
            return v;
        }

        List<Upload> files(String field) {
            List<Upload> out = new ArrayList<>();
            for (Upload u : files) if (u.field().equals(field)) out.add(u);
            return out;
        }

        /** Absolute URL of a stored upload, built from the Host header of this request. */
        String url(String name) {
            return name == null || name.isEmpty() ? "" : "http://" + host + "/" + name;
        }
    }

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();

    Http(Store store) {
        this.store = store;
    }

    /** Registers METHOD api/user/v1/name; a name starting with "/" is taken from the root. */
    void route(String method, String name, Handler h) {
        String path = name.startsWith("/") ? name.substring(1) : "api/user/v1/" + name;
        routes.put(method + " " + path, h);
    }

    /** Registers every METHOD path below a prefix (the rest of the path goes in req.path). */
    void prefix(String method, String prefix, Handler h) {
        prefixRoutes.put(method + " " + prefix, h);
    }

    void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        int code;
        Object body;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("uploads/")) {
                sendFile(ex, path.substring("uploads/".length()));
                return;
            }
            Handler h = routes.get(method + " " + path);
            String rest = path;
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    String p = e.getKey().substring(e.getKey().indexOf(' ') + 1);
                    if (e.getKey().startsWith(method + " ") && path.startsWith(p)) {
                        h = e.getValue();
                        rest = path.substring(p.length());
                    }
                }
            }
            if (h == null) throw new Fail(404, "No endpoint " + method + " /" + path);
            Req r = parse(ex, method, rest);
            Object result;
            synchronized (store) {
                r.user = store.users.get(r.token);
                result = h.handle(r);
            }
            if (result instanceof Reply reply) {
                code = reply.code();
                body = reply.body();
            } else {
                code = 200;
                body = result;
            }
        } catch (Fail f) {
            code = f.code;
            body = Store.m("status", f.code, "message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = Store.m("status", 500, "message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path file = store.uploadDir.resolve(name).normalize();
        if (!file.startsWith(store.uploadDir) || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = Files.probeContentType(file);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(file, os);
        }
    }

    private static Req parse(HttpExchange ex, String method, String path) throws IOException {
        Req r = new Req();
        r.method = method;
        r.path = path;
        r.host = header(ex, "Host", "127.0.0.1");
        r.token = header(ex, "token", "");
        r.lang = header(ex, "lang", "en");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) r.query.putAll(form(rawQuery));
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = header(ex, "Content-Type", "").toLowerCase();
        if (data.length == 0) return r;
        if (type.startsWith("multipart/")) {
            String boundary = header(ex, "Content-Type", "").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(data, boundary, r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(data, StandardCharsets.UTF_8)).forEach(r.body::addProperty);
        } else {
            JsonElement e = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> r.body.add(en.getKey(), en.getValue()));
        }
        return r;
    }

    private static String header(HttpExchange ex, String name, String fallback) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? fallback : v;
    }

    static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Text parts become body fields; parts with a filename become uploads. */
    private static void multipart(byte[] data, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) break;
            int headEnd = indexOf(data, blank, start);
            int next = indexOf(data, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = param(head, "name");
            String filename = param(head, "filename");
            if (filename != null) r.files.add(new Upload(name, filename, content));
            else if (name != null) r.body.addProperty(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String param(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
