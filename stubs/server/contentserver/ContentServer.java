/*
 * Stand-in for the content server at Const.URL_END_POINT, which can't be reached here. It serves,
 * on loopback, the six calls that rest/service declares, computing each answer from the data file
 * stubs/content.json and the query. Push tokens it is sent are kept while it runs, and printed.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<String> tokens = new ArrayList<>();
    private final HttpServer server;

    /**
     * Reads the data file and starts serving on a free loopback port.
     */
    public ContentServer(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The endpoint to hand the app: http://127.0.0.1:port, with no trailing slash.
     */
    public String getEndpoint() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public synchronized List<String> getTokens() {
        return new ArrayList<>(tokens);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/get/content/categories":
                answer = categories(query);
                break;
            case "/get/content/articles":
                answer = query.containsKey("id") ? article(query.get("id")) : articles(query);
                break;
            case "/get/linkmasr/gallery":
                answer = entryItems(query.get("cid"), "galleries");
                break;
            case "/get/linkmasr/video":
                answer = entryItems(query.get("cid"), "videos");
                break;
            case "/put/push/register":
                answer = register(query);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static String string(JsonElement element, String name) {
        JsonElement value = element.getAsJsonObject().get(name);
        return value == null ? null : value.getAsString();
    }

    private JsonObject find(String list, String id) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (id.equals(string(element, "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The categories below rootid, in the data file's order; with recursive=1 every level,
     * otherwise only the direct children.
     */
    private JsonObject categories(Map<String, String> query) {
        String root = query.get("rootid");
        if (root == null || (!root.equals("root") && find("categories", root) == null)) {
            return status("error");
        }
        boolean recursive = "1".equals(query.get("recursive"));
        JsonArray categories = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            String parent = string(element, "parent");
            while (recursive && !parent.equals(root) && !parent.equals("root")) {
                parent = string(find("categories", parent), "parent");
            }
            if (parent.equals(root)) {
                JsonObject category = new JsonObject();
                category.addProperty("id", string(element, "id"));
                category.addProperty("title", string(element, "title"));
                categories.add(category);
            }
        }
        JsonObject answer = status("ok");
        answer.add("categories", categories);
        return answer;
    }

    /**
     * One page of a category's articles: limit of them from offset, all of them by default.
     */
    private JsonObject articles(Map<String, String> query) {
        String catid = query.get("catid");
        if (catid == null || find("categories", catid) == null) {
            return status("error");
        }
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
        JsonArray articles = new JsonArray();
        int index = 0;
        for (JsonElement element : data.getAsJsonArray("articles")) {
            if (catid.equals(string(element, "catid"))) {
                if (index >= offset && articles.size() < limit) {
                    JsonObject article = new JsonObject();
                    article.addProperty("id", string(element, "id"));
                    article.addProperty("title", string(element, "title"));
                    articles.add(article);
                }
                index++;
            }
        }
        JsonObject answer = status("ok");
        answer.add("articles", articles);
        return answer;
    }

    private JsonObject article(String id) {
        JsonObject article = find("articles", id);
        if (article == null) {
            return status("error");
        }
        JsonObject answer = status("ok");
        answer.addProperty("id", id);
        answer.addProperty("title", string(article, "title"));
        answer.addProperty("content", string(article, "content"));
        JsonObject images = new JsonObject();
        images.addProperty("imageIntro", string(article, "imageIntro"));
        answer.add("images", images);
        return answer;
    }

    /**
     * The galleries or videos of entry cid. A gallery's meta value is the JSON of its image paths,
     * {"src": [...]}; a video's is its YouTube id.
     */
    private JsonObject entryItems(String cid, String list) {
        if (cid == null || find("articles", cid) == null) {
            return status("error");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (cid.equals(string(element, "cid"))) {
                JsonObject source = element.getAsJsonObject();
                JsonObject meta = new JsonObject();
                meta.add("src", source.get("src"));
                JsonObject item = new JsonObject();
                item.addProperty("metaValue", source.has("src") ? gson.toJson(meta) : string(source, "youtubeId"));
                items.add(item);
            }
        }
        JsonObject answer = status("ok");
        answer.add(list, items);
        return answer;
    }

    private synchronized JsonObject register(Map<String, String> query) {
        String token = query.get("token");
        if (token == null || token.isEmpty() || query.get("appcode") == null || query.get("platform") == null) {
            return status("error");
        }
        tokens.add(token);
        System.out.println("Content server stand-in: registered push token " + token);
        return status("ok");
    }
}
