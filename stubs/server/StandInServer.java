package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's server, which can't be had: the API of network/HttpService (the base URL
 * of the "goumee.server" setting) and the third-party hosts whose requests reach it with their
 * path and the header X-Original-Host (upload bucket, OCR, statistics).
 * <p>
 * It answers from a JSON data file (stubs/server/data.json): a key is a request path and its value
 * the answer; an array is a collection (GET pages and filters it, POST adds, PATCH/PUT/DELETE on
 * "path/{id}/" change one item). The key "_" holds the rules: public paths (no token needed),
 * aliases, query meanings, answer shapes, what a POST fills in, actions, values another user holds ("taken"),
 * version checks ("older") and plain (unwrapped) answers. A string "@path", "@path#id",
 * "@path#id.field" or "@user" in the data stands for that data (under the key "@" its fields are
 * merged into the object); "#path?query field" in an answer object is counted (see counted).
 * An item with a "user" field (a user's own record too) is that user's alone: no answer shows it
 * to another caller, and no write or action touches it for another. A "one" shape answers the
 * first item kept, so a user's own record comes before a default for everyone.
 * Every other answer is the HttpResult envelope {"code","msg","data"}; 3001 = login expired.
 * Strings starting with "/static" or "/files" get the server's address; those paths answer a
 * grey PNG or an uploaded file. v1/codes/ prints the SMS code it makes.
 */
public class StandInServer {
    /** A range query's name ("final_price__gte") and a time of day ("18:00"). */
    private static final Pattern RANGE = Pattern.compile("(.+)__([gl]te)"), TIME = Pattern.compile("\\d\\d:\\d\\d");
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final JsonObject rules;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private String base;

    public StandInServer(Path dataFile) throws IOException {
        this(Files.newInputStream(dataFile));
    }

    public StandInServer(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        rules = data.getAsJsonObject("_");
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, "application/json", envelope(500, String.valueOf(e), null));
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** "http://127.0.0.1:PORT/" */
    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last made for this phone, or null. */
    public String getCode(String phone) {
        return codes.get(phone);
    }

    /** Arguments: [port (8080)] [data file (stubs/server/data.json)]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] in = read(ex.getRequestBody());
        if (path.startsWith("static/") || path.startsWith("files/")) {
            byte[] file = files.get(path);
            send(ex, "image/png", file != null ? file : png());
            return;
        }
        JsonElement plain = rules.getAsJsonObject("plain").get(path);
        if (plain != null) {
            send(ex, "application/json", gson.toJson(plain).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(in, StandardCharsets.UTF_8).trim();
        JsonObject body = type.startsWith("multipart/") ? multipart(in, type)
                : text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : form(text).entrySet()) body.addProperty(e.getKey(), e.getValue());
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject user = auth == null ? null : userBy("token", auth.replaceFirst("^Token ", ""));
        boolean thirdParty = ex.getRequestHeaders().getFirst("X-Original-Host") != null;
        if (!thirdParty && user == null && !strings(rules.get("public")).contains(path)) {
            send(ex, "application/json", envelope(3001, "登录已失效，请重新登录", null));
            return;
        }
        try {
            send(ex, "application/json", envelope(200, "成功", answer(ex.getRequestMethod(), path, query, body, user)));
        } catch (Fail f) {
            send(ex, "application/json", envelope(f.code, f.getMessage(), null));
        }
    }

    private JsonElement answer(String method, String path, Map<String, String> query, JsonObject body, JsonObject user) throws IOException {
        JsonArray users = data.getAsJsonArray("v1/users/");
        if (path.equals("v1/codes/")) {
            String phone = str(body.get("mobile")), code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return new JsonObject();
        }
        if (path.equals("v1/login/")) {
            String phone = str(body.get("mobile"));
            if (!str(body.get("code")).equals(codes.get(phone))) throw new Fail(400, "验证码错误");
            codes.remove(phone);
            user = userBy("mobile", phone);
            if (user == null) {
                user = gson.fromJson("{\"identity_status\":\"0\",\"user_level_status\":\"0\",\"channel\":0,\"money\":\"0.00\","
                        + "\"can_use_money\":\"0.00\",\"frozen_money\":\"0.00\",\"is_new\":true}", JsonObject.class);
                user.addProperty("id", nextId(users));
                user.add("user", user.get("id"));
                user.addProperty("mobile", phone);
                user.addProperty("username", phone);
                users.add(user);
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return out(user, user);
        }
        // A sign-up for a special that the user's earlier sign-up (not cancelled) holds is refused.
        if (path.equals("consumer/v1/consumer-special-apply/") && method.equals("POST")) {
            for (JsonElement e : out(data.get(path), user).getAsJsonArray()) {
                JsonObject apply = e.getAsJsonObject();
                if (str(apply.get("user")).equals(str(user.get("id"))) && !str(apply.get("special_apply_examine_status")).equals("4")
                        && str(apply.getAsJsonObject("special").get("id")).equals(str(body.get("special_id")))) throw new Fail(5002, "您已经报名该专场");
            }
        }
        // The path's "taken" rule [field, code]: a value of field that another user holds is refused.
        JsonElement taken = rules.getAsJsonObject("taken").get(path);
        if (taken != null) {
            String field = taken.getAsJsonArray().get(0).getAsString(), value = str(body.get(field));
            JsonObject holder = userBy(field, value);
            if (!value.isEmpty() && holder != null && holder != user) throw new Fail(taken.getAsJsonArray().get(1).getAsInt(), value);
        }
        JsonElement actions = rules.getAsJsonObject("act").get(path);
        if (actions != null && !(method.equals("GET") && data.has(path))) return act(actions.getAsJsonArray(), body, user);
        if (path.equals("v1/favorites/") && method.equals("POST")) {
            String good = str(body.get("good"));
            boolean on = body.get("is_active").getAsBoolean();
            JsonArray favorites = data.getAsJsonArray(path);
            for (JsonElement e : out(favorites, user).getAsJsonArray()) {
                JsonElement g = e.getAsJsonObject().get("good");
                if (g != null && g.isJsonObject() && good.equals(str(g.getAsJsonObject().get("id")))) {
                    remove(favorites, str(e.getAsJsonObject().get("id")));
                }
            }
            if (on) favorites.add(post(path, favorites, body, user));
            JsonElement goods = find(data.get("v1/goods/"), "", good, true);
            JsonObject result = goods == null ? new JsonObject() : goods.getAsJsonObject();
            result.addProperty("is_favorite", on);
            result = out(result, user).getAsJsonObject();
            result.addProperty("is_active", on);
            return result;
        }
        if (path.equals("v1/money-records/") && method.equals("POST")) {
            double money = Double.parseDouble(str(body.get("money")));
            if (money > Double.parseDouble(str(user.get("can_use_money")))) throw new Fail(400, "可提现余额不足");
            add(user, "can_use_money", -money);
            add(user, "frozen_money", money);
        }
        String key = alias(path), id = null;
        if (!data.has(key)) {
            int slash = path.lastIndexOf('/', path.length() - 2);
            key = alias(path.substring(0, slash + 1));
            id = path.substring(slash + 1, Math.max(slash + 1, path.length() - 1));
        }
        JsonElement value = data.get(key);
        if (value == null) throw new Fail(404, "没有这个接口: " + path);
        if (!value.isJsonArray()) return older(path, out(counted(value, query, user), user), query);
        JsonArray items = value.getAsJsonArray();
        if (id == null) {
            if (!method.equals("POST")) return list(path, dated(items, query), query, user);
            JsonObject item = post(key, items, body, user);
            items.add(item);
            return out(item, user);
        }
        JsonElement item = find(items, "", id, true);
        if (item == null || !mine(item, user)) throw new Fail(404, "内容不存在");
        if (method.equals("DELETE")) {
            remove(items, id);
            return new JsonObject();
        }
        if (method.equals("PATCH") || method.equals("PUT")) merge(item.getAsJsonObject(), body);
        return out(item, user);
    }

    /**
     * GET of a collection: a query name and value that the rule "means" lists stand for the
     * queries it gives (where the request sends none of its own); filter on the query fields the
     * items have ("__gte"/"__lte" as ranges), sort by the number in the field "ordering" names
     * ("-" first: descending), then one page in the path's shape (the whole list when the request
     * asks for no page and no page size).
     */
    private JsonElement list(String path, JsonArray items, Map<String, String> query, JsonObject user) {
        JsonObject means = rules.getAsJsonObject("means");
        for (String name : new ArrayList<>(query.keySet())) {
            JsonElement meant = means.get(name + "=" + query.get(name));
            if (meant == null) continue;
            query.remove(name);
            for (Map.Entry<String, JsonElement> m : meant.getAsJsonObject().entrySet()) {
                if (query.getOrDefault(m.getKey(), "").isEmpty()) query.put(m.getKey(), m.getValue().getAsString());
            }
        }
        JsonArray all = out(items, user).getAsJsonArray(), hits = new JsonArray();
        for (JsonElement e : all) if (keep(e.getAsJsonObject(), query, all)) hits.add(e);
        String order = query.getOrDefault("ordering", ""), field = order.replaceFirst("^-", "");
        if (!order.isEmpty()) {
            List<JsonElement> sorted = new ArrayList<>();
            hits.forEach(sorted::add);
            Comparator<JsonElement> by = Comparator.comparingDouble(e -> decimal(field(e.getAsJsonObject(), field)));
            sorted.sort(order.startsWith("-") ? by.reversed() : by);
            hits = new JsonArray();
            sorted.forEach(hits::add);
        }
        JsonElement shapeRule = rules.getAsJsonObject("shape").get(path);
        String shape = shapeRule == null ? "results" : shapeRule.getAsString();
        if (shape.equals("one")) return hits.size() > 0 ? hits.get(0) : JsonNull.INSTANCE;
        boolean paged = !query.getOrDefault("page", "").isEmpty();
        int size = number(query.get("page_size"), paged ? 20 : Math.max(hits.size(), 1)), page = number(query.get("page"), 1);
        int from = Math.min((page - 1) * size, hits.size()), to = Math.min(from + size, hits.size());
        JsonArray part = new JsonArray();
        for (int i = from; i < to; i++) part.add(hits.get(i));
        if (shape.equals("plain")) return part;
        JsonObject result = new JsonObject();
        result.addProperty("count", hits.size());
        result.addProperty("next", to < hits.size() ? base + path + "?page=" + (page + 1) + "&page_size=" + size : null);
        result.addProperty("previous", page > 1 ? base + path + "?page=" + (page - 1) + "&page_size=" + size : null);
        result.add(shape, part);
        return result;
    }

    private boolean keep(JsonObject item, Map<String, String> query, JsonArray all) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            String name = q.getKey(), value = q.getValue();
            if (value.isEmpty() || name.startsWith("page")) continue;
            if (name.equals("search")) {
                boolean found = false;
                for (Map.Entry<String, JsonElement> f : item.entrySet()) {
                    found |= f.getValue().isJsonPrimitive() && f.getValue().getAsString().contains(value);
                }
                if (!found) return false;
                continue;
            }
            Matcher range = RANGE.matcher(name);
            String field = range.matches() ? range.group(1) : name;
            boolean known = false;
            for (JsonElement e : all) known |= field(e.getAsJsonObject(), field) != null;
            if (!known) continue;
            if (range.matches() ? !within(field(item, field), value, range.group(2).equals("gte"))
                    : !matches(field(item, field), Arrays.asList(value.split(",")))) return false;
        }
        return true;
    }

    /** The item's field of this name, or the one its path names: "good__volume" is the volume of its good. */
    private static JsonElement field(JsonObject item, String name) {
        int cut = name.indexOf("__");
        if (item.has(name) || cut < 0) return item.get(name);
        JsonElement inner = item.get(name.substring(0, cut));
        return inner != null && inner.isJsonObject() ? field(inner.getAsJsonObject(), name.substring(cut + 2)) : null;
    }

    /**
     * Whether the field is at least (or at most) the bound: numbers as numbers, a time of day
     * ("18:00") against the field's time of day, where an upper bound "00:00" is the day's end;
     * other values as text.
     */
    private static boolean within(JsonElement field, String bound, boolean least) {
        String value = str(field);
        int c;
        if (TIME.matcher(bound).matches()) {
            Matcher time = TIME.matcher(value);
            if (!time.find()) return false;
            c = time.group().compareTo(least || !bound.equals("00:00") ? bound : "24:00");
        } else {
            try {
                c = Double.compare(Double.parseDouble(value), Double.parseDouble(bound));
            } catch (NumberFormatException e) {
                c = value.compareTo(bound);
            }
        }
        return !value.isEmpty() && (least ? c >= 0 : c <= 0);
    }

    /**
     * The path's "older" rule [field, fields]: an answer whose version in field ("1.8.0") is not
     * newer than the one the request sends under that name takes the fields.
     */
    private JsonElement older(String path, JsonElement answer, Map<String, String> query) {
        JsonElement rule = rules.getAsJsonObject("older").get(path);
        if (rule == null) return answer;
        String field = rule.getAsJsonArray().get(0).getAsString();
        String[] have = str(answer.getAsJsonObject().get(field)).split("\\."), sent = query.getOrDefault(field, "").split("\\.");
        int newer = 0;
        for (int i = 0; newer == 0 && i < Math.max(have.length, sent.length); i++) {
            newer = number(i < have.length ? have[i] : "", 0) - number(i < sent.length ? sent[i] : "", 0);
        }
        if (newer <= 0) merge(answer.getAsJsonObject(), rule.getAsJsonArray().get(1).getAsJsonObject());
        return answer;
    }

    /** The items whose date field falls in the query's "field__year" and "field__month". */
    private static JsonArray dated(JsonArray items, Map<String, String> query) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : items) {
            boolean in = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                String[] name = q.getKey().split("__"), date = str(e.getAsJsonObject().get(name[0])).split("-");
                int part = name.length == 2 && !q.getValue().isEmpty() ? Arrays.asList("year", "month").indexOf(name[1]) : -1;
                in &= part < 0 || part < date.length && number(date[part], 0) == number(q.getValue(), -1);
            }
            if (in) kept.add(e);
        }
        return kept;
    }

    /**
     * A copy of e with each "#path?query field" counted: of the caller's items of path that its
     * query and the request's keep, their number, or the sum of that field.
     */
    private JsonElement counted(JsonElement e, Map<String, String> asked, JsonObject user) throws IOException {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) copy.add(f.getKey(), counted(f.getValue(), asked, user));
            return copy;
        }
        String[] ref = e.isJsonPrimitive() && e.getAsString().startsWith("#") ? e.getAsString().substring(1).split(" ") : null;
        String[] at = ref == null ? null : ref[0].split("\\?", 2);
        if (at == null || !data.has(at[0]) || !data.get(at[0]).isJsonArray()) return e;
        Map<String, String> query = new HashMap<>(asked);
        query.putAll(form(at.length > 1 ? at[1] : null));
        JsonArray all = out(dated(data.getAsJsonArray(at[0]), query), user).getAsJsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement x : all) {
            String v = ref.length > 1 ? str(x.getAsJsonObject().get(ref[1])) : "1";
            if (keep(x.getAsJsonObject(), query, all)) sum = sum.add(new BigDecimal(v.isEmpty() ? "0" : v));
        }
        return new JsonPrimitive(sum);
    }

    private boolean matches(JsonElement field, List<String> values) {
        if (field == null || field.isJsonNull()) return false;
        if (field.isJsonObject()) return matches(field.getAsJsonObject().get("id"), values);
        if (!field.isJsonArray()) return values.contains(field.getAsString());
        for (JsonElement e : field.getAsJsonArray()) if (matches(e, values)) return true;
        return false;
    }

    /**
     * A new item: the body, with what the path's "post" rule fills in: "field": "collection key"
     * puts there the object with that id found in the collection (under key), "dst<src" takes the
     * id from src, an empty dst merges the object in, "dst[]" wraps it in a list; an object for
     * "dst<src" names src's code (dst takes the name, or the code itself); "@user.field" takes the
     * caller's field; other values are defaults. Then the caller as its user, and id and
     * create_time when missing.
     */
    private JsonObject post(String path, JsonArray items, JsonObject body, JsonObject user) {
        JsonObject item = body.deepCopy();
        JsonElement rule = rules.getAsJsonObject("post").get(path);
        if (rule != null) {
            for (Map.Entry<String, JsonElement> r : rule.getAsJsonObject().entrySet()) {
                String[] names = r.getKey().split("<");
                String dst = names[0], src = names[names.length - 1];
                JsonElement v = r.getValue();
                if (v.isJsonObject() && names.length > 1) {
                    JsonElement name = v.getAsJsonObject().get(str(item.get(src)));
                    item.add(dst, name != null ? name : item.get(src));
                    continue;
                }
                if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) {
                    if (!item.has(dst)) item.add(dst, v);
                    continue;
                }
                if (v.getAsString().startsWith("@user.")) {
                    if (!item.has(dst)) item.add(dst, user.get(v.getAsString().substring(6)));
                    continue;
                }
                String[] where = v.getAsString().split(" ");
                String under = where.length > 1 ? where[1] : "";
                JsonElement found = item.has(src) ? find(data.get(where[0]), under, str(item.get(src)), under.isEmpty()) : null;
                if (dst.isEmpty() && found != null) {
                    for (Map.Entry<String, JsonElement> f : found.getAsJsonObject().entrySet()) {
                        if (!item.has(f.getKey())) item.add(f.getKey(), f.getValue().deepCopy());
                    }
                } else if (dst.endsWith("[]")) {
                    JsonArray list = new JsonArray();
                    if (found != null) list.add(found.deepCopy());
                    item.add(dst.substring(0, dst.length() - 2), list);
                } else if (found != null) {
                    item.add(dst, found.deepCopy());
                } else {
                    item.remove(dst);
                }
            }
        }
        if (user != null) item.add("user", user.get("id"));
        if (!item.has("id")) item.addProperty("id", nextId(items));
        if (!item.has("create_time")) item.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        seconds(item);
        return item;
    }

    /**
     * Actions: each [target, fields] merges the body and the fields into the target's items with
     * the body's "id" or "ids" (all items when neither is sent), or deletes them when fields is
     * null. The target is a data key or "@user"; "+key" adds to that collection an item made from
     * the rest of the body as a POST would, which a later field "@new" refers to.
     */
    private JsonElement act(JsonArray actions, JsonObject body, JsonObject user) {
        JsonObject result = new JsonObject();
        JsonObject changes = body.deepCopy();
        changes.remove("id");
        changes.remove("ids");
        seconds(changes);
        String made = null;
        for (JsonElement a : actions) {
            String target = a.getAsJsonArray().get(0).getAsString();
            if (target.startsWith("+")) {
                JsonArray items = data.getAsJsonArray(target.substring(1));
                JsonObject item = post(target.substring(1), items, changes, user);
                items.add(item);
                made = "@" + target.substring(1) + "#" + str(item.get("id"));
                continue;
            }
            JsonElement fields = a.getAsJsonArray().get(1), value = target.equals("@user") ? user : data.get(target);
            List<JsonObject> chosen = new ArrayList<>();
            if (value.isJsonObject()) {
                chosen.add(value.getAsJsonObject());
            } else {
                JsonElement ids = body.has("ids") ? body.get("ids") : body.get("id");
                for (JsonElement e : value.getAsJsonArray()) {
                    if (mine(e, user) && (ids == null || matches(e.getAsJsonObject().get("id"), strings(ids)))) chosen.add(e.getAsJsonObject());
                }
            }
            for (JsonObject item : chosen) {
                if (fields.isJsonNull()) {
                    value.getAsJsonArray().remove(item);
                } else {
                    merge(item, changes);
                    merge(item, fields.getAsJsonObject());
                    for (Map.Entry<String, JsonElement> f : item.entrySet()) if (str(f.getValue()).equals("@new")) f.setValue(new JsonPrimitive(made));
                    result = item;
                }
            }
        }
        return out(result, user);
    }

    /** The object with this id in e: an item of e itself (top) or one held under the key "under". */
    private JsonElement find(JsonElement e, String under, String id, boolean here) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement found = find(x, under, id, here);
                if (found != null) return found;
            }
        } else if (e.isJsonObject()) {
            if (here && id.equals(str(e.getAsJsonObject().get("id")))) return e;
            if (!under.isEmpty()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    JsonElement found = find(f.getValue(), under, id, f.getKey().equals(under));
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    /** A copy of e with its "@" references put in. */
    private JsonElement out(JsonElement e, JsonObject user) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("@")) {
            String[] ref = e.getAsString().substring(1).split("[#.]");
            JsonElement r = ref[0].equals("user") ? user : data.get(ref[0]);
            if (r != null && ref.length > 1) r = find(r, "", ref[1], true);
            if (r != null && ref.length > 2) r = r.getAsJsonObject().get(ref[2]);
            return r == null ? JsonNull.INSTANCE : out(r, user);
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) if (mine(x, user)) copy.add(out(x, user));
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = out(f.getValue(), user);
                if (!f.getKey().equals("@")) copy.add(f.getKey(), v);
                else if (v.isJsonObject()) for (Map.Entry<String, JsonElement> g : v.getAsJsonObject().entrySet()) {
                    if (!e.getAsJsonObject().has(g.getKey())) copy.add(g.getKey(), g.getValue());
                }
            }
            return copy;
        }
        return e;
    }

    /** Whether e is no other user's: an item with a "user" field answers that user alone. */
    private static boolean mine(JsonElement e, JsonObject user) {
        JsonElement owner = e.isJsonObject() ? e.getAsJsonObject().get("user") : null;
        return owner == null || user != null && str(owner).equals(str(user.get("id")));
    }

    private JsonObject userBy(String field, String value) {
        for (JsonElement u : data.getAsJsonArray("v1/users/")) {
            if (value.equals(str(u.getAsJsonObject().get(field)))) return u.getAsJsonObject();
        }
        return null;
    }

    private String alias(String path) {
        JsonElement a = rules.getAsJsonObject("alias").get(path);
        return a == null ? path : a.getAsString();
    }

    /** A time sent as "yyyy-MM-dd HH:mm" is kept with its seconds, as the server's time fields answer. */
    private static void seconds(JsonObject item) {
        for (Map.Entry<String, JsonElement> f : item.entrySet()) {
            if (str(f.getValue()).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) f.setValue(new JsonPrimitive(str(f.getValue()) + ":00"));
        }
    }

    private static void merge(JsonObject item, JsonObject changes) {
        for (Map.Entry<String, JsonElement> c : changes.entrySet()) item.add(c.getKey(), c.getValue().deepCopy());
    }

    private static void remove(JsonArray items, String id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (id.equals(str(items.get(i).getAsJsonObject().get("id")))) items.remove(i);
        }
    }

    private static void add(JsonObject item, String field, double amount) {
        item.addProperty(field, String.format(Locale.ROOT, "%.2f", Double.parseDouble(str(item.get(field))) + amount));
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) max = Math.max(max, number(str(e.getAsJsonObject().get("id")), 0));
        return max + 1;
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(str(x));
        else list.add(str(e));
        return list;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double decimal(JsonElement e) {
        try {
            return Double.parseDouble(str(e));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static int number(String s, int otherwise) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    /** The text parts of a multipart body; its file part is kept as files/{key}. */
    private JsonObject multipart(byte[] in, String type) {
        JsonObject fields = new JsonObject();
        String all = new String(in, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : all.split(Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]*).*", "$1")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find()) continue;
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) file = value;
            else fields.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
        if (file != null) files.put("files/" + str(fields.get("key")), file);
        return fields;
    }

    private byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        String json = gson.toJson(env).replaceAll("\"/(static|files)", "\"" + base + "$1");
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, 120, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
