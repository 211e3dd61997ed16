// Base of the stand-in servers (see the README, "Stand-ins"): a JDK HttpServer on a loopback port that
// hands each exchange to answer() as a Request and sends back its Answer.
package com.garrezo.neufmois.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private HttpServer server;
    private String baseUrl;

    /** Starts answering on 127.0.0.1:port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** This server's base URL, ending in "/". */
    public String baseUrl() { return baseUrl; }

    protected abstract Answer answer(Request request) throws IOException;

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = answer(new Request(exchange));
        } catch (RuntimeException e) {
            answer = Answer.json(500, error("server_error", String.valueOf(e)));
        }
        for (Map.Entry<String, String> header : answer.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (answer.contentType != null) exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        byte[] body = answer.body;
        boolean empty = body.length == 0 || answer.code == 204 || answer.code == 304;
        exchange.sendResponseHeaders(answer.code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        }
        exchange.close();
    }

    static JsonElement error(String error, String description) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("error", error);
        map.put("error_description", description);
        return GSON.toJsonTree(map);
    }

    /** One request: method, path (no leading "/"), query and form parameters, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getPath();
            path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) { body = readAll(in); }
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        /** The url-encoded form of the body. */
        public Map<String, String> form() { return parseForm(bodyText()); }

        /** The query parameters, then the body's form fields over them. */
        public Map<String, String> params() {
            Map<String, String> params = new LinkedHashMap<>(query);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) params.putAll(form());
            return params;
        }

        /** The bearer token of the Authorization header, or null. */
        public String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        }
    }

    /** What a server sends back. */
    public static final class Answer {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Answer json(int code, Object body) {
            return new Answer(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Answer html(int code, String html) {
            return new Answer(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Answer empty(int code) { return new Answer(code, null, new byte[0]); }

        static Answer redirect(String location) { return empty(302).header("Location", location); }

        Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        // A name that appears more than once keeps only its last value, whereas url-encoded form
        // data allows repeated names and a standard decoder keeps every value.
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String escapeHtml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
