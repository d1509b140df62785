/*
 * Stand-in for the Serendipity service layer (mobile-cvc-wireless.norrilor.io), which cannot be had.
 * A small HTTP server for tests and local runs: registration gives a framework id and password,
 * authentication a token with an expiry, TCF defaults, acorn codes, audiences, POIs and profiles
 * come from the data file filtered by the request, and uploads are checked, stored and counted.
 * Notification pictures (images/NAME) are served, without a token, from the data file's images.
 * Start it on 127.0.0.1 and point the SDK's client API setting (ClientConfiguration) at baseUrl().
 */
package com.norrilor.serendipity.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceLayerServer {
    /** Lifetime of an authentication token, in seconds. */
    public static final long TOKEN_SECONDS = 3600;

    private final JsonObject data;
    private final HttpServer server;
    /** framework id -> password, and token -> framework id. */
    private final Map<String, String> frameworks = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> uploads = new ConcurrentHashMap<>();

    public ServiceLayerServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public ServiceLayerServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies posted to an upload path, e.g. "core/cloud_token". */
    public List<JsonObject> uploads(String path) {
        return uploads.getOrDefault(path, new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement element = JsonParser.parseReader(reader);
                body = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            }
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (path.startsWith("images/") && data.getAsJsonObject("images").has(path.substring(7))) {
            byte[] image = Base64.getDecoder().decode(data.getAsJsonObject("images").get(path.substring(7)).getAsString());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        int status = 200;
        JsonObject answer = new JsonObject();
        switch (path) {
            case "core/register":
                String client = string(body, "client_id");
                if (client == null || !data.getAsJsonObject("clients").has(client)
                        || !data.getAsJsonObject("clients").get(client).getAsString().equals(string(body, "client_secret"))) {
                    status = 401;
                } else if (contains(data.getAsJsonArray("throttled_clients"), client)) {
                    status = 418;
                } else {
                    String id = UUID.nameUUIDFromBytes((client + "/" + string(body, "device_id")).getBytes(StandardCharsets.UTF_8)).toString();
                    String password = UUID.randomUUID().toString();
                    frameworks.put(id, password);
                    answer.addProperty("framework_id", id);
                    answer.addProperty("framework_password", password);
                }
                break;
            case "core/auth":
                String framework = string(body, "framework_id");
                if (framework == null || !String.valueOf(string(body, "password")).equals(frameworks.get(framework))) {
                    status = 401;
                } else {
                    String newToken = UUID.randomUUID().toString();
                    tokens.put(newToken, framework);
                    answer.addProperty("authentication_token", newToken);
                    answer.addProperty("expires_in", TOKEN_SECONDS);
                }
                break;
            case "core/tcf":
                JsonObject tcf = data.getAsJsonObject("tcf");
                String tcfClient = first(query, "client_id");
                answer = tcfClient != null && tcf.has(tcfClient) ? tcf.getAsJsonObject(tcfClient) : tcf.getAsJsonObject("default");
                break;
            case "socioeconomic/default":
                answer = data.getAsJsonObject("default_acorn");
                break;
            default:
                if (token == null || !tokens.containsKey(token)) {
                    status = 401;
                } else if (body != null) {
                    uploads.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(body);
                    answer.addProperty("received", uploads.get(path).size());
                } else {
                    answer = lookup(path, query);
                    if (answer == null) {
                        status = 404;
                        answer = new JsonObject();
                    }
                }
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The authenticated look-ups, answered from the data filtered by the request. */
    private JsonObject lookup(String path, Map<String, List<String>> query) {
        JsonObject answer = new JsonObject();
        switch (path) {
            case "socioeconomic/postcode": {
                String sent = String.valueOf(first(query, "postcode"));
                JsonObject postcodes = new JsonObject();
                for (Map.Entry<String, JsonElement> each : data.getAsJsonObject("postcodes").entrySet()) {
                    if (each.getKey().startsWith(sent)) {
                        postcodes.add(each.getKey(), each.getValue());
                    }
                }
                answer.add("postcodes", postcodes);
                return answer;
            }
            case "socioeconomic/codes": {
                JsonObject codes = new JsonObject();
                for (String code : query.getOrDefault("codes", new ArrayList<>())) {
                    if (data.getAsJsonObject("acorn_codes").has(code)) {
                        codes.add(code, data.getAsJsonObject("acorn_codes").get(code));
                    }
                }
                answer.add("codes", codes);
                return answer;
            }
            case "audiences/linked": {
                String area = String.valueOf(first(query, "poi_area"));
                JsonArray audiences = new JsonArray();
                for (JsonElement each : data.getAsJsonArray("audiences")) {
                    JsonObject audience = each.getAsJsonObject();
                    if (area.startsWith(audience.get("area").getAsString())) {
                        audiences.add(audience.get("id"));
                    }
                }
                answer.add("audiences", audiences);
                return answer;
            }
            case "poi/geo": {
                JsonArray pois = new JsonArray();
                for (JsonElement each : data.getAsJsonArray("pois")) {
                    String geohash = each.getAsJsonObject().get("geohash").getAsString();
                    for (String requested : query.getOrDefault("geohash", new ArrayList<>())) {
                        if (requested.regionMatches(0, geohash, 0, 5)) {
                            pois.add(each);
                            break;
                        }
                    }
                }
                answer.add("pois", pois);
                return answer;
            }
            case "profile/profiles":
                answer.add("profiles", data.getAsJsonArray("profiles"));
                return answer;
            default:
                return null;
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new ConcurrentHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String string(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement each : array) {
            if (each.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
