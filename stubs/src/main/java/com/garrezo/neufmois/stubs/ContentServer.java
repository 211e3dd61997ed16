// Stand-in for the app's content server (string base_url_content): a small working replacement. It serves
// the versions answer, the app settings, the news and the pages from the data file stubs/content.json, and
// keeps the careline questions and voice messages it receives (printed, and readable through /api/received). It also
// serves the web pages the app opens: the site, the deaf contact page and the shared news, and the pictures of the
// news and pages (images/<name>, from the resources' stubs/images).
// Settings: the minimum app version (stubs.content.minVersion, e.g. 2.5) and a failing mode
// (stubs.content.fail=true) that answers 503 to every call, for the forced-update and retry paths.
package com.garrezo.neufmois.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer extends StubServer {
    private final JsonObject data;
    private volatile int minMajor;
    private volatile int minMinor;
    private volatile boolean failing = Boolean.getBoolean("stubs.content.fail");
    private final List<Map<String, String>> questions = new ArrayList<>();
    private final List<Voice> voices = new ArrayList<>();

    /** A voice message as received: its text parts and its file. */
    public static final class Voice {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public String fileName;
        public byte[] file;
    }

    public ContentServer() throws IOException {
        try (Reader reader = new InputStreamReader(ContentServer.class.getResourceAsStream("/stubs/content.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject minimum = data.getAsJsonObject("version_min").getAsJsonObject("android");
        String setting = System.getProperty("stubs.content.minVersion");
        if (setting != null) setMinimumVersion(setting);
        else {
            minMajor = minimum.get("major").getAsInt();
            minMinor = minimum.get("minor").getAsInt();
        }
    }

    /** The minimum app version, as "major.minor". */
    public void setMinimumVersion(String version) {
        String[] parts = version.split("\\.");
        minMajor = Integer.parseInt(parts[0]);
        minMinor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
    }

    /** When failing, every call is answered 503. */
    public void setFailing(boolean failing) { this.failing = failing; }

    /** The settings answered at api/configuration; a test may change them before they are fetched. */
    public synchronized JsonObject settings() { return data.getAsJsonObject("settings"); }

    public synchronized List<Map<String, String>> questions() { return new ArrayList<>(questions); }

    public synchronized List<Voice> voices() { return new ArrayList<>(voices); }

    @Override
    protected synchronized Answer answer(Request request) throws IOException {
        if (failing) return Answer.json(503, error("unavailable", "The content server is set to fail"));
        String route = request.method + " " + request.path;
        switch (route) {
            case "GET api/versions": {
                JsonObject android = new JsonObject();
                android.addProperty("major", minMajor);
                android.addProperty("minor", minMinor);
                JsonObject versionMin = new JsonObject();
                versionMin.add("android", android);
                JsonObject answer = new JsonObject();
                answer.add("version_min", versionMin);
                return Answer.json(200, answer);
            }
            case "GET api/configuration":
                return Answer.json(200, data.get("settings"));
            case "GET api/news":
                return Answer.json(200, data.get("news"));
            case "GET api/pages":
                return Answer.json(200, data.get("pages"));
            case "POST api/question":
                return receiveQuestion(request.form());
            case "POST api/voice":
                return receiveVoice(request);
            case "GET api/received": {
                JsonObject received = new JsonObject();
                received.add("questions", GSON.toJsonTree(questions));
                JsonArray voiceList = new JsonArray();
                for (Voice voice : voices) {
                    JsonObject item = GSON.toJsonTree(voice.fields).getAsJsonObject();
                    item.addProperty("file", voice.fileName);
                    item.addProperty("size", voice.file == null ? 0 : voice.file.length);
                    voiceList.add(item);
                }
                received.add("voices", voiceList);
                return Answer.json(200, received);
            }
            default:
                if (request.method.equals("GET") && request.path.startsWith("images/")) return picture(request.path);
                if (request.method.equals("GET")) return webPage(request.path);
                return Answer.json(404, error("not_found", route));
        }
    }

    private Answer receiveQuestion(Map<String, String> form) {
        for (String required : Arrays.asList("txtContent", "mumEmail")) {
            if (form.getOrDefault(required, "").isBlank()) return Answer.json(400, error("invalid_request", required + " is required"));
        }
        questions.add(form);
        System.out.println("content: careline question " + form);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", questions.size());
        return Answer.json(200, answer);
    }

    private Answer receiveVoice(Request request) {
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return Answer.json(400, error("invalid_request", "multipart body expected"));
        Voice voice = new Voice();
        for (Part part : Part.parse(request.body, type.substring(at + 9).replace("\"", ""))) {
            if (part.fileName != null) {
                voice.fileName = part.fileName;
                voice.file = part.content;
            } else {
                voice.fields.put(part.name, new String(part.content, StandardCharsets.UTF_8));
            }
        }
        if (voice.file == null || voice.file.length == 0) return Answer.json(400, error("invalid_request", "file is required"));
        voices.add(voice);
        System.out.println("content: voice message " + voice.fields + ", " + voice.fileName + " (" + voice.file.length + " bytes)");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", voices.size());
        return Answer.json(200, answer);
    }

    /** A picture of the news and pages, as the resources' stubs/images hold it. */
    private Answer picture(String path) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/stubs/" + path)) {
            return in == null ? Answer.empty(404) : new Answer(200, "image/png", readAll(in));
        }
    }

    /** The web pages that the app opens: a shared news item (news/<slug>), or one of the data file's "web" pages. */
    private Answer webPage(String path) {
        JsonElement page = data.getAsJsonObject("web").get(path);
        for (JsonElement element : data.getAsJsonArray("news")) {
            if (path.equals("news/" + element.getAsJsonObject().get("slug").getAsString())) page = element;
        }
        if (page == null) return Answer.html(404, "<!DOCTYPE html><html><body>Not found</body></html>");
        String title = escapeHtml(page.getAsJsonObject().get("title").getAsString());
        return Answer.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + escapeHtml(page.getAsJsonObject().get("content").getAsString()) + "</p></body></html>");
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        byte[] content;

        static List<Part> parse(byte[] body, String boundary) {
            List<Part> parts = new ArrayList<>();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                if (headersStart > body.length || body[start + delimiter.length] == '-') break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) break;
                Part part = new Part();
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    if (line.regionMatches(true, 0, "Content-Disposition:", 0, 20)) {
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    }
                }
                part.content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.add(part);
                start = next;
            }
            return parts;
        }

        private static String attribute(String line, String name) {
            int at = line.indexOf("; " + name + "=\"");
            if (at < 0) return null;
            int from = at + name.length() + 4;
            return line.substring(from, line.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
