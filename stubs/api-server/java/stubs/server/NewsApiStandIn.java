// A stand-in for the news portal's API, for the tests and the start command: a small HTTP server
// (the JDK's com.sun.net.httpserver) on 127.0.0.1 and a free port, serving the endpoints of the
// program's NewsApi from the data file /api-data/news.json on the class path. It filters, pages and
// searches that data, stores posted comments, counts votes and records read ids. Image URLs in the
// data ("{base}...") point at this server, which answers /images/* with /api-data/image.png.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class NewsApiStandIn {

    private static final List<String> UPDATE_MODES = List.of("none", "optional", "required", "fail");

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer mServer;
    private final JsonObject mData;
    private final byte[] mImage;
    private final int mPerPage;
    /** Newest first. */
    private final List<JsonObject> mNews = new ArrayList<>();
    /** Categories and subcategories by id. */
    private final Map<Integer, JsonObject> mCategories = new HashMap<>();
    private final List<JsonObject> mComments = new ArrayList<>();
    private final List<String> mReadIds = new ArrayList<>();
    private int mNextCommentId;
    private String mUpdateMode = "none";

    /** A request the API refuses: answered with status 0 and the message. */
    private static class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private NewsApiStandIn() throws IOException {
        try (InputStream in = NewsApiStandIn.class.getResourceAsStream("/api-data/news.json");
             InputStream image = NewsApiStandIn.class.getResourceAsStream("/api-data/image.png")) {
            mData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            mImage = image.readAllBytes();
        }
        mPerPage = mData.get("per_page").getAsInt();
        for (JsonElement news : mData.getAsJsonArray("news")) mNews.add(news.getAsJsonObject());
        mNews.sort((a, b) -> id(b) - id(a));
        for (JsonElement category : mData.getAsJsonArray("categories")) {
            mCategories.put(id(category.getAsJsonObject()), category.getAsJsonObject());
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subcategories"))
                mCategories.put(id(sub.getAsJsonObject()), sub.getAsJsonObject());
        }
        for (JsonElement comment : mData.getAsJsonArray("comments")) {
            mComments.add(comment.getAsJsonObject().deepCopy());
            mNextCommentId = Math.max(mNextCommentId, id(comment.getAsJsonObject()) + 1);
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static NewsApiStandIn start() {
        try {
            NewsApiStandIn standIn = new NewsApiStandIn();
            standIn.mServer.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the Retrofit base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** "none" (default), "optional", "required" or "fail" (update_info_android.json answers HTTP 500). */
    public synchronized void setUpdateMode(String mode) {
        if (!UPDATE_MODES.contains(mode)) throw new IllegalArgumentException("Unknown update mode: " + mode);
        mUpdateMode = mode;
    }

    /** The article ids sent to api/ai-reader-data, in the order they arrived. */
    public synchronized List<String> readIds() {
        return new ArrayList<>(mReadIds);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = exchange.getRequestMethod().equals("POST");
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if (post) params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));

            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", mImage);
                return;
            }
            if (path.equals("/update_info_android.json") && mUpdateMode.equals("fail")) {
                sendJson(exchange, 500, envelope(0, "Server error", null));
                return;
            }
            boolean postOnly = path.equals("/api/commentinsert") || path.equals("/api/commentvote");
            if (post != postOnly) {
                sendJson(exchange, 405, envelope(0, "Method not allowed", null));
                return;
            }
            JsonElement data;
            switch (path) {
                case "/update_info_android.json": data = mData.getAsJsonObject("update_info").get(mUpdateMode); break;
                case "/api/homepage": data = homepage(); break;
                case "/api/categories": data = mData.get("categories"); break;
                case "/api/category": data = page(categoryFilter(intParam(params, "id")), params, false); break;
                case "/api/tag": data = page(tagFilter(intParam(params, "tag")), params, false); break;
                case "/api/latest": data = page(news -> true, params, false); break;
                case "/api/search": data = page(searchFilter(params.get("search_parameter")), params, true); break;
                case "/api/newsdetails": data = details(news(intParam(params, "id"))); break;
                case "/api/comments": data = commentTree(id(news(intParam(params, "id"))), 0); break;
                case "/api/ai-reader-data": data = recordReadIds(params.get("articleIds")); break;
                case "/api/commentinsert": data = insertComment(params); break;
                case "/api/commentvote": data = vote(params); break;
                default:
                    if (path.startsWith("/api/gallery/")) {
                        data = gallery(path.substring("/api/gallery/".length()));
                        break;
                    }
                    sendJson(exchange, 404, envelope(0, "Not found: " + path, null));
                    return;
            }
            sendJson(exchange, 200, envelope(1, "", data));
        } catch (BadRequest e) {
            sendJson(exchange, 200, envelope(0, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, envelope(0, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject homepage() {
        JsonObject home = mData.getAsJsonObject("homepage");
        JsonObject data = new JsonObject();
        for (String list : new String[]{"chyron", "slider_izdvajamo", "top_price", "videobox", "izbor_urednika", "vest_dana"}) {
            JsonArray items = new JsonArray();
            for (JsonElement id : home.getAsJsonArray(list)) items.add(item(news(id.getAsInt())));
            data.add(list, items);
        }
        data.add("najnovije", items(mNews.stream().limit(home.get("latest_count").getAsInt()).collect(Collectors.toList())));
        data.add("video", items(filter(news -> news.get("has_video").getAsInt() == 1)));
        data.add("foto", items(filter(news -> news.get("has_gallery").getAsInt() == 1)));
        JsonArray boxes = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("category_boxes")) {
            JsonObject box = new JsonObject();
            box.addProperty("id", id.getAsInt());
            box.addProperty("title", category(id.getAsInt()).get("name").getAsString());
            box.add("news", items(filter(categoryFilter(id.getAsInt())).stream()
                    .limit(home.get("box_size").getAsInt()).collect(Collectors.toList())));
            boxes.add(box);
        }
        data.add("category", boxes);
        return data;
    }

    /** One page of the news that pass the filter: {pagination, news}. Pages below 1 count as page 1. */
    private JsonObject page(Predicate<JsonObject> filter, Map<String, String> params, boolean emptyAllowed) {
        List<JsonObject> all = filter(filter);
        int page = Math.max(1, params.containsKey("page") ? intParam(params, "page") : 1);
        int lastPage = Math.max(1, (all.size() + mPerPage - 1) / mPerPage);
        List<JsonObject> news = all.stream().skip((long) (page - 1) * mPerPage).limit(mPerPage).collect(Collectors.toList());
        if (news.isEmpty() && !emptyAllowed) throw new BadRequest("No news on page " + page);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("per_page", mPerPage);
        pagination.addProperty("total", all.size());
        pagination.addProperty("last_page", lastPage);
        pagination.addProperty("count", news.size());
        pagination.addProperty("has_more_pages", page < lastPage);
        JsonObject data = new JsonObject();
        data.add("pagination", pagination);
        data.add("news", items(news));
        return data;
    }

    /** A category's news include those of its subcategories. */
    private Predicate<JsonObject> categoryFilter(int id) {
        String field = category(id).get("parent_id").getAsInt() == 0 ? "category_id" : "subcategory_id";
        return news -> news.get(field).getAsInt() == id;
    }

    private Predicate<JsonObject> tagFilter(int id) {
        tag(id);
        return news -> hasTag(news, id);
    }

    private Predicate<JsonObject> searchFilter(String text) {
        if (text == null || text.isBlank()) throw new BadRequest("Missing search_parameter");
        String lower = text.trim().toLowerCase(Locale.ROOT);
        return news -> news.get("title").getAsString().toLowerCase(Locale.ROOT).contains(lower);
    }

    private JsonObject details(JsonObject news) {
        int id = id(news);
        JsonObject data = item(news);
        JsonArray tags = new JsonArray();
        for (JsonElement tag : news.getAsJsonArray("tags")) tags.add(tag(tag.getAsInt()));
        data.add("tags", tags);
        // Related: other categories' news sharing a tag; then the same category's; then the newest of the rest.
        int categoryId = news.get("category_id").getAsInt();
        List<JsonObject> related = filter(other -> other.get("category_id").getAsInt() != categoryId
                && news.getAsJsonArray("tags").asList().stream().anyMatch(tag -> hasTag(other, tag.getAsInt())));
        related = related.subList(0, Math.min(4, related.size()));
        List<JsonObject> sameCategory = filter(other -> id(other) != id
                && other.get("category_id").getAsInt() == categoryId);
        sameCategory = sameCategory.subList(0, Math.min(4, sameCategory.size()));
        List<JsonObject> shown = new ArrayList<>(related);
        shown.addAll(sameCategory);
        List<JsonObject> recommended = filter(other -> id(other) != id && !shown.contains(other));
        data.add("related_news", items(related));
        data.add("category_news", items(sameCategory));
        data.add("ai_recommendations", items(recommended.subList(0, Math.min(3, recommended.size()))));
        JsonArray comments = commentTree(id, 0);
        JsonArray top = new JsonArray();
        for (int i = 0; i < Math.min(3, comments.size()); i++) top.add(comments.get(i));
        data.add("comments_top_n", top);
        return data;
    }

    /** Comments of a news item under one parent, each with its replies as children; top level newest first. */
    private JsonArray commentTree(int newsId, int parentId) {
        JsonArray tree = new JsonArray();
        for (JsonObject comment : mComments) {
            if (comment.get("news").getAsInt() != newsId || comment.get("parent_comment").getAsInt() != parentId)
                continue;
            JsonObject node = comment.deepCopy();
            node.add("children", commentTree(newsId, id(comment)));
            if (parentId == 0) tree.asList().add(0, node);
            else tree.add(node);
        }
        return tree;
    }

    private JsonObject gallery(String idText) {
        int id = toInt(idText, "gallery id");
        for (JsonElement element : mData.getAsJsonArray("galleries")) {
            JsonObject gallery = element.getAsJsonObject();
            if (id(gallery) == id) {
                JsonObject data = new JsonObject();
                data.add("gallery_title", gallery.get("title"));
                data.add("gallery_images", gallery.get("images"));
                return data;
            }
        }
        throw new BadRequest("Unknown gallery: " + id);
    }

    private JsonElement recordReadIds(String articleIds) {
        if (articleIds == null || articleIds.isBlank()) throw new BadRequest("Missing articleIds");
        List<String> ids = new ArrayList<>();
        for (String id : articleIds.split(",")) ids.add(String.valueOf(toInt(id.trim(), "articleIds")));
        mReadIds.addAll(ids);
        return null;
    }

    private JsonElement insertComment(Map<String, String> params) {
        int newsId = id(news(intParam(params, "news")));
        int replyId = params.containsKey("reply_id") ? intParam(params, "reply_id") : 0;
        if (replyId != 0 && comment(replyId).get("news").getAsInt() != newsId)
            throw new BadRequest("Comment " + replyId + " is not on news " + newsId);
        String name = params.getOrDefault("name", "").trim();
        String content = params.getOrDefault("content", "").trim();
        if (name.isEmpty()) throw new BadRequest("Unesite ime.");
        if (content.isEmpty()) throw new BadRequest("Unesite komentar.");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", mNextCommentId++);
        comment.addProperty("news", newsId);
        comment.addProperty("parent_comment", replyId);
        comment.addProperty("name", name);
        comment.addProperty("content", content);
        comment.addProperty("positive_votes", 0);
        comment.addProperty("negative_votes", 0);
        comment.addProperty("created_at", new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.ROOT).format(new Date()));
        mComments.add(comment);
        return null;
    }

    private JsonElement vote(Map<String, String> params) {
        JsonObject comment = comment(intParam(params, "comment"));
        String vote = params.get("vote");
        if (!"true".equals(vote) && !"false".equals(vote)) throw new BadRequest("vote must be true or false");
        String field = vote.equals("true") ? "positive_votes" : "negative_votes";
        comment.addProperty(field, comment.get(field).getAsInt() + 1);
        return null;
    }

    /** The API's news item: the stored fields, the category object and the live comment count. */
    private JsonObject item(JsonObject news) {
        JsonObject item = news.deepCopy();
        item.remove("category_id");
        item.remove("subcategory_id");
        item.remove("tags");
        JsonObject category = categoryObject(category(news.get("category_id").getAsInt()));
        int subcategoryId = news.get("subcategory_id").getAsInt();
        if (subcategoryId != 0) category.add("subcategory", categoryObject(category(subcategoryId)));
        item.add("category", category);
        item.addProperty("comments_count", mComments.stream().filter(c -> c.get("news").getAsInt() == id(news)).count());
        return item;
    }

    private JsonObject categoryObject(JsonObject category) {
        JsonObject object = category.deepCopy();
        object.remove("subcategories");
        return object;
    }

    private JsonArray items(List<JsonObject> news) {
        JsonArray items = new JsonArray();
        for (JsonObject n : news) items.add(item(n));
        return items;
    }

    private List<JsonObject> filter(Predicate<JsonObject> filter) {
        return mNews.stream().filter(filter).collect(Collectors.toList());
    }

    private static boolean hasTag(JsonObject news, int tagId) {
        return news.getAsJsonArray("tags").asList().stream().anyMatch(tag -> tag.getAsInt() == tagId);
    }

    private JsonObject news(int id) {
        return mNews.stream().filter(news -> id(news) == id).findFirst()
                .orElseThrow(() -> new BadRequest("Unknown news: " + id));
    }

    private JsonObject category(int id) {
        JsonObject category = mCategories.get(id);
        if (category == null) throw new BadRequest("Unknown category: " + id);
        return category;
    }

    private JsonObject tag(int id) {
        for (JsonElement tag : mData.getAsJsonArray("tags"))
            if (id(tag.getAsJsonObject()) == id) return tag.getAsJsonObject();
        throw new BadRequest("Unknown tag: " + id);
    }

    private JsonObject comment(int id) {
        return mComments.stream().filter(comment -> id(comment) == id).findFirst()
                .orElseThrow(() -> new BadRequest("Unknown comment: " + id));
    }

    private static int id(JsonObject object) {
        return object.get("id").getAsInt();
    }

    private static int intParam(Map<String, String> params, String name) {
        if (!params.containsKey(name)) throw new BadRequest("Missing " + name);
        return toInt(params.get(name), name);
    }

    private static int toInt(String text, String name) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new BadRequest("Invalid " + name + ": " + text);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        if (data != null) envelope.add("data", data);
        return envelope;
    }

    private void sendJson(HttpExchange exchange, int code, JsonObject body) throws IOException {
        String json = mGson.toJson(body).replace("{base}", baseUrl());
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
