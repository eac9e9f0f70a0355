package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in, as an endpoint sees it, and the helpers that answer in the app's
 * envelope {"code":200,"msg":"success","timestamp":..,"data":..}. The app treats code 200 as success,
 * shows msg for any other code, and code 401 (also 1001, 1003) as a lost session.
 */
public class Call {

    public static final int OK = 200;
    public static final int SESSION_EXPIRED = 401;

    private static final Gson GSON = new Gson();

    private final HttpExchange exchange;
    private final Data data;
    private final Map<String, String> pathParams;
    private final byte[] bytes;
    private final String body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private JsonObject json;

    Call(HttpExchange exchange, Data data, Map<String, String> pathParams) throws IOException {
        this.exchange = exchange;
        this.data = data;
        this.pathParams = pathParams;
        this.bytes = read(exchange.getRequestBody());
        this.body = new String(bytes, StandardCharsets.UTF_8);
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        }
    }

    public Data data() {
        return data;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    /** The part of the path that stood at {name} in the route. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter from the query or a form body; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String absent) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? absent : value;
    }

    public long longParam(String name, long absent) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? absent : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    public String body() {
        return body;
    }

    /** The JSON object of the body (postJson); an empty object when the body is none. */
    public JsonObject json() {
        if (json == null) {
            JsonElement parsed = body.isEmpty() ? null : JsonParser.parseString(body);
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /**
     * The userId of the session the headers name (sessionId + userId, set by the app after sign-in),
     * when the list "sessions" holds it; null otherwise.
     */
    public String sessionUserId() {
        String sessionId = header("sessionId");
        String userId = header("userId");
        if (sessionId == null || sessionId.isEmpty() || userId == null || userId.isEmpty()) {
            return null;
        }
        JsonObject session = data.find("sessions", "sessionId", sessionId);
        if (session == null || !session.has("userId") || !userId.equals(session.get("userId").getAsString())) {
            return null;
        }
        return userId;
    }

    /** The success envelope around data (any object, turned into JSON). */
    public JsonObject ok(Object data) {
        return envelope(OK, "success", data);
    }

    /** A refusal: code (not 200) and the message the app shows. */
    public JsonObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** The answer to a request without a valid session. */
    public JsonObject expired() {
        return fail(SESSION_EXPIRED, "登录已失效，请重新登录");
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("timestamp", System.currentTimeMillis());
        o.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    /** The content of the part name of a multipart/form-data body (an uploaded file), or null. */
    public byte[] part(String name) {
        String type = header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String delimiter = "--" + type.substring(b + "boundary=".length()).replace("\"", "");
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("name=\"" + name + "\"")) {
                String content = part.substring(end + 4);
                return content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
