// Stands in for the shop server's request handling: the generic operations that
// stubs/seed/routes.tsv binds paths to (page, list, detail, add, update, delete, set, object,
// save, current, count, share...) over the in-memory Store, and the few custom ones a job needs
// more from (sign-in and shop choice, password codes, order and after-sale actions, dashboard
// figures computed from stored orders, upload and app-update records).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;
import stubserver.StubServer.Route;
import stubserver.StubServer.Session;

final class Handlers {

    private final StubServer server;
    private final Store store;

    Handlers(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    Reply run(Request req) {
        Route r = req.route;
        for (String field : r.list("require")) {
            if (!req.has(field)) {
                return Reply.fail(StubServer.FAILED, "缺少必填参数: " + field);
            }
        }
        // "sentCode=field": that field must be the code last sent to the signed-in owner's number.
        String codeField = r.options.get("sentCode");
        if (codeField != null) {
            if (!checkSmsCode(ownMobile(req), req.str(codeField))) return Reply.fail(StubServer.FAILED, "验证码错误");
            req.params.remove(codeField);
        }
        switch (r.kind) {
            case "page": return page(req);
            case "list": return list(req);
            case "detail": return detail(req);
            case "add": return add(req);
            case "update": return update(req);
            case "delete": return delete(req);
            case "set": return set(req);
            case "object": return Reply.ok(objectFor(req));
            case "save": return save(req);
            case "value": return Reply.ok(objectFor(req).get(r.opt("field", "value")));
            case "current": return current(req);
            case "current-update": return currentUpdate(req);
            case "count": return count(req);
            case "field": return field(req);
            case "share": return share(req);
            case "login": return login(req);
            case "custom": return custom(req);
            default: return Reply.fail(StubServer.FAILED, "unknown operation " + r.kind);
        }
    }

    // ---------------------------------------------------------------- generic operations

    /** The rows of a collection the session's shop can see: rows with a vendorId belong to that shop. */
    List<JsonObject> visible(Request req, String collection) {
        List<JsonObject> all = store.rows(collection);
        if (PROMOTIONS.contains(collection)) for (JsonObject row : all) promotionState(collection, row);
        if (collection.equals("vendors") || collection.equals("accounts") || req.session == null) return all;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all) {
            String v = Store.text(row.get("vendorId"));
            if (v == null || v.isEmpty() || v.equals(req.session.vendorId)) out.add(row);
        }
        return out;
    }

    /** Rows matching the request's fields and the route's fixed "where=field:value,..." filter. */
    List<JsonObject> query(Request req) {
        Route r = req.route;
        JsonObject filters = req.params.deepCopy();
        // "all=field:value": that request value is the "all" tab, no filter.
        for (String cond : r.list("all")) {
            String[] kv = cond.split(":", 2);
            if (kv.length == 2 && kv[1].equals(Store.text(filters.get(kv[0])))) filters.remove(kv[0]);
        }
        for (String cond : r.list("where")) {
            String[] kv = cond.split(":", 2);
            // "field:v1|v2": the row's field is any of the values.
            JsonArray any = new JsonArray();
            for (String v : kv[1].split("\\|")) any.add(v);
            if (any.size() > 1) filters.add(kv[0], any);
            else filters.addProperty(kv[0], kv[1]);
        }
        for (String ignored : r.list("ignore")) filters.remove(ignored);
        // "startsWith=requestKey>field": the row's field begins with the request's value (a month of a date).
        Map<String, String> starts = new java.util.LinkedHashMap<>();
        for (String s : r.list("startsWith")) {
            String[] ab = s.split(">", 2);
            String want = Store.text(filters.remove(ab[0]));
            if (want != null && !want.isEmpty()) starts.put(ab[1], want);
        }
        Map<String, String> aliases = r.aliases();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : visible(req, r.collection)) {
            boolean begins = true;
            for (Map.Entry<String, String> s : starts.entrySet()) begins &= String.valueOf(Store.text(row.get(s.getKey()))).startsWith(s.getValue());
            if (begins && Store.matches(row, filters, aliases)) out.add(row);
        }
        return out;
    }

    /**
     * Cursor paging: where the page after the row whose lastId (or key) the request's lastId names
     * begins, past the end when no row has it; without a lastId, from.
     */
    private static int after(List<JsonObject> rows, String lastId, String key, int from) {
        if (lastId == null || lastId.isEmpty()) return from;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            if (lastId.equals(Store.text(row.get("lastId"))) || lastId.equals(Store.text(row.get(key)))) return i + 1;
        }
        return rows.size();
    }

    private Reply page(Request req) {
        List<JsonObject> rows = new ArrayList<>(query(req));
        // Pinned rows (the pin route sets topTime) come first, the latest pin first; the rest keep their order.
        rows.sort((a, b) -> java.util.Objects.toString(Store.text(b.get("topTime")), "")
                .compareTo(java.util.Objects.toString(Store.text(a.get("topTime")), "")));
        int pageSize = intParam(req, 20, "pageSize", "size");
        int pageNum = Math.max(1, intParam(req, 1, "pageNum", "page", "current"));
        int from = after(rows, req.str("lastId"), req.route.key, (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        List<JsonObject> slice = from < to ? rows.subList(from, to) : List.of();
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : slice) {
            // A list row leaves out the detail fields the route names (omit=a,b): a list entity
            // may declare them in another shape than the detail does.
            JsonObject copy = row.deepCopy();
            for (String f : req.route.list("omit")) copy.remove(f);
            if (req.route.options.containsKey("specObjects")) specObjects(copy);
            join(req, copy);
            if (req.route.options.containsKey("priceRange")) priceRange(copy);
            if (req.route.options.containsKey("promotionTypes")) copy.add("promotionTypes", promotionTypes(req, Store.text(copy.get("vendorSpuId"))));
            if (req.route.options.containsKey("paidFigures")) paidFigures(req, copy, req.route.opt("paidFigures", ""));
            list.add(copy);
        }
        data.add("list", list);
        data.addProperty("total", rows.size());
        data.addProperty("totalCount", rows.size());
        data.addProperty("hasNext", to < rows.size());
        data.addProperty("isHasNext", to < rows.size());
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        return Reply.ok(data);
    }

    /** "join=field>collection.key": the row's field, an object naming a stored row by its key, goes out as that row. */
    private void join(Request req, JsonObject row) {
        for (String j : req.route.list("join")) {
            String[] p = j.split("[>.]");
            JsonElement ref = row.get(p[0]);
            JsonObject stored = ref == null || !ref.isJsonObject() ? null : Store.find(visible(req, p[1]), p[2], Store.text(ref.getAsJsonObject().get(p[2])));
            if (stored != null) row.add(p[0], stored.deepCopy());
        }
    }

    private static int intParam(Request req, int fallback, String... keys) {
        for (String k : keys) {
            if (req.has(k)) return (int) Store.number(req.params.get(k));
        }
        return fallback;
    }

    private Reply list(Request req) {
        List<JsonObject> rows = query(req);
        String field = req.route.options.get("field");
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(field == null ? row : row.get(field));
        return Reply.ok(out);
    }

    /** The key value a request names: the route's "by" field, the key field, "id", or the only *Id/*Sn field. */
    String keyOf(Request req) {
        Route r = req.route;
        for (String k : new String[]{r.opt("by", r.key), r.key, "id"}) {
            if (req.has(k)) return req.str(k);
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            if ((e.getKey().endsWith("Id") || e.getKey().endsWith("Sn")) && e.getValue().isJsonPrimitive()
                    && !e.getValue().getAsString().isEmpty()) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    /** Every key a request names: a JSON array body, a list under "ids"/key+"s", or the one key. */
    List<String> keysOf(Request req) {
        List<String> keys = new ArrayList<>();
        JsonArray arr = req.list;
        if (arr == null) {
            for (String k : new String[]{"ids", req.route.key + "s", req.route.key, "id"}) {
                JsonElement e = req.params.get(k);
                if (e != null && e.isJsonArray()) {
                    arr = e.getAsJsonArray();
                    break;
                }
            }
        }
        if (arr != null) {
            for (JsonElement e : arr) {
                keys.add(e.isJsonObject() ? Store.text(e.getAsJsonObject().get(req.route.key)) : Store.text(e));
            }
        } else {
            String one = keyOf(req);
            if (one != null) {
                for (String s : one.split(",")) if (!s.isBlank()) keys.add(s.trim());
            }
        }
        return keys;
    }

    private Reply detail(Request req) {
        String key = keyOf(req);
        if (key == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + req.route.key);
        JsonObject row = Store.find(visible(req, req.route.collection), req.route.key, key);
        if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        // Like a list row, the answer leaves out the fields the route names (omit=a,b).
        if (req.route.list("omit").isEmpty() && !req.route.options.containsKey("specObjects") && !req.route.options.containsKey("link")) return Reply.ok(row);
        JsonObject copy = row.deepCopy();
        for (String f : req.route.list("omit")) copy.remove(f);
        if (req.route.options.containsKey("specObjects")) specObjects(copy);
        // "link=field": the row's page, as the share answer links it.
        if (req.route.options.containsKey("link")) copy.addProperty(req.route.opt("link", "url"), server.baseUrl() + "files/" + sharePage(req.route.collection, key, row));
        return Reply.ok(copy);
    }

    JsonObject insert(Request req, String collection, String key, JsonObject body) {
        JsonObject row = body.deepCopy();
        String id = Store.text(row.get(key));
        if (id == null || id.isEmpty()) {
            id = store.nextId(req.route.opt("prefix", ""));
            row.addProperty(key, id);
        }
        if (!row.has("id")) row.addProperty("id", id);
        if (!row.has("lastId")) row.addProperty("lastId", id);
        if (!row.has("createTime")) row.addProperty("createTime", Store.now());
        if (req.session != null && !collection.equals("vendors") && !collection.equals("accounts")) {
            row.addProperty("vendorId", req.session.vendorId);
        }
        assign(row, req.route.list("set"));
        mirror(row, req.route.list("mirror"));
        lookup(req, row);
        normalize(collection, id, row);
        store.rows(collection).add(0, row);
        return row;
    }

    /** The fields that a stored row of collection takes from its other fields, after each add and edit. */
    private void normalize(String collection, String id, JsonObject row) {
        if (collection.equals("goods")) normalizeGoods(row);
        if (collection.equals("coupons")) normalizeCoupon(row);
        if (collection.equals("promoters")) normalizePromoter(row);
        if (collection.equals("gifts")) normalizeGift(row);
        if (collection.equals("seckills")) normalizeSeckill(row);
        if (collection.equals("reductions")) normalizeReduction(row);
        if (collection.equals("discounts")) normalizeDiscount(row);
        if (collection.equals("freeShippings")) normalizeFreeShipping(row);
        if (collection.equals("discounts") || collection.equals("freeShippings")) overlayNames(row);
        if (collection.equals("groupActivities")) normalizeGroupActivity(row);
        // A bank card shows its bank's logo: the icon of the bank class its bankName names.
        if (collection.equals("bankCards")) {
            JsonObject bank = Store.find(store.rows("bankClasses"), "name", Store.text(row.get("bankName")));
            row.addProperty("icon", bank == null ? "" : Store.text(bank.get("icon")));
        }
        // A customer added without a name goes by the mobile it was added with (its chat's title, list row and detail show the nickname).
        String nickname = Store.text(row.get("nickname"));
        if (collection.equals("customers") && (nickname == null || nickname.isEmpty())) row.add("nickname", row.get("mobile"));
        if (PROMOTIONS.contains(collection)) promotionState(collection, row);
        // A seckill's or group buy's preview is its share page.
        if (collection.equals("seckills") || collection.equals("groupActivities")) row.addProperty("prevUrl", sharePage(collection, id, row));
    }

    private Reply add(Request req) {
        // "upsert=true": a body carrying the key of a stored row saves that row (an edit saved on the add path).
        String given = Store.text(req.params.get(req.route.key));
        JsonObject stored = given == null || given.isEmpty() || !"true".equals(req.route.options.get("upsert"))
            ? null : Store.find(visible(req, req.route.collection), req.route.key, given);
        if (stored != null) {
            Store.merge(stored, req.params);
            return Reply.ok(JsonNull.INSTANCE);
        }
        JsonObject row = insert(req, req.route.collection, req.route.key, req.params);
        soleTrue(req, row);
        return Reply.ok("none".equals(req.route.options.get("return")) ? JsonNull.INSTANCE : row);
    }

    private Reply update(Request req) {
        List<JsonObject> rows = visible(req, req.route.collection);
        if (req.list != null) {
            for (JsonElement e : req.list) {
                if (!e.isJsonObject()) continue;
                JsonObject patch = e.getAsJsonObject();
                JsonObject row = Store.find(rows, req.route.key, Store.text(patch.get(req.route.key)));
                if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
                Store.merge(row, patch);
            }
            return Reply.ok(JsonNull.INSTANCE);
        }
        String key = keyOf(req);
        if (key == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + req.route.key);
        JsonObject row = Store.find(rows, req.route.key, key);
        if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        JsonObject patch = req.params.deepCopy();
        for (String alias : req.route.list("rename")) {
            String[] ab = alias.split(">", 2);
            if (patch.has(ab[0])) patch.add(ab[1], patch.remove(ab[0]));
        }
        patch.remove(req.route.key);
        if (!req.route.key.equals("id")) patch.remove("id");
        Store.merge(row, patch);
        assign(row, req.route.list("set"));
        mirror(row, req.route.list("mirror"));
        lookup(req, row);
        normalize(req.route.collection, key, row);
        soleTrue(req, row);
        return Reply.ok("row".equals(req.route.options.get("return")) ? row : JsonNull.INSTANCE);
    }

    private Reply delete(Request req) {
        List<String> keys = keysOf(req);
        if (keys.isEmpty()) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + req.route.key);
        List<JsonObject> mine = visible(req, req.route.collection);
        int removed = 0;
        for (String k : keys) {
            JsonObject row = Store.find(mine, req.route.key, k);
            if (row != null && store.rows(req.route.collection).remove(row)) {
                mine.remove(row);
                removed++;
            }
        }
        if (removed == 0) return Reply.fail(StubServer.FAILED, "记录不存在");
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** "single=field": one row of the shop has the field true (a default); setting it on [row] clears it on the others. */
    private void soleTrue(Request req, JsonObject row) {
        for (String f : req.route.list("single")) {
            if (!row.has(f) || !row.get(f).getAsBoolean()) continue;
            for (JsonObject other : visible(req, req.route.collection)) if (other != row) other.addProperty(f, false);
        }
    }

    /** Applies the route's "set=field:value" assignments (and "copy=requestKey>field") to the named rows. */
    private Reply set(Request req) {
        String group = req.route.options.get("group");
        if (group != null && !req.has(req.route.opt("by", req.route.key))) {
            // No row named: every row of the group the request's key (or its group field) names.
            String key = req.has(group) ? req.str(group) : keyOf(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : visible(req, req.route.collection)) {
                if (Store.text(row.get(group)).equals(key)) rows.add(row);
            }
            for (JsonObject row : rows) assign(row, req.route.list("set"));
            return rows.isEmpty() ? Reply.fail(StubServer.FAILED, "记录不存在") : Reply.ok(JsonNull.INSTANCE);
        }
        List<String> keys = keysOf(req);
        if (keys.isEmpty()) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + req.route.key);
        List<JsonObject> mine = visible(req, req.route.collection);
        List<JsonObject> hit = new ArrayList<>();
        for (String k : keys) {
            JsonObject row = Store.find(mine, req.route.key, k);
            if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
            hit.add(row);
        }
        for (JsonObject row : hit) {
            assign(row, req.route.list("set"));
            soleTrue(req, row);
            for (String c : req.route.list("copy")) {
                String[] ab = c.split(">", 2);
                if (req.params.has(ab[0])) row.add(ab.length > 1 ? ab[1] : ab[0], req.params.get(ab[0]).deepCopy());
            }
            if (req.route.collection.equals("promoters")) normalizePromoter(row);
        }
        return Reply.ok(JsonNull.INSTANCE);
    }

    /**
     * "field:value" pairs; a value "{now}" is the current time, "{nowMs}" the same in milliseconds,
     * "{today}" the date, "{time:f}" the row's milliseconds field f as a date and time (now without it).
     */
    static void assign(JsonObject row, List<String> pairs) {
        for (String pair : pairs) {
            String[] kv = pair.split(":", 2);
            String v = kv.length > 1 ? kv[1] : "";
            if (v.startsWith("{time:")) {
                JsonElement ms = row.get(v.substring(6, v.length() - 1));
                v = ms == null || !ms.isJsonPrimitive() ? "{now}" : java.time.Instant.ofEpochMilli(ms.getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).format(Store.DATE_TIME);
            }
            if (v.equals("{now}")) v = Store.now();
            if (v.equals("{nowMs}")) v = Store.nowMillis();
            if (v.equals("{today}")) v = LocalDate.now().toString();
            if (v.equals("true") || v.equals("false")) row.addProperty(kv[0], Boolean.parseBoolean(v));
            else row.addProperty(kv[0], v);
        }
    }

    /** A shop's settings record: objects["name@vendorId"], first copied from objects["name"]. */
    JsonObject objectFor(Request req) {
        return objectFor(req, req.route.opt("obj", req.route.name));
    }

    JsonObject objectFor(Request req, String name) {
        String vendor = req.session == null ? "" : req.session.vendorId;
        String own = name + "@" + vendor;
        // A shop's first copy of a seed object: "{vendorId}" in it names the asking shop.
        if (!store.objects.containsKey(own)) store.objects.put(own, com.google.gson.JsonParser.parseString(store.object(name).toString().replace("{vendorId}", vendor)).getAsJsonObject());
        return store.objects.get(own);
    }

    private Reply save(Request req) {
        JsonObject obj = objectFor(req);
        if (req.list != null) obj.add(req.route.opt("field", "list"), req.list.deepCopy());
        else if (req.route.options.containsKey("field") && req.params.size() == 1) {
            obj.add(req.route.opt("field", "value"), req.params.entrySet().iterator().next().getValue().deepCopy());
        } else Store.merge(obj, req.params);
        return Reply.ok(JsonNull.INSTANCE);
    }

    JsonObject currentRow(Request req, String collection) {
        if (req.session == null) return null;
        String id = collection.equals("accounts") ? req.session.accountId : req.session.vendorId;
        return Store.find(store.rows(collection), collection.equals("accounts") ? "id" : "vendorId", id);
    }

    private Reply current(Request req) {
        JsonObject row = currentRow(req, req.route.collection);
        if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        JsonObject view = req.route.collection.equals("accounts") ? accountView(row, req.session.vendorId) : row;
        if (req.route.collection.equals("vendors")) {
            // The kind of verified shop (realNameType) as the shop's own verification record has it; none until verified.
            JsonObject info = objectFor(req, "verifyInfo");
            view = row.deepCopy();
            view.addProperty("realNameType", "4".equals(Store.text(info.get("status"))) ? Store.text(info.get("vendorRealNameType")) : "");
        }
        String field = req.route.options.get("field");
        return Reply.ok(field == null ? view : view.get(field));
    }

    /** Merges the request into the session's own record; "mirror=a>b" keeps field b equal to a. */
    private Reply currentUpdate(Request req) {
        JsonObject row = currentRow(req, req.route.collection);
        if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        JsonObject patch = req.params.deepCopy();
        patch.remove("id");
        patch.remove("vendorId");
        patch.remove("password");
        Store.merge(row, patch);
        mirror(row, req.route.list("mirror"));
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** "lookup=field>collection>name": the row's name is copied from the shop's row of the collection whose id is the row's field. */
    private void lookup(Request req, JsonObject row) {
        for (String l : req.route.list("lookup")) {
            String[] p = l.split(">", 3);
            JsonObject other = Store.find(visible(req, p[1]), "id", Store.text(row.get(p[0])));
            if (other != null && other.has(p[2])) row.add(p[2], other.get(p[2]).deepCopy());
        }
    }

    /** "mirror=a>b": field b of the row takes a copy of field a (a request sends a field the answers name otherwise). */
    static void mirror(JsonObject row, List<String> pairs) {
        for (String m : pairs) {
            String[] ab = m.split(">", 2);
            if (row.has(ab[0])) row.add(ab[1], row.get(ab[0]).deepCopy());
        }
    }

    /** "counts=outName:field=v1|v2,..." counted over the visible rows; "total=outName" counts all. */
    private Reply count(Request req) {
        List<JsonObject> rows = query(req);
        JsonObject out = new JsonObject();
        for (String spec : req.route.list("counts")) {
            String[] nameRest = spec.split(":", 2);
            String[] fieldValues = nameRest[1].split("=", 2);
            int n = 0;
            for (JsonObject row : rows) {
                String have = Store.text(row.get(fieldValues[0]));
                for (String v : fieldValues[1].split("\\|")) if (v.equals(have)) n++;
            }
            out.addProperty(nameRest[0], n);
        }
        if (req.route.options.containsKey("total")) out.addProperty(req.route.options.get("total"), rows.size());
        // "value=name" answers that one count alone, for callers that read a bare number.
        if (req.route.options.containsKey("value")) return Reply.ok(out.get(req.route.options.get("value")));
        return Reply.ok(out);
    }

    /** One field of the row the request names ("by=requestKey" matched to field "match"). */
    private Reply field(Request req) {
        String by = req.route.opt("by", req.route.key);
        if (!req.has(by)) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + by);
        JsonObject row = Store.find(visible(req, req.route.collection), req.route.opt("match", by), req.str(by));
        if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        return Reply.ok(row.get(req.route.opt("field", req.route.key)));
    }

    /**
     * Share data for a stored row: "map=out<field,..." copies fields (a served file's name as its
     * URL), the link and mini-program path point at the row on this server, and the QR and
     * mini-program codes are pictures of that link, served under files/share/.
     */
    private Reply share(Request req) {
        JsonObject row;
        if (req.route.collection.equals("vendors")) {
            row = currentRow(req, "vendors");
        } else {
            String key = keyOf(req);
            if (key == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + req.route.key);
            row = Store.find(visible(req, req.route.collection), req.route.key, key);
        }
        if (row == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        if (PROMOTIONS.contains(req.route.collection)) row = posterFields(row);
        JsonObject out = new JsonObject();
        for (String m : req.route.list("map")) {
            String[] ab = m.split("<", 2);
            JsonElement v = row.get(ab[1]);
            if (v != null) out.add(ab[0], v.deepCopy());
        }
        String id = Store.text(row.get(req.route.key));
        // "page=field": the row's own page, a file this server serves, is the link; else the share page made for the row.
        String page = Store.text(row.get(req.route.opt("page", "")));
        if (page == null || !server.files.containsKey(page)) page = sharePage(req.route.collection, id, row);
        String link = server.baseUrl() + "files/" + page;
        for (String f : new String[]{"wapUrl", "shortWapUrl", "webUrl"}) {
            out.addProperty(f, link);
        }
        String picture = "share/" + req.route.collection + "-" + id + ".png";
        server.files.put(picture, qrPng(link));
        for (String f : new String[]{"qrCode", "miniProgramQrCode", "xcxCodeImgUrl", "h5QrCode", "webQrCode"}) {
            out.addProperty(f, server.baseUrl() + "files/" + picture);
        }
        out.addProperty("miniProgramId", Store.text(store.config.get("miniProgramId")));
        out.addProperty("miniProgramPath", "pages/" + req.route.collection + "?id=" + id);
        out.addProperty("miniProgramType", 0);
        return Reply.ok(out);
    }

    /** The row's share page (its name and picture), made and served under files/share/; answers its file name. */
    String sharePage(String collection, String id, JsonObject row) {
        String title = "";
        for (String f : new String[]{"activityName", "name", "vendorName"}) if (title.isEmpty() && row.has(f)) title = java.util.Objects.toString(Store.text(row.get(f)), "");
        String picture = "";
        for (String f : new String[]{"imageUrl", "spuImgUrl", "logo"}) if (picture.isEmpty() && server.files.containsKey(java.util.Objects.toString(Store.text(row.get(f)), ""))) picture = Store.text(row.get(f));
        String page = "share/" + collection + "-" + id + ".html";
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + (picture.isEmpty() ? "" : "<img src=\"" + server.baseUrl() + "files/" + picture + "\">") + "</body></html>\n";
        server.files.put(page, html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return page;
    }

    /** A QR code of the text as a PNG picture (zxing draws the code). */
    static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- accounts and shops

    JsonObject account(String username) {
        for (JsonObject a : store.rows("accounts")) {
            if (username.equals(Store.text(a.get("username"))) || username.equals(Store.text(a.get("mobile")))) return a;
        }
        return null;
    }

    List<JsonObject> vendorsOf(JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : account.getAsJsonArray("vendorIds")) {
            JsonObject v = Store.find(store.rows("vendors"), "vendorId", id.getAsString());
            if (v != null) out.add(v);
        }
        return out;
    }

    /** The account as LoginEntity/UserEntity read it, within one shop (or none yet). */
    JsonObject accountView(JsonObject account, String vendorId) {
        JsonObject o = account.deepCopy();
        o.remove("password");
        o.remove("vendorIds");
        JsonObject vendor = vendorId == null ? null : Store.find(store.rows("vendors"), "vendorId", vendorId);
        o.addProperty("vendorId", vendor == null ? "" : vendorId);
        o.addProperty("vendorName", vendor == null ? "" : Store.text(vendor.get("vendorName")));
        // The shop's avatar (UserSession.vendorAvatar) is the account's; an account without one shows its shop's logo.
        String avatar = Store.text(o.get("avatar"));
        if (vendor != null && (avatar == null || avatar.isEmpty())) o.addProperty("avatar", Store.text(vendor.get("vendorLogo")));
        List<JsonObject> vendors = vendorsOf(account);
        o.addProperty("singleStoreFlag", vendors.size() == 1);
        // 1: straight to the home page, 2: choose a shop, 3: create one (LoginRouterEntity).
        o.addProperty("routerType", vendor != null ? 1 : vendors.isEmpty() ? 3 : 2);
        return o;
    }

    private Reply signIn(JsonObject account, String vendorId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, Store.text(account.get("id")), vendorId);
        server.sessions.put(token, s);
        Reply r = Reply.ok(accountView(account, vendorId));
        r.token = token;
        return r;
    }

    private Reply login(Request req) {
        String username = req.str("username");
        if (username == null || username.isEmpty()) return Reply.fail(StubServer.FAILED, "请输入手机号");
        JsonObject account = account(username);
        if (account == null) return Reply.fail(StubServer.FAILED, "账号不存在");
        if (account.has("cancelled") && account.get("cancelled").getAsBoolean()) return Reply.fail(StubServer.FAILED, "账号已注销");
        String loginType = req.str("loginType");
        if ("5".equals(loginType)) {
            // Sign-in by SMS code: the code last sent to this number.
            String sent = Store.text(store.object("smsCodes").get(username));
            if (sent == null || !sent.equals(req.str("mobileSafeCode"))) return Reply.fail(StubServer.FAILED, "验证码错误");
        } else if (!Store.text(account.get("password")).equals(req.str("password"))) {
            return Reply.fail(StubServer.FAILED, "账号或密码错误");
        }
        List<JsonObject> vendors = vendorsOf(account);
        // One shop: straight in. Several: the app lets the user choose (switchVendor).
        return signIn(account, vendors.size() == 1 ? Store.text(vendors.get(0).get("vendorId")) : null);
    }

    // ---------------------------------------------------------------- custom operations

    private Reply custom(Request req) {
        String h = req.route.opt("handler", req.route.name);
        switch (h) {
            case "logout": {
                if (req.session != null) server.sessions.remove(req.session.token);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "vendorChoose": {
                JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject v : vendorsOf(account)) {
                    JsonObject c = v.deepCopy();
                    c.addProperty("checked", Store.text(v.get("vendorId")).equals(req.session.vendorId));
                    rows.add(c);
                }
                JsonObject data = new JsonObject();
                data.add("list", Store.toArray(rows));
                data.addProperty("total", rows.size());
                data.addProperty("hasNext", false);
                return Reply.ok(data);
            }
            case "switchVendor": {
                String vendorId = req.str("vendorId");
                if (vendorId == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: vendorId");
                JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
                for (JsonObject v : vendorsOf(account)) {
                    if (vendorId.equals(Store.text(v.get("vendorId")))) {
                        // The session moves to the chosen shop and keeps its token.
                        req.session.vendorId = vendorId;
                        Reply r = Reply.ok(accountView(account, vendorId));
                        r.token = req.session.token;
                        return r;
                    }
                }
                return Reply.fail(StubServer.FAILED, "无权访问该店铺");
            }
            case "addVendor":
            case "registerVendor": {
                JsonObject account = req.session == null ? null
                        : Store.find(store.rows("accounts"), "id", req.session.accountId);
                if (account == null) {
                    String mobile = req.str("mobile");
                    if (mobile == null || !req.has("password")) return Reply.fail(StubServer.FAILED, "缺少必填参数: mobile");
                    if (account(mobile) != null) return Reply.fail(StubServer.FAILED, "该手机号已注册");
                    if (!checkSmsCode(mobile, req.str("verifyCode"))) return Reply.fail(StubServer.FAILED, "验证码错误");
                    account = new JsonObject();
                    account.addProperty("id", store.nextId("u"));
                    account.addProperty("username", mobile);
                    account.addProperty("mobile", mobile);
                    account.addProperty("account", mobile);
                    account.addProperty("nickName", mobile);
                    account.addProperty("password", req.str("password"));
                    account.addProperty("imId", "im_" + mobile);
                    // The account that signs up owns its new shop: the owner's role and menu codes.
                    Store.merge(account, store.object("newOwner"));
                    account.add("vendorIds", new JsonArray());
                    store.rows("accounts").add(account);
                }
                if (!req.has("name")) return Reply.fail(StubServer.FAILED, "缺少必填参数: name");
                // A new shop starts with the seed's defaults (version, currency...) for what its form doesn't hold.
                JsonObject v = store.object("newVendor").deepCopy();
                Store.merge(v, req.params);
                v.remove("password");
                v.remove("verifyCode");
                String id = store.nextId("v");
                v.addProperty("vendorId", id);
                v.addProperty("id", id);
                v.addProperty("vendorName", req.str("name"));
                v.addProperty("status", "1");
                v.addProperty("createTime", Store.now());
                store.rows("vendors").add(v);
                account.getAsJsonArray("vendorIds").add(id);
                if (req.session != null) {
                    req.session.vendorId = id;
                    Reply r = Reply.ok(accountView(account, id));
                    r.token = req.session.token;
                    return r;
                }
                return signIn(account, id);
            }
            case "sendCode": {
                String mobile = first(req, "mobile", "username", "email");
                if (mobile == null && req.session != null) {
                    // Signed in with no number given: the code goes to the account's own number, where check_code looks.
                    JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
                    if (account != null) mobile = Store.text(account.get("mobile"));
                }
                if (mobile == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: mobile");
                // The code sent is the seed's smsCode; it is kept per number until used.
                store.object("smsCodes").addProperty(mobile, Store.text(store.config.get("smsCode")));
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "checkCode": {
                String mobile = first(req, "mobile", "username");
                if (mobile == null) {
                    JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
                    mobile = Store.text(account.get("mobile"));
                }
                if (!checkSmsCode(mobile, first(req, "mobileSafeCode", "verifyCode", "code"))) {
                    return Reply.fail(StubServer.FAILED, "验证码错误");
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "updateBaseUserInfo": {
                // A new mobile or e-mail needs the code sent to it; the shop keeps a copy of both.
                // Other fields (nickname, avatar) are stored as sent.
                for (String key : new String[] {"mobile", "email"}) {
                    if (!req.params.has(key)) continue;
                    String value = req.str(key);
                    if (value == null || value.isEmpty()) return Reply.fail(StubServer.FAILED, "缺少必填参数: " + key);
                    if (!checkSmsCode(value, first(req, "mobileSafeCode", "verifyCode", "code"))) {
                        return Reply.fail(StubServer.FAILED, "验证码错误");
                    }
                    JsonObject other = key.equals("mobile") ? account(value) : null;
                    if (other != null && !Store.text(other.get("id")).equals(req.session.accountId)) {
                        return Reply.fail(StubServer.FAILED, "该手机号已被使用");
                    }
                }
                JsonObject account = currentRow(req, "accounts");
                JsonObject vendor = currentRow(req, "vendors");
                JsonObject patch = req.params.deepCopy();
                for (String key : new String[] {"id", "vendorId", "password", "verifyCode", "mobileSafeCode", "code"}) patch.remove(key);
                Store.merge(account, patch);
                if (patch.has("mobile")) account.add("username", patch.get("mobile"));
                for (String key : new String[] {"mobile", "email"}) {
                    if (patch.has(key) && vendor != null) vendor.add(key, patch.get(key));
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "resetPasswordOne": {
                String mobile = first(req, "mobile", "username");
                if (mobile == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: mobile");
                if (account(mobile) == null) return Reply.fail(StubServer.FAILED, "账号不存在");
                if (!checkSmsCode(mobile, first(req, "mobileSafeCode", "verifyCode", "code"))) {
                    return Reply.fail(StubServer.FAILED, "验证码错误");
                }
                store.object("resetAllowed").addProperty(mobile, true);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "resetPasswordTwo": {
                String mobile = first(req, "mobile", "username");
                String password = first(req, "password", "newPassword");
                if (mobile == null || password == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: password");
                if (!store.object("resetAllowed").has(mobile)) return Reply.fail(StubServer.FAILED, "请先验证手机号");
                store.object("resetAllowed").remove(mobile);
                account(mobile).addProperty("password", password);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "updatePassword": {
                JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
                String old = first(req, "oldPassword", "originalPassword");
                String fresh = first(req, "newPassword", "password");
                if (fresh == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: newPassword");
                if (old != null && !old.equals(Store.text(account.get("password")))) {
                    return Reply.fail(StubServer.FAILED, "原密码错误");
                }
                account.addProperty("password", fresh);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "cancelAccount": {
                JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
                account.addProperty("cancelled", true);
                account.add("cancelReason", req.params.deepCopy());
                server.sessions.remove(req.session.token);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "privacyNotice": {
                // The policy's update notice, until the signed-in account has agreed to it.
                JsonObject privacy = store.object("privacy");
                boolean agreed = privacy.has("agreedBy") && privacy.getAsJsonArray("agreedBy").contains(new JsonPrimitive(req.session.accountId));
                return Reply.ok(new JsonPrimitive(agreed ? "" : Store.text(privacy.get("notice"))));
            }
            case "agreePrivacy": {
                // The app sends no fields: the agreement is the signed-in account's.
                JsonObject privacy = store.object("privacy");
                if (!privacy.has("agreedBy")) privacy.add("agreedBy", new JsonArray());
                JsonPrimitive account = new JsonPrimitive(req.session.accountId);
                if (!privacy.getAsJsonArray("agreedBy").contains(account)) privacy.getAsJsonArray("agreedBy").add(account);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "homeOrderData": return homeOrderData(req);
            case "goodsCount": return goodsCount(req);
            case "skuPatch": return skuPatch(req);
            case "goodsSkus": return goodsSkus(req);
            case "distributionDetail": return distributionDetail(req);
            case "groupStats": return groupStats(req);
            case "goodsChangeMessage": {
                // The home notice: how many of the shop's goods have a supplier change not yet confirmed; no tag (no notice) when none has.
                int n = 0;
                for (JsonObject g : visible(req, "goods")) if ("true".equals(Store.text(g.get("changed")))) n++;
                JsonObject out = objectFor(req).deepCopy();
                out.addProperty("tag", n == 0 ? "" : String.valueOf(n));
                return Reply.ok(out);
            }
            case "groupGoodsCount": {
                String group = first(req, "goodsGroupId", "id");
                int n = 0;
                for (JsonObject g : visible(req, "goods")) if (inGroup(g, group)) n++;
                return Reply.ok(new JsonPrimitive(String.valueOf(n)));
            }
            case "addGoodsToGroup": {
                JsonArray spus = req.params.getAsJsonArray("vendorSpuIds");
                JsonArray groups = req.params.getAsJsonArray("goodsGroupIds");
                if (spus == null || groups == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: vendorSpuIds");
                for (JsonElement spu : spus) {
                    JsonObject g = Store.find(visible(req, "goods"), "vendorSpuId", spu.getAsString());
                    if (g == null) continue;
                    JsonArray have = g.has("goodsGroupIds") ? g.getAsJsonArray("goodsGroupIds") : new JsonArray();
                    for (JsonElement grp : groups) if (!have.contains(grp)) have.add(grp);
                    g.add("goodsGroupIds", have);
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "saveSort": {
                // The body lists groups in their new order (ids or rows with an id).
                List<JsonObject> rows = store.rows(req.route.collection);
                List<JsonObject> sorted = new ArrayList<>();
                if (req.list != null) {
                    for (JsonElement e : req.list) {
                        String id = e.isJsonObject() ? Store.text(e.getAsJsonObject().get("id")) : Store.text(e);
                        JsonObject row = Store.find(rows, "id", id);
                        if (row != null && !sorted.contains(row)) sorted.add(row);
                        // A level-one group's children come in their new order too.
                        JsonArray children = e.isJsonObject() && e.getAsJsonObject().get("children") instanceof JsonArray a ? a : new JsonArray();
                        for (JsonElement c : children) {
                            JsonObject child = Store.find(rows, "id", c.isJsonObject() ? Store.text(c.getAsJsonObject().get("id")) : Store.text(c));
                            if (child != null && !sorted.contains(child)) sorted.add(child);
                        }
                    }
                }
                for (JsonObject row : rows) if (!sorted.contains(row)) sorted.add(row);
                rows.clear();
                rows.addAll(sorted);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "roleInUse": {
                String id = keyOf(req);
                for (JsonObject w : visible(req, "workers")) {
                    if (id != null && id.equals(Store.text(w.get("roleId")))) return Reply.ok(new JsonPrimitive(true));
                }
                return Reply.ok(new JsonPrimitive(false));
            }
            case "uploadInfo": {
                JsonObject o = new JsonObject();
                String host = server.baseUrl().replaceFirst("^https?://", "").replaceAll("/$", "");
                o.addProperty("bucketName", Store.text(store.config.get("bucketName")));
                o.addProperty("domain", host + "/files");
                o.addProperty("objectName", "img/" + UUID.randomUUID().toString().replace("-", ""));
                o.addProperty("watermarkExt", "");
                return Reply.ok(o);
            }
            case "ossToken": {
                // Short-lived upload credentials, issued per request.
                JsonObject o = new JsonObject();
                o.addProperty("accessKeyId", "stub-" + req.session.accountId);
                o.addProperty("accessKeySecret", UUID.randomUUID().toString());
                o.addProperty("securityToken", UUID.randomUUID().toString());
                o.addProperty("expiration", java.time.Instant.now().plusSeconds(900).toString());
                return Reply.ok(o);
            }
            case "appVersion": return appVersion(req);
            case "orderCancel": return orderAction(req, "50", "已关闭", "cancelReason");
            case "orderSend": return orderSend(req);
            case "lastExpress": {
                // The company of the order's last package, else of the shop's latest shipped package; none before the first.
                JsonObject o = orderOf(req);
                JsonObject last = o != null && o.has("packages") && !o.getAsJsonArray("packages").isEmpty() ? o : null;
                if (last == null) for (JsonObject other : visible(req, "orders")) {
                    if (other.has("packages") && !other.getAsJsonArray("packages").isEmpty()
                            && (last == null || Store.number(other.get("shippingTime")) > Store.number(last.get("shippingTime")))) last = other;
                }
                JsonArray packages = last == null ? null : last.getAsJsonArray("packages");
                JsonObject pkg = packages == null ? new JsonObject() : packages.get(packages.size() - 1).getAsJsonObject();
                JsonObject company = new JsonObject();
                company.addProperty("id", java.util.Objects.toString(Store.text(pkg.get("expressId")), ""));
                company.addProperty("name", java.util.Objects.toString(Store.text(pkg.get("company")), ""));
                company.addProperty("check", packages != null);
                return Reply.ok(company);
            }
            case "orderPackages": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                return Reply.ok(o.has("packages") ? o.get("packages") : new JsonArray());
            }
            case "orderPackageUpdate": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                JsonElement sent = req.params.get("packages");
                if (sent == null || !sent.isJsonArray()) return Reply.fail(StubServer.FAILED, "缺少必填参数: packages");
                JsonArray have = o.has("packages") ? o.getAsJsonArray("packages") : new JsonArray();
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject patch = e.getAsJsonObject();
                    JsonObject pkg = null;
                    for (JsonElement had : have) {
                        if (Store.text(patch.get("id")) != null && Store.text(patch.get("id")).equals(Store.text(had.getAsJsonObject().get("id")))) {
                            pkg = had.getAsJsonObject();
                        }
                    }
                    if (pkg == null) return Reply.fail(StubServer.FAILED, "包裹不存在");
                    if (!pkg.has("canModified") || !pkg.get("canModified").getAsBoolean()) return Reply.fail(StubServer.FAILED, "该包裹不可修改");
                    String before = Store.text(pkg.get("company")) + " " + Store.text(pkg.get("trackNo"));
                    Store.merge(pkg, patch);
                    pkg.add("company", companyName(req, Store.text(pkg.get("expressId"))));
                    // The tracking steps and the detail's latest line follow the new waybill.
                    String after = Store.text(pkg.get("company")) + " " + Store.text(pkg.get("trackNo"));
                    if (o.has("logistics")) for (JsonElement step : o.getAsJsonArray("logistics")) {
                        step.getAsJsonObject().addProperty("content", Store.text(step.getAsJsonObject().get("content")).replace(before, after));
                    }
                    if (o.has("latestDeliveryInfo")) o.addProperty("latestDeliveryInfo", Store.text(o.get("latestDeliveryInfo")).replace(before, after));
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "orderPriceInit": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                JsonObject out = new JsonObject();
                out.add("orderSn", o.get("orderSn"));
                out.add("type", o.get("type"));
                out.add("goodsPayAmount", o.get("goodsPayAmount"));
                out.add("shippingFee", o.get("shippingFee"));
                out.add("prevGoodsPayAmount", o.has("originalGoodsPayAmount") ? o.get("originalGoodsPayAmount") : o.get("goodsPayAmount"));
                out.add("prevShippingFee", o.has("originalShippingFee") ? o.get("originalShippingFee") : o.get("shippingFee"));
                return Reply.ok(out);
            }
            case "freightRule": {
                // The rule of the stored ruleType (the last one saved) is the ticked one.
                JsonObject out = objectFor(req).deepCopy();
                for (JsonElement rule : out.getAsJsonArray("ruleList")) {
                    rule.getAsJsonObject().addProperty("checked", Store.text(rule.getAsJsonObject().get("ruleType")).equals(Store.text(out.get("ruleType"))));
                }
                return Reply.ok(out);
            }
            case "pickupSetting": {
                JsonObject out = new JsonObject();
                JsonElement open = objectFor(req).get("open");
                out.addProperty("open", open != null && open.getAsBoolean());
                out.add("list", Store.toArray(visible(req, "pickupPoints")));
                return Reply.ok(out);
            }
            case "distribute": {
                // Copies supply-market goods into the shop's own goods, in the warehouse.
                List<String> ids = new ArrayList<>();
                if (req.list != null) for (JsonElement e : req.list) ids.add(Store.text(e));
                else if (req.has("vendorSpuId")) ids.add(req.str("vendorSpuId"));
                else if (req.has("spuId")) ids.add(req.str("spuId"));
                else if (req.params.has("vendorSpuIds")) for (JsonElement e : req.params.getAsJsonArray("vendorSpuIds")) ids.add(Store.text(e));
                if (ids.isEmpty()) return Reply.fail(StubServer.FAILED, "缺少必填参数: vendorSpuId");
                for (String id : ids) {
                    JsonObject src = Store.find(visible(req, "distributionGoods"), "vendorSpuId", id);
                    if (src == null) return Reply.fail(StubServer.FAILED, "商品不存在");
                    // The shop's copy of these goods, once distributed, is saved again rather than copied anew.
                    JsonObject own = ownCopyOf(req, id);
                    JsonObject copy = own != null ? own : src.deepCopy();
                    JsonElement shelved = own != null ? own.get("status") : null;
                    Store.merge(copy, req.params);
                    // The shop's own prices come per SKU (vendorGoodsProducts: skuId, price).
                    JsonArray prices = req.params.has("vendorGoodsProducts") ? req.params.getAsJsonArray("vendorGoodsProducts") : new JsonArray();
                    for (JsonElement pe : prices) for (JsonElement ce : copy.getAsJsonArray("goodsProducts")) {
                        JsonObject sku = pe.getAsJsonObject(), row = ce.getAsJsonObject();
                        if (Store.text(row.get("skuId")).equals(Store.text(sku.get("skuId")))) row.add("price", sku.get("price"));
                    }
                    if (own != null) {
                        // A save without a shelf state (0 on sale, 10 warehouse) keeps the copy's.
                        if (!"0".equals(req.str("status")) && !"10".equals(req.str("status"))) copy.add("status", shelved);
                        // The list reads the lowest SKU price at the top (price, priceStr).
                        refreshGoodsSummary(copy);
                        continue;
                    }
                    copy.remove("vendorSpuId");
                    copy.remove("id");
                    copy.remove("lastId");
                    copy.addProperty("type", "2");
                    // Put on sale at once when the request says so (status 0), else into the warehouse.
                    if (!"0".equals(req.str("status"))) copy.addProperty("status", "10");
                    copy.addProperty("supplierSpuId", id);
                    insert(req, "goods", "vendorSpuId", copy);
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "orderChangePrice": return orderChangePrice(req);
            case "orderPickup": {
                String code = first(req, "pickupCode", "pickCode", "code");
                // The pick-up dialog's second option confirms the order without a code (it sends "").
                boolean byOrder = (code == null || code.isEmpty()) && first(req, "orderSn") != null;
                if (code == null && !byOrder) return Reply.fail(StubServer.FAILED, "缺少必填参数: pickupCode");
                JsonObject o = byOrder ? orderOf(req) : Store.find(visible(req, "orders"), "pickupCode", code);
                if (o == null) return Reply.fail(StubServer.FAILED, "提货码无效");
                o.addProperty("status", "40");
                o.addProperty("statusStr", "已完成");
                o.addProperty("finishTime", Store.nowMillis());
                o.add("actions", orderActions(o));
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "orderSendInfo": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                JsonObject out = new JsonObject();
                for (String f : new String[]{"receiverName", "receiverMobile", "receiverAddress"}) out.add(f, o.get(f));
                out.addProperty("shippedNum", 0);
                // DeliveryGoodsEntity's lines: each ships (by its orderGoodsId) while the order waits for shipping.
                JsonArray lines = new JsonArray();
                for (JsonElement g : o.getAsJsonArray("goodsList")) {
                    JsonObject line = g.getAsJsonObject().deepCopy();
                    line.add("orderGoodsId", line.get("id"));
                    line.addProperty("canShip", "20".equals(Store.text(o.get("status"))));
                    lines.add(line);
                }
                out.add("goodsList", lines);
                return Reply.ok(out);
            }
            case "orderTracking": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                // One entry a package (DeliveryDetailEntity): its company and number, its goods and
                // the order's tracking steps.
                JsonArray track = o.has("logistics") ? o.getAsJsonArray("logistics") : new JsonArray();
                JsonArray out = new JsonArray();
                if (o.has("packages")) for (JsonElement p : o.getAsJsonArray("packages")) {
                    JsonObject e = p.getAsJsonObject().deepCopy();
                    e.add("statusStr", o.get("statusStr"));
                    e.add("transportTrack", track);
                    if (!e.has("goodsList")) e.add("goodsList", o.get("goodsList"));
                    out.add(e);
                }
                return Reply.ok(out);
            }
            case "sellerRefundInit": {
                // BusinessRefundEntity: the order line the seller refunds, at most its paid price (with the shipping fee).
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                String goodsId = first(req, "orderGoodsId");
                JsonObject line = null;
                for (JsonElement g : o.getAsJsonArray("goodsList")) {
                    if (goodsId == null || goodsId.equals(Store.text(g.getAsJsonObject().get("id")))) line = g.getAsJsonObject();
                    if (line != null) break;
                }
                if (line == null) return Reply.fail(StubServer.FAILED, "商品不存在");
                JsonObject out = line.deepCopy();
                BigDecimal paid = new BigDecimal(Store.text(line.get("price"))).multiply(new BigDecimal(Store.text(line.get("num"))));
                BigDecimal ship = new BigDecimal(Store.text(o.get("shippingFee")));
                out.addProperty("maxRefundPrice", money(paid.add(ship)));
                out.addProperty("shippingFee", ship.signum() == 0 ? "" : money(ship));
                return Reply.ok(out);
            }
            case "sellerRefundApply": {
                // The record of a seller's refund: the order line refunded (as the init answer finds it) and the amount.
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                JsonObject line = null;
                for (JsonElement g : o.getAsJsonArray("goodsList")) {
                    if (line == null && (first(req, "orderGoodsId") == null || first(req, "orderGoodsId").equals(Store.text(g.getAsJsonObject().get("id"))))) line = g.getAsJsonObject();
                }
                if (line == null) return Reply.fail(StubServer.FAILED, "商品不存在");
                JsonObject record = req.params.deepCopy();
                for (String f : new String[]{"name", "imageUrl", "specDesc", "priceStr"}) record.add(f, line.get(f));
                record.addProperty("numStr", "x" + Store.text(line.get("num")));
                String amount = money(new BigDecimal(req.str("price")));
                record.addProperty("refundAmount", amount);
                record.addProperty("refundPriceStr", "¥" + amount);
                record.addProperty("time", Store.now());
                record.addProperty("completeTime", System.currentTimeMillis());
                return Reply.ok(insert(req, "sellerRefunds", "id", record));
            }
            case "orderReceiveInfo": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                JsonObject patch = req.params.deepCopy();
                patch.remove("orderSn");
                Store.merge(o, patch);
                // The full address that the detail and ship pages show: the area, then the street.
                o.addProperty("receiverAddress", Store.text(o.get("receiverArea")) + " " + Store.text(o.get("receiverDetailAddress")));
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "orderAfterSaleGoods": {
                JsonObject o = orderOf(req);
                if (o == null) return noOrder(req);
                return Reply.ok(o.get("goodsList"));
            }
            case "refundAction": {
                String key = keyOf(req);
                if (key == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: refundSn");
                JsonObject row = Store.find(visible(req, "refunds"), "refundSn", key);
                if (row == null) return Reply.fail(StubServer.FAILED, "售后单不存在");
                assign(row, req.route.list("set"));
                row.add("actions", refundActions(row));
                // Agreeing a return sends the buyer the chosen return address (addressId).
                JsonObject address = req.has("addressId") ? Store.find(visible(req, "returnAddresses"), "id", req.str("addressId")) : null;
                if (address != null) {
                    row.add("returnReceiver", address.get("name"));
                    row.add("returnMobile", address.get("mobile"));
                    row.addProperty("returnAddress", Store.text(address.get("area")).replace(" ", "") + Store.text(address.get("address")));
                }
                JsonObject step = new JsonObject();
                step.addProperty("refundSn", key);
                step.addProperty("title", req.route.opt("title", req.route.name));
                step.addProperty("content", first(req, "reason", "remark", "memo") == null ? "" : first(req, "reason", "remark", "memo"));
                step.addProperty("statusStr", java.util.Objects.toString(Store.text(row.get("statusStr")), ""));
                step.addProperty("from", "seller");
                // An agreed return's step shows the address sent, as the case does.
                if (address != null) for (String f : new String[]{"returnReceiver", "returnMobile", "returnAddress"}) step.add(f, row.get(f));
                // A refusal (status 5) keeps the seller's reason where the history reads it.
                if ("5".equals(Store.text(row.get("status")))) step.add("refuseReason", step.get("content"));
                step.addProperty("createTime", Store.now());
                step.addProperty("vendorId", req.session.vendorId);
                store.rows("negotiations").add(0, step);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "refundCount": {
                JsonObject out = new JsonObject();
                int v = 0, b = 0, s = 0;
                for (JsonObject r : visible(req, "refunds")) {
                    String st = Store.text(r.get("status"));
                    // RefundCountViewModel.tabValues: 1 the shop's turn, 3 the buyer's, 2 the supplier's.
                    if ("1".equals(st)) v++;
                    if ("3".equals(st)) b++;
                    if ("2".equals(st)) s++;
                }
                out.addProperty("vendorProcessCount", v);
                out.addProperty("buyerProcessCount", b);
                out.addProperty("supplierProcessCount", s);
                out.addProperty("totalCount", visible(req, "refunds").size());
                return Reply.ok(out);
            }
            case "promotionCheck": return promotionCheck(req);
            case "seckillData": return seckillData(req);
            case "reductionData": return reductionData(req);
            case "groupBuyGroups": return groupBuyGroups(req);
            case "freeShippingDeliveryTypes": {
                // The stored delivery types as {id, name, checked}: checked where the free shipping the request names (id) has it.
                JsonObject edited = req.has("id") ? Store.find(visible(req, "freeShippings"), "id", req.str("id")) : null;
                JsonElement chosen = edited == null ? null : edited.get("deliveryTypeList");
                JsonArray out = new JsonArray();
                for (JsonObject t : visible(req, req.route.collection)) {
                    JsonObject type = new JsonObject();
                    type.add("id", t.get("deliveryType"));
                    type.add("name", t.get("deliveryTypeStr"));
                    type.addProperty("checked", chosen != null && chosen.isJsonArray() && chosen.getAsJsonArray().contains(t.get("deliveryType")));
                    out.add(type);
                }
                return Reply.ok(out);
            }
            case "verifyCheck": {
                // The scanned code finds the record; the screens after it ask again by its id.
                String code = first(req, "code", "verifyCode", "pickupCode");
                if (code == null && first(req, "id") == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: code");
                JsonObject row = code != null ? Store.find(visible(req, "verifications"), "code", code)
                        : Store.find(visible(req, "verifications"), "id", first(req, "id"));
                if (row == null) return Reply.fail(StubServer.FAILED, "核销码无效");
                // A pick-up record names its order; the answer carries that order as stored.
                JsonObject order = row.has("order") ? Store.find(visible(req, "orders"), "orderSn", Store.text(row.getAsJsonObject("order").get("orderSn"))) : null;
                if (order == null) return Reply.ok(row);
                JsonObject out = row.deepCopy();
                out.add("order", order.deepCopy());
                // The page reads the buyer and the pick-up as objects, which the order keeps as its own fields.
                JsonObject buyer = new JsonObject();
                JsonObject pickup = new JsonObject();
                for (String[] f : new String[][]{{"name", "buyerName"}, {"avatar", "buyerAvatar"}}) if (order.has(f[1])) buyer.add(f[0], order.get(f[1]));
                for (String[] f : new String[][]{{"code", "pickupCode"}, {"address", "pickupAddressInfo"}, {"time", "pickupTimeStr"},
                        {"personName", "pickupPersonName"}, {"personContact", "pickupPersonContact"}}) if (order.has(f[1])) pickup.add(f[0], order.get(f[1]));
                // What the order leaves out the record keeps: who picked up (name, mobile), where, and when it was verified.
                for (String[] f : new String[][]{{"address", "pickupAddressInfo"}, {"time", "confirmTime"}, {"personName", "name"}, {"personContact", "mobile"}})
                    if (!pickup.has(f[0]) && row.has(f[1])) pickup.add(f[0], row.get(f[1]));
                out.add("buyer", buyer);
                out.getAsJsonObject("order").add("pickup", pickup);
                return Reply.ok(out);
            }
            case "verify": {
                // Rights: each {id, verifyTimes} of rightsList spends that many of the right's remaining times.
                if (req.params.has("rightsList")) return verifyRights(req);
                String code = first(req, "code", "verifyCode", "pickupCode");
                if (code == null && first(req, "id") == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: code");
                JsonObject row = code != null ? Store.find(visible(req, "verifications"), "code", code)
                        : Store.find(visible(req, "verifications"), "id", first(req, "id"));
                if (row == null) return Reply.fail(StubServer.FAILED, "核销码无效");
                if ("1".equals(Store.text(row.get("status")))) return Reply.fail(StubServer.FAILED, "该码已核销");
                row.addProperty("status", "1");
                row.addProperty("statusStr", "已核销");
                // The records list reads when and by whom.
                row.addProperty("confirmTime", Store.now());
                row.add("operator", operator(req));
                row.add("operatorName", operator(req).get("name"));
                // Verifying a pick-up code completes its order.
                JsonObject order = row.has("order") ? Store.find(visible(req, "orders"), "orderSn", Store.text(row.getAsJsonObject("order").get("orderSn"))) : null;
                if (order != null) {
                    order.addProperty("status", "40");
                    order.addProperty("statusStr", "已完成");
                    order.addProperty("finishTime", Store.now());
                    order.add("actions", orderActions(order));
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "tags": {
                // Marks customers with tags: buyerIds x tagsId (the app's field name).
                JsonArray buyers = req.params.getAsJsonArray("buyerIds");
                JsonArray tagIds = req.params.getAsJsonArray("tagsId");
                if (buyers == null || tagIds == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: buyerIds");
                for (JsonElement b : buyers) {
                    JsonObject c = Store.find(visible(req, "customers"), "buyerId", b.getAsString());
                    if (c == null) continue;
                    JsonArray tags = new JsonArray();
                    for (JsonElement t : tagIds) {
                        JsonObject tag = Store.find(visible(req, "buyerTags"), "id", t.getAsString());
                        if (tag != null) tags.add(tag);
                    }
                    c.add("tags", tags);
                    c.add("tagIds", tagIds.deepCopy());
                }
                // Each tag's count of customers follows.
                for (JsonObject tag : visible(req, "buyerTags")) {
                    tag.addProperty("num", String.valueOf(customersHolding(req, "tagIds", tag.get("id"))));
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "points": {
                // Adds the change (num, may be negative) to the customer's points and keeps a record of it.
                JsonObject c = Store.find(visible(req, "customers"), "buyerId", req.str("buyerId"));
                if (c == null) return Reply.fail(StubServer.FAILED, "记录不存在");
                long num = (long) Store.number(req.params.get("num"));
                String points = String.valueOf((long) Store.number(c.get("points")) + num);
                c.addProperty("points", points);
                c.addProperty("integralNum", points);
                JsonObject record = new JsonObject();
                record.addProperty("id", store.nextId("pr"));
                record.addProperty("vendorId", req.session.vendorId);
                record.addProperty("buyerId", Store.text(c.get("buyerId")));
                record.addProperty("reason", req.str("reason"));
                record.addProperty("pointsStr", (num >= 0 ? "+" : "") + num);
                record.addProperty("time", Store.now());
                record.addProperty("createTime", Store.now());
                store.rows("pointsRecords").add(0, record);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "recruitUrl": {
                // The asking shop's recruit page, served under its shop id, is the link.
                JsonObject vendor = currentRow(req, "vendors");
                String page = "pages/recruit-" + req.session.vendorId + ".html";
                String html = "<html><head><title>招募推广员</title></head><body><h3>" + (vendor == null ? "" : Store.text(vendor.get("vendorName")))
                        + " 招募推广员</h3><p>成为推广员，分享店铺商品，客户下单后赚取佣金。</p></body></html>\n";
                server.files.put(page, html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                JsonObject out = objectFor(req).deepCopy();
                out.addProperty("url", server.baseUrl() + "files/" + page);
                return Reply.ok(out);
            }
            case "setRights": {
                // The named customers are given the cards sent (addIds) besides those they hold; their card count and each card's holder count follow.
                JsonArray ids = req.params.has("addIds") ? req.params.getAsJsonArray("addIds") : new JsonArray();
                for (String b : keysOf(req)) {
                    JsonObject c = Store.find(visible(req, "customers"), "buyerId", b);
                    if (c == null) return Reply.fail(StubServer.FAILED, "记录不存在");
                    JsonArray held = c.has("rightsCardIds") ? c.getAsJsonArray("rightsCardIds") : new JsonArray();
                    for (JsonElement id : ids) if (!held.contains(id)) held.add(id);
                    c.add("rightsCardIds", held);
                    c.addProperty("cardsCount", String.valueOf(held.size()));
                }
                for (JsonObject card : visible(req, "rightsCards")) {
                    card.addProperty("consumerCount", String.valueOf(customersHolding(req, "rightsCardIds", card.get("id"))));
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "customerCards": {
                // The rights cards the customer holds (set through set_rights), one page.
                JsonObject c = Store.find(visible(req, "customers"), "buyerId", req.str("buyerId"));
                JsonArray held = c == null ? null : c.getAsJsonArray("rightsCardIds");
                JsonArray list = new JsonArray();
                for (JsonObject card : visible(req, "rightsCards")) {
                    if (held != null && held.contains(card.get("id"))) list.add(card);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("total", list.size());
                data.addProperty("hasNext", false);
                return Reply.ok(data);
            }
            case "settingCards": {
                // The cards the customer (buyerId) can still be given: the shop's enabled cards it doesn't hold yet.
                JsonObject c = Store.find(visible(req, "customers"), "buyerId", req.str("buyerId"));
                JsonArray held = c == null ? null : c.getAsJsonArray("rightsCardIds");
                JsonArray list = new JsonArray();
                for (JsonObject card : visible(req, "rightsCards")) {
                    if ("false".equals(Store.text(card.get("enable")))) continue;
                    if (held == null || !held.contains(card.get("id"))) list.add(card);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("total", list.size());
                data.addProperty("hasNext", false);
                return Reply.ok(data);
            }
            case "mail": {
                String to = first(req, "email", "mail", "toEmail");
                if (to == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: email");
                JsonObject mail = req.params.deepCopy();
                mail.addProperty("sentTime", Store.now());
                mail.addProperty("vendorId", req.session.vendorId);
                store.rows("mails").add(0, mail);
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "wallet": return Reply.ok(wallet(req));
            case "cashOutInit": {
                // Each way to cash out offers at most the wallet's available balance, to the shop's stored bank cards.
                JsonObject init = objectFor(req).deepCopy();
                String max = Store.text(wallet(req).get("currentBalanceAmountStr"));
                for (JsonElement w : init.getAsJsonArray("withdrawList")) w.getAsJsonObject().addProperty("maxAmount", max);
                JsonArray accounts = new JsonArray();
                for (JsonObject card : visible(req, "bankCards")) {
                    JsonObject a = new JsonObject();
                    for (String f : new String[] {"id", "icon", "defaultFlag"}) a.add(f, card.get(f));
                    a.add("name", card.get("account"));
                    a.add("cardType", card.get("type"));
                    accounts.add(a);
                }
                init.add("accountList", accounts);
                return Reply.ok(init);
            }
            case "settlement": {
                // The currency saved last is the one the page shows as chosen.
                JsonObject setting = objectFor(req);
                for (JsonElement c : setting.getAsJsonArray("currencyList")) {
                    if (c.getAsJsonObject().get("code").equals(setting.get("currencyCode"))) setting.add("defaultCurrencyName", c.getAsJsonObject().get("name"));
                }
                return Reply.ok(setting);
            }
            case "vendorStatus": {
                // Billing: a shop is unpaid until a test marks it paid (StubServer.markPaid).
                JsonObject vendor = currentRow(req, "vendors");
                if (vendor == null) return Reply.fail(StubServer.FAILED, "记录不存在");
                boolean paid = server.paidVendors.contains(req.session.vendorId);
                JsonObject status = new JsonObject();
                status.add("versionCode", vendor.get("version"));
                status.add("versionName", vendor.get("vendorVersionStr"));
                status.addProperty("statusName", paid ? "已付费" : "未付费");
                status.addProperty("statusDesc", paid ? "服务有效" : "服务未订购");
                status.addProperty("updateStr", "");
                status.addProperty("rightsUrl", "");
                status.add("status", vendor.get("status"));
                status.addProperty("payed", paid);
                return Reply.ok(status);
            }
            case "balanceList": {
                // Each row carries the 收入/支出 of its month: the sums of the shop's records of that month that aren't frozen.
                Reply page = page(req);
                for (JsonElement e : page.data.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject row = e.getAsJsonObject();
                    java.time.YearMonth month = yearMonth(row);
                    BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
                    for (JsonObject rec : visible(req, "balanceRecords")) {
                        if ("true".equals(Store.text(rec.get("frozen"))) || !month.equals(yearMonth(rec))) continue;
                        BigDecimal amount = new BigDecimal(Store.text(rec.get("payAmountStr")));
                        if (amount.signum() > 0) in = in.add(amount); else out = out.subtract(amount);
                    }
                    row.addProperty("totalIncomeStr", "¥" + new DecimalFormat("#,##0.00").format(in));
                    row.addProperty("totalExpensesStr", "¥" + new DecimalFormat("#,##0.00").format(out));
                }
                return page;
            }
            case "payConfig": {
                // The step saved last (立即开通 saves 3), with that step's title, tips and button.
                JsonObject config = objectFor(req).deepCopy();
                // The shop's pay kind (configType 1 GPay, any other WeChat Pay) names the words.
                boolean gPay = Store.number(objectFor(req, "payConfigStatus").get("configType")) == 1;
                JsonObject texts = objectFor(req, gPay ? "gPayConfigSteps" : "payConfigSteps").getAsJsonObject(String.valueOf((int) Store.number(config.get("step"))));
                for (Map.Entry<String, JsonElement> e : texts.entrySet()) config.add(e.getKey(), e.getValue());
                return Reply.ok(config);
            }
            case "payConfigStatus": {
                // A verified shop goes on to the WeChat Pay page; any other is told to finish the verification its record stands at
                // (dest 1 verify, 2 the review, 3 the form again).
                JsonObject info = objectFor(req, "verifyInfo");
                String status = Store.text(info.get("status"));
                JsonObject config = objectFor(req).deepCopy();
                config.add("realNameType", info.get("vendorRealNameType"));
                if (!"4".equals(status)) {
                    config.addProperty("configType", 0);
                    config.addProperty("dest", Integer.parseInt(status));
                    for (Map.Entry<String, JsonElement> e : objectFor(req, "payConfigVerifyTips").getAsJsonObject(status).entrySet()) config.add(e.getKey(), e.getValue());
                }
                return Reply.ok(config);
            }
            case "vendorAuthInfo": {
                // The shop's verification as the wallet reads it: its own verification record and currency.
                JsonObject info = objectFor(req, "verifyInfo");
                JsonObject vendor = currentRow(req, "vendors");
                if (vendor == null) return Reply.fail(StubServer.FAILED, "记录不存在");
                String code = Store.text(vendor.get("currencyCode"));
                JsonObject auth = new JsonObject();
                auth.addProperty("vendorId", req.session.vendorId);
                auth.add("identificationType", info.get("vendorRealNameType"));
                auth.addProperty("currencyCode", code);
                for (JsonElement c : objectFor(req, "settlementSetting").getAsJsonArray("currencyList")) {
                    if (Store.text(c.getAsJsonObject().get("code")).equals(code)) auth.add("currencyName", c.getAsJsonObject().get("name"));
                }
                auth.add("name", info.has("companyName") ? info.get("companyName") : info.get("realName"));
                auth.add("idNumber", info.get("idNumber"));
                auth.add("identificationStatus", info.get("status"));
                return Reply.ok(auth);
            }
            case "cashOut": {
                // A cash-out takes its amount off the available balance and is recorded.
                JsonObject w = wallet(req);
                BigDecimal balance = new BigDecimal(Store.text(w.get("currentBalanceAmountStr")));
                BigDecimal amount = new BigDecimal(req.str("amount"));
                if (amount.signum() <= 0 || amount.compareTo(balance) > 0) return Reply.fail(StubServer.FAILED, "提现金额不能超过可提现金额");
                w.addProperty("currentBalanceAmountStr", money(balance.subtract(amount)));
                // The record names the card cashed out to.
                JsonObject card = Store.find(visible(req, "bankCards"), "id", req.str("accountId"));
                if (card != null) req.params.addProperty("content", "提现到 " + Store.text(card.get("account")));
                return add(req);
            }
            case "payWay": {
                // The amount and description of the service period asked for.
                JsonObject period = null;
                for (JsonElement p : objectFor(req, "vendorFeatures").getAsJsonArray("periodList")) {
                    if (req.str("periodId").equals(Store.text(p.getAsJsonObject().get("periodId")))) period = p.getAsJsonObject();
                }
                if (period == null) return Reply.fail(StubServer.FAILED, "套餐不存在");
                JsonObject way = objectFor(req).deepCopy();
                way.add("periodId", period.get("periodId"));
                way.add("amount", period.get("discountPrice"));
                way.add("desc", period.get("desc"));
                return Reply.ok(way);
            }
            case "submitVerify": {
                // A submitted verification waits for review.
                JsonObject info = objectFor(req);
                Store.merge(info, req.params);
                info.addProperty("status", "2");
                info.addProperty("statusStr", "审核中");
                return Reply.ok(JsonNull.INSTANCE);
            }
            case "pay": {
                // Payment answers unpaid: an order to pay is recorded and its sign handed back.
                JsonObject pay = req.params.deepCopy();
                pay.addProperty("status", "unpaid");
                pay.addProperty("id", store.nextId("pay"));
                store.rows("payments").add(0, pay);
                // The app reads the answer as the JSON text of the pay request it hands to WeChat/Alipay.
                JsonObject sign = new JsonObject();
                sign.addProperty("appid", Store.text(store.config.get("wxAppId")));
                // The partner id and sign are fixed words, not the merchant-signed values a real
                // pay request carries, so WeChat Pay would reject this request if the app passed
                // it on; only prepayid and noncestr tie it to the stored payment record.
                sign.addProperty("partnerid", "standin");
                sign.addProperty("prepayid", Store.text(pay.get("id")));
                sign.addProperty("package", "Sign=WXPay");
                sign.addProperty("noncestr", Store.text(pay.get("id")));
                sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                sign.addProperty("sign", "unpaid");
                return Reply.ok(new JsonPrimitive(sign.toString()));
            }
            case "imLogin":
            case "imSend":
            case "imHistory":
            case "imPoll":
            case "imConversations":
            case "imGroupsInfo":
            case "imRead":
                return new ImService(store).handle(h, req);
            case "messageTypes": {
                // Message types, each with its count of the shop's unread messages of that type.
                JsonArray out = new JsonArray();
                for (JsonObject type : visible(req, req.route.collection)) {
                    JsonObject row = type.deepCopy();
                    int unread = 0;
                    for (JsonObject m : visible(req, "messages")) {
                        if (Store.text(type.get("type")).equals(Store.text(m.get("type"))) && !"true".equals(Store.text(m.get("read")))) unread++;
                    }
                    row.addProperty("unReadNum", unread);
                    out.add(row);
                }
                return Reply.ok(out);
            }
            case "pushStatus": {
                // Message push switches: typePushStatusMap {type: open} over the shop's settings.
                JsonObject map = req.params.getAsJsonObject("typePushStatusMap");
                if (map == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: typePushStatusMap");
                for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                    JsonObject row = Store.find(visible(req, req.route.collection), "type", e.getKey());
                    if (row != null) row.addProperty("open", e.getValue().getAsBoolean());
                }
                return Reply.ok(JsonNull.INSTANCE);
            }
            default:
                return Reply.fail(StubServer.FAILED, "unknown handler " + h);
        }
    }

    private String first(Request req, String... keys) {
        for (String k : keys) if (req.has(k)) return req.str(k);
        return null;
    }

    /** The signed-in owner's own number, where a code sent with no number goes. */
    private String ownMobile(Request req) {
        JsonObject account = req.session == null ? null : Store.find(store.rows("accounts"), "id", req.session.accountId);
        return account == null ? null : Store.text(account.get("mobile"));
    }

    /** How many of the shop's customers hold [id] in their array [field] (a label's or a card's count). */
    private int customersHolding(Request req, String field, JsonElement id) {
        int n = 0;
        for (JsonObject c : visible(req, "customers")) {
            if (c.has(field) && c.getAsJsonArray(field).contains(id)) n++;
        }
        return n;
    }

    private boolean checkSmsCode(String mobile, String code) {
        String sent = Store.text(store.object("smsCodes").get(mobile));
        return sent != null && sent.equals(code);
    }

    private Reply noOrder(Request req) {
        if (!req.has("orderSn") && !req.has("id") && !req.params.has("orderSnList")) {
            return Reply.fail(StubServer.FAILED, "缺少必填参数: orderSn");
        }
        return Reply.fail(StubServer.FAILED, "订单不存在");
    }

    private JsonObject orderOf(Request req) {
        String sn = first(req, "orderSn", "id");
        return sn == null ? null : Store.find(visible(req, "orders"), "orderSn", sn);
    }

    private Reply verifyRights(Request req) {
        JsonArray wanted = req.params.getAsJsonArray("rightsList");
        if (wanted == null || wanted.size() == 0) return Reply.fail(StubServer.FAILED, "请选择要核销的权益");
        List<JsonObject[]> spend = new ArrayList<>();
        for (JsonElement e : wanted) {
            JsonObject w = e.getAsJsonObject();
            JsonObject right = null, card = null;
            for (JsonObject v : visible(req, "verifications")) {
                if (!v.has("rightsList")) continue;
                for (JsonElement r : v.getAsJsonArray("rightsList")) {
                    if (Store.text(w.get("id")).equals(Store.text(r.getAsJsonObject().get("id")))) { right = r.getAsJsonObject(); card = v; }
                }
            }
            if (right == null) return Reply.fail(StubServer.FAILED, "权益不存在");
            w.add("card", card);
            int times = w.get("verifyTimes").getAsInt();
            if (times < 1 || times > right.get("remainTimes").getAsInt()) return Reply.fail(StubServer.FAILED, "核销次数超过剩余次数");
            spend.add(new JsonObject[]{right, w});
        }
        JsonObject operator = operator(req);
        for (JsonObject[] p : spend) {
            p[0].addProperty("remainTimes", p[0].get("remainTimes").getAsInt() - p[1].get("verifyTimes").getAsInt());
            // The verification records list each spend (type 2): the right, the card's buyer, who and when.
            JsonObject card = p[1].getAsJsonObject("card"), record = new JsonObject();
            record.addProperty("id", store.nextId("vr"));
            record.addProperty("type", "2");
            record.addProperty("status", "1");
            record.addProperty("statusStr", "已核销");
            for (String f : new String[]{"name", "mobile", "buyer"}) if (card.has(f)) record.add(f, card.get(f).deepCopy());
            record.add("rights", p[0].deepCopy());
            record.addProperty("num", p[1].get("verifyTimes").getAsString());
            record.add("operator", operator);
            record.add("operatorName", operator.get("name"));
            record.addProperty("confirmTime", Store.now());
            insert(req, "verifications", "id", record);
        }
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** The signed-in account that verifies a code: its name and mobile. */
    private JsonObject operator(Request req) {
        JsonObject operator = new JsonObject();
        JsonObject account = Store.find(store.rows("accounts"), "id", req.session.accountId);
        operator.add("name", account == null ? null : account.get("nickName"));
        operator.add("mobile", account == null ? null : account.get("mobile"));
        return operator;
    }

    /** The actions an order offers in its status (the ids OrderActionViewModel.handleOperation reads). */
    static JsonArray orderActions(JsonObject o) {
        String[][] pairs;
        switch (Store.text(o.get("status"))) {
            case "10": pairs = new String[][]{{"4", "备注"}, {"2", "取消订单"}, {"1", "修改价格"}}; break;
            case "20": pairs = java.util.Objects.toString(Store.text(o.get("orderTag")), "").contains("自提")
                    ? new String[][]{{"4", "备注"}, {"5", "联系买家"}, {"9", "通知自提"}, {"12", "核销"}}
                    : new String[][]{{"4", "备注"}, {"3", "修改地址"}, {"7", "合并发货"}, {"6", "发货"}}; break;
            case "30": pairs = new String[][]{{"4", "备注"}, {"10", "修改物流"}}; break;
            case "40": pairs = new String[][]{{"4", "备注"}, {"8", "退款"}}; break;
            default: pairs = new String[0][];
        }
        return actionList(pairs);
    }

    /** The actions an after-sale case offers the shop (the ids AfterSaleActionViewModel.navigateByAction reads). */
    static JsonArray refundActions(JsonObject r) {
        String[][] pairs = new String[0][];
        if ("1".equals(Store.text(r.get("status")))) {
            if ("1".equals(Store.text(r.get("refundType")))) pairs = new String[][]{{"5", "拒绝退款"}, {"4", "同意退款"}};
            else if (java.util.Objects.toString(Store.text(r.get("returnAddress")), "").isEmpty()) pairs = new String[][]{{"3", "拒绝退货"}, {"6", "同意退货"}};
            else pairs = new String[][]{{"8", "拒绝收货"}, {"9", "确认收货"}};
        }
        return actionList(pairs);
    }

    private static JsonArray actionList(String[][] pairs) {
        JsonArray out = new JsonArray();
        for (String[] p : pairs) {
            JsonObject a = new JsonObject();
            a.addProperty("id", p[0]);
            a.addProperty("name", p[1]);
            out.add(a);
        }
        return out;
    }

    private Reply orderAction(Request req, String status, String statusStr, String reasonField) {
        JsonObject o = orderOf(req);
        if (o == null) return noOrder(req);
        if (!"10".equals(Store.text(o.get("status")))) return Reply.fail(StubServer.FAILED, "当前订单状态不可取消");
        o.addProperty("status", status);
        o.addProperty("statusStr", statusStr);
        String reason = first(req, "reason", "cancelReason", "remark");
        if (reason != null) o.addProperty(reasonField, reason);
        o.addProperty("finishTime", Store.nowMillis());
        o.add("actions", orderActions(o));
        return Reply.ok(JsonNull.INSTANCE);
    }

    private Reply orderSend(Request req) {
        List<JsonObject> targets = new ArrayList<>();
        JsonArray sns = req.params.has("orderSnList") ? req.params.getAsJsonArray("orderSnList") : null;
        if (sns != null) {
            for (JsonElement sn : sns) {
                JsonObject o = Store.find(visible(req, "orders"), "orderSn", sn.getAsString());
                if (o != null) targets.add(o);
            }
        } else {
            JsonObject o = orderOf(req);
            if (o != null) targets.add(o);
        }
        if (targets.isEmpty()) return noOrder(req);
        for (JsonObject o : targets) {
            if (!"20".equals(Store.text(o.get("status")))) return Reply.fail(StubServer.FAILED, "订单不是待发货状态");
        }
        for (JsonObject o : targets) {
            o.addProperty("status", "30");
            o.addProperty("statusStr", "已发货");
            o.addProperty("shippingTime", Store.nowMillis());
            o.add("actions", orderActions(o));
            JsonObject step = new JsonObject();
            step.addProperty("time", Store.now());
            String company = Store.text(companyName(req, first(req, "expressId")));
            String trackNo = first(req, "trackNo", "waybillNumber");
            step.addProperty("content", "商家已发货" + (company.isEmpty() ? "" : " " + company) + (trackNo == null ? "" : " " + trackNo));
            JsonArray track = o.has("logistics") ? o.getAsJsonArray("logistics") : new JsonArray();
            track.add(step);
            o.add("logistics", track);
            o.add("latestDeliveryInfo", step.get("content"));
            o.add("sendInfo", req.params.deepCopy());
            JsonObject pkg = new JsonObject();
            JsonArray packages = o.has("packages") ? o.getAsJsonArray("packages") : new JsonArray();
            pkg.addProperty("id", Store.text(o.get("orderSn")) + "-" + (packages.size() + 1));
            pkg.addProperty("canModified", true);
            pkg.add("expressId", req.params.get("expressId"));
            pkg.add("company", companyName(req, first(req, "expressId")));
            pkg.add("trackNo", req.params.get("trackNo"));
            pkg.add("deliveryType", req.params.get("deliveryType"));
            pkg.add("goodsList", o.get("goodsList"));
            packages.add(pkg);
            o.add("packages", packages);
        }
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** The name of a logistics company from the stored company list ("" when unknown). */
    private JsonElement companyName(Request req, String expressId) {
        JsonObject all = store.object("logisticsCompanies");
        for (String list : new String[]{"commonUseList", "companyList"}) {
            JsonArray a = all.getAsJsonArray(list);
            if (a == null || expressId == null) continue;
            for (JsonElement e : a) {
                if (expressId.equals(Store.text(e.getAsJsonObject().get("id")))) return e.getAsJsonObject().get("name");
            }
        }
        return new JsonPrimitive("");
    }

    private Reply orderChangePrice(Request req) {
        JsonObject o = orderOf(req);
        if (o == null) return noOrder(req);
        if (!"10".equals(Store.text(o.get("status")))) return Reply.fail(StubServer.FAILED, "只有待付款订单可以改价");
        String goods = first(req, "newPrice", "goodsPayAmount", "goodsAmount", "price");
        String ship = first(req, "newShippingFee", "shippingFee");
        if (goods == null && ship == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: newPrice");
        BigDecimal g = new BigDecimal(goods != null ? goods : Store.text(o.get("goodsPayAmount")));
        BigDecimal s = new BigDecimal(ship != null ? ship : Store.text(o.get("shippingFee")));
        if (!o.has("originalGoodsPayAmount")) o.add("originalGoodsPayAmount", o.get("goodsPayAmount"));
        if (!o.has("originalShippingFee")) o.add("originalShippingFee", o.get("shippingFee"));
        JsonObject change = new JsonObject();
        change.addProperty("createTime", Store.nowMillis());
        change.addProperty("priceStr", "¥" + money(g));
        change.addProperty("shippingFeeStr", "¥" + money(s));
        JsonArray changes = o.has("changePriceList") ? o.getAsJsonArray("changePriceList") : new JsonArray();
        changes.add(change);
        o.add("changePriceList", changes);
        o.addProperty("goodsPayAmount", money(g));
        o.addProperty("goodsPayAmountStr", "¥" + money(g));
        o.addProperty("shippingFee", money(s));
        o.addProperty("shippingFeeStr", "¥" + money(s));
        o.addProperty("payAmount", money(g.add(s)));
        o.addProperty("payAmountStr", "¥" + money(g.add(s)));
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** An order counts as sold once paid (not 10, awaiting payment) and while not closed (50). */
    private static boolean paidNotClosed(String status) {
        return !"10".equals(status) && !"50".equals(status);
    }

    /** The day (yyyy-MM-dd, this machine's zone) of the time ms. */
    private static String day(long ms) {
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(ms), java.time.ZoneId.systemDefault()).toString();
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The shop's wallet: the available balance it keeps (currentBalanceAmountStr) and the texts shown for it. */
    private JsonObject wallet(Request req) {
        JsonObject w = objectFor(req, "wallet");
        BigDecimal balance = new BigDecimal(Store.text(w.get("currentBalanceAmountStr")));
        String shown = "¥" + new DecimalFormat("#,##0.00").format(balance);
        w.addProperty("currentBalanceCurrencyStr", shown);
        w.addProperty("rmbBalanceAmountStr", money(balance));
        w.addProperty("rmbBalanceCurrencyStr", "约合人民币 " + shown);
        // Frozen and unsettled amounts: the sums of the shop's frozen and unsettled records.
        BigDecimal frozen = BigDecimal.ZERO, unsettled = BigDecimal.ZERO;
        for (JsonObject rec : visible(req, "balanceRecords")) {
            BigDecimal amount = new BigDecimal(Store.text(rec.get("payAmountStr")));
            if ("true".equals(Store.text(rec.get("frozen")))) frozen = frozen.add(amount);
            if ("true".equals(Store.text(rec.get("unsettled")))) unsettled = unsettled.add(amount);
        }
        w.addProperty("frozenBalanceStr", "¥" + new DecimalFormat("#,##0.00").format(frozen));
        w.addProperty("pendingAmountStr", "¥" + new DecimalFormat("#,##0.00").format(unsettled));
        return w;
    }

    /** The month of a record's createTime (milliseconds). */
    private static java.time.YearMonth yearMonth(JsonObject record) {
        return java.time.YearMonth.from(java.time.Instant.ofEpochMilli((long) Store.number(record.get("createTime"))).atZone(java.time.ZoneId.systemDefault()));
    }

    /** Today's paid amount, order count and per-customer price, and the counts awaiting action. */
    private Reply homeOrderData(Request req) {
        String today = LocalDate.now().toString();
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0, toPay = 0, toSend = 0, sent = 0;
        java.util.Set<String> buyers = new java.util.HashSet<>();
        for (JsonObject o : visible(req, "orders")) {
            String st = Store.text(o.get("status"));
            if ("10".equals(st)) toPay++;
            if ("20".equals(st)) toSend++;
            if ("30".equals(st)) sent++;
            String paid = Store.text(o.get("payTime"));
            if (paid != null && !paid.isEmpty() && today.equals(day(Long.parseLong(paid))) && paidNotClosed(st)) {
                amount = amount.add(new BigDecimal(Store.text(o.get("payAmount"))));
                count++;
                buyers.add(Store.text(o.get("buyerId")));
            }
        }
        int refunds = 0;
        for (JsonObject r : visible(req, "refunds")) if ("1".equals(Store.text(r.get("status")))) refunds++;
        JsonObject out = new JsonObject();
        // The shop's currency symbol, from the currency list by the shop's currency code.
        JsonObject vendor = currentRow(req, "vendors");
        String symbol = "";
        for (JsonElement c : objectFor(req, "settlementSetting").getAsJsonArray("currencyList")) {
            if (vendor != null && Store.text(c.getAsJsonObject().get("code")).equals(Store.text(vendor.get("currencyCode")))) symbol = Store.text(c.getAsJsonObject().get("symbol"));
        }
        out.addProperty("amountStr", symbol + money(amount));
        out.addProperty("count", String.valueOf(count));
        out.addProperty("customerPriceStr", buyers.isEmpty() ? "0.00"
                : money(amount.divide(BigDecimal.valueOf(buyers.size()), 2, RoundingMode.HALF_UP)));
        out.addProperty("amountDesc", "今日成交额(元)");
        out.addProperty("countDesc", "今日订单数");
        out.addProperty("customerDesc", "今日客单价(元)");
        out.addProperty("toBePaidCount", String.valueOf(toPay));
        out.addProperty("toBeDeliveredCount", String.valueOf(toSend));
        out.addProperty("refundCount", String.valueOf(refunds));
        out.addProperty("sendCount", String.valueOf(sent));
        return Reply.ok(out);
    }

    private Reply goodsCount(Request req) {
        int onSale = 0, warehouse = 0, soldOut = 0;
        for (JsonObject g : query(req)) {
            String label = Store.text(g.get("statusLabel"));
            if ("1".equals(label)) onSale++;
            else if ("2".equals(label)) warehouse++;
            else if ("3".equals(label)) soldOut++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("onSaleCount", onSale);
        out.addProperty("inWarehouseCount", warehouse);
        out.addProperty("soldOutCount", soldOut);
        return Reply.ok(out);
    }

    /** Price or stock changes per SKU: rows of {skuId, price | storeCount}, applied inside goodsProducts. */
    private Reply skuPatch(Request req) {
        JsonArray patches = req.list;
        if (patches == null) {
            patches = new JsonArray();
            patches.add(req.params);
        }
        for (JsonElement e : patches) {
            JsonObject p = e.getAsJsonObject();
            String sku = Store.text(p.get("skuId"));
            if (sku == null || sku.isEmpty()) sku = Store.text(p.get("vendorSkuId"));
            if (sku == null || sku.isEmpty()) return Reply.fail(StubServer.FAILED, "缺少必填参数: skuId");
            JsonObject[] hit = findSku(req, sku);
            if (hit == null) return Reply.fail(StubServer.FAILED, "规格不存在");
            JsonObject goods = hit[0], product = hit[1];
            if (p.has("originalStoreCount") && product.has("storeCount")
                    && Store.number(p.get("originalStoreCount")) != Store.number(product.get("storeCount"))) {
                return Reply.fail(StubServer.FAILED, "库存已变化，请刷新后重试");
            }
            if (p.has("price")) {
                String price = money(BigDecimal.valueOf(Store.number(p.get("price"))));
                product.addProperty("price", price);
                product.addProperty("priceStr", "¥" + price);
            }
            if (p.has("storeCount")) product.addProperty("storeCount", (int) Store.number(p.get("storeCount")));
            refreshGoodsSummary(goods);
        }
        return Reply.ok(JsonNull.INSTANCE);
    }

    private JsonObject[] findSku(Request req, String sku) {
        for (JsonObject g : visible(req, "goods")) {
            JsonArray products = g.getAsJsonArray("goodsProducts");
            if (products == null) continue;
            for (JsonElement pe : products) {
                JsonObject product = pe.getAsJsonObject();
                if (sku.equals(Store.text(product.get("skuId"))) || sku.equals(Store.text(product.get("vendorSkuId")))) {
                    return new JsonObject[]{g, product};
                }
            }
        }
        return null;
    }

    /** Keeps a goods row's list figures (lowest price, total stock, sold-out label) in step with its SKUs. */
    static void refreshGoodsSummary(JsonObject g) {
        JsonArray products = g.getAsJsonArray("goodsProducts");
        if (products == null || products.isEmpty()) return;
        double min = Double.MAX_VALUE;
        int stock = 0;
        for (JsonElement pe : products) {
            JsonObject p = pe.getAsJsonObject();
            min = Math.min(min, Store.number(p.get("price")));
            stock += (int) Store.number(p.get("storeCount"));
        }
        String price = money(BigDecimal.valueOf(min));
        g.addProperty("price", price);
        g.addProperty("priceStr", "¥" + price);
        g.addProperty("storeCount", String.valueOf(stock));
        String status = Store.text(g.get("status"));
        if ("0".equals(status)) g.addProperty("statusLabel", stock == 0 ? "3" : "1");
    }

    /** A goods row as saved from the editor also carries the list's fields: first image, SKU ids, label; class and type by name. */
    void normalizeGoods(JsonObject g) {
        JsonArray images = g.getAsJsonArray("imageUrls");
        if (images != null && !images.isEmpty()) {
            g.add("imageUrl", images.get(0));
            g.add("firstImageUrl", images.get(0));
        }
        if (!g.has("status") || Store.text(g.get("status")).isEmpty()) g.addProperty("status", "10");
        // The preview shows the goods' page (prevStatus 0).
        if (!g.has("prevStatus")) g.addProperty("prevStatus", "0");
        String classPath = classPath(store.rows("classifications"), Store.text(g.get("goodsClassificationCode")));
        if (classPath != null) g.addProperty("goodsClassificationCodeStr", classPath);
        JsonObject label = Store.find(store.rows("goodsLabels"), "code", Store.text(g.get("goodsLabel")));
        if (label != null) g.add("goodsLabelStr", label.get("name"));
        if (!g.has("lastId")) g.add("lastId", g.get("vendorSpuId"));
        if (!g.has("spuId") || Store.text(g.get("spuId")).isEmpty()) g.add("spuId", g.get("vendorSpuId"));
        JsonArray products = g.getAsJsonArray("goodsProducts");
        if (products != null) {
            int i = 0;
            for (JsonElement pe : products) {
                JsonObject p = pe.getAsJsonObject();
                i++;
                if (!p.has("skuId") || Store.text(p.get("skuId")).isEmpty()) {
                    p.addProperty("skuId", Store.text(g.get("vendorSpuId")) + "-" + i);
                }
                if (!p.has("vendorSkuId") || Store.text(p.get("vendorSkuId")).isEmpty()) p.add("vendorSkuId", p.get("skuId"));
                if (p.has("price")) p.addProperty("priceStr", "¥" + money(BigDecimal.valueOf(Store.number(p.get("price")))));
                // The editor sends spec values as {localValueId, specName, specValue}; they are kept as the text the list hands out.
                JsonArray values = p.getAsJsonArray("specValues");
                for (int v = 0; values != null && v < values.size(); v++) {
                    if (values.get(v).isJsonObject()) values.set(v, values.get(v).getAsJsonObject().get("specValue"));
                }
            }
            g.addProperty("hasSpec", products.size() > 1);
        }
        String status = Store.text(g.get("status"));
        g.addProperty("statusLabel", "0".equals(status) ? "1" : "2");
        refreshGoodsSummary(g);
    }

    /** The names from the top of the class tree down to the class of that code, as "零食/坚果"; null when no class has it. */
    static String classPath(List<JsonObject> classes, String code) {
        for (JsonObject c : classes) {
            if (Store.text(c.get("code")).equals(code)) return Store.text(c.get("name"));
            List<JsonObject> children = new ArrayList<>();
            if (c.has("children")) for (JsonElement e : c.getAsJsonArray("children")) children.add(e.getAsJsonObject());
            String below = classPath(children, code);
            if (below != null) return Store.text(c.get("name")) + "/" + below;
        }
        return null;
    }

    /** A coupon's texts from its face value, threshold and counts, and its goods (spuIdList) as spuList, as the list and editor read them. */
    void normalizeCoupon(JsonObject c) {
        c.addProperty("amountTxt", Store.text(c.get("amount")));
        c.addProperty("thresholdTxt", Store.number(c.get("useThreshold")) > 0 ? "满" + Store.text(c.get("useThreshold")) + "元可用" : "无门槛");
        // Its time line: fixed times (validityType 0) as their days, an end not given as 长期有效; else the days it holds from the day it is received.
        long start = (long) Store.number(c.get("effectiveStartTime")), end = (long) Store.number(c.get("effectiveEndTime"));
        if ("0".equals(Store.text(c.get("validityType")))) c.addProperty("timeTxt", (start > 0 ? day(start) : "") + " 至 " + (end > 0 ? day(end) : "长期有效"));
        else if ("1".equals(Store.text(c.get("validityType")))) c.addProperty("timeTxt", "领券当天起" + Store.text(c.get("effectiveDays")) + "天内有效");
        // Its type tile: useType 1 holds the goods chosen, any other all goods.
        c.addProperty("useTypeTxt", "1".equals(Store.text(c.get("useType"))) ? "部分商品" : "全部商品");
        c.addProperty("remainingCount", (long) (Store.number(c.get("count")) - Store.number(c.get("receivedCount"))));
        JsonArray spus = new JsonArray();
        JsonArray ids = c.has("spuIdList") && c.get("spuIdList").isJsonArray() ? c.getAsJsonArray("spuIdList") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = Store.find(store.rows("goods"), "vendorSpuId", Store.text(id));
            if (g == null) continue;
            JsonObject copy = g.deepCopy();
            specObjects(copy);
            spus.add(copy);
        }
        c.add("spuList", spus);
    }

    /** A promoter's level (its levelId's stored level) as the list and detail read it, its join time, and zero totals until it has any. */
    void normalizePromoter(JsonObject p) {
        // An approved applicant (audit status 1, still status 0) joins the shop's promoters now.
        if ("1".equals(Store.text(p.get("auditStatus"))) && "0".equals(Store.text(p.get("status")))) {
            p.addProperty("status", "1");
            p.addProperty("statusStr", "正常");
            p.addProperty("joinTimeStr", Store.now());
        }
        JsonObject level = Store.find(store.rows("promoterLevels"), "id", Store.text(p.get("levelId")));
        if (level != null) {
            JsonObject l = new JsonObject();
            l.add("level", level.get("level"));
            l.add("levelName", level.get("levelName"));
            p.add("level", l);
            p.add("levelStr", level.get("levelName"));
        }
        if (!p.has("joinTimeStr")) p.add("joinTimeStr", p.get("createTime"));
        if (!p.has("customersTotal")) p.addProperty("customersTotal", "0");
        if (!p.has("commissionTotal")) p.addProperty("commissionTotal", "0.00");
        // Its spending (transactionAmountTotal, orderTotal): the paid, not closed orders of the shop's customer with its mobile.
        if (!p.has("orderTotal")) {
            JsonObject customer = null;
            for (JsonObject c : store.rows("customers")) {
                if (java.util.Objects.equals(Store.text(c.get("vendorId")), Store.text(p.get("vendorId"))) && java.util.Objects.equals(Store.text(c.get("mobile")), Store.text(p.get("mobile")))) customer = c;
            }
            int orders = 0;
            BigDecimal amount = BigDecimal.ZERO;
            if (customer != null) for (JsonObject o : store.rows("orders")) {
                String status = Store.text(o.get("status"));
                if (!java.util.Objects.equals(Store.text(o.get("vendorId")), Store.text(p.get("vendorId"))) || !java.util.Objects.equals(Store.text(o.get("buyerId")), Store.text(customer.get("buyerId")))
                        || !paidNotClosed(status)) continue;
                orders++;
                amount = amount.add(BigDecimal.valueOf(Store.number(o.get("payAmount"))));
            }
            p.addProperty("orderTotal", String.valueOf(orders));
            p.addProperty("transactionAmountTotal", money(amount));
        }
    }

    /** A gift's goods name, picture, price and stock, from the stored goods and SKU it names (vendorSpuId, vendorSkuId). */
    void normalizeGift(JsonObject gift) {
        JsonObject g = Store.find(store.rows("goods"), "vendorSpuId", Store.text(gift.get("vendorSpuId")));
        if (g == null) return;
        gift.add("spuName", g.get("name"));
        gift.add("spuImgUrl", g.get("imageUrl"));
        JsonArray products = g.getAsJsonArray("goodsProducts");
        if (products == null || products.isEmpty()) return;
        JsonObject sku = products.get(0).getAsJsonObject();
        for (JsonElement p : products) {
            if (java.util.Objects.equals(Store.text(p.getAsJsonObject().get("vendorSkuId")), Store.text(gift.get("vendorSkuId")))) sku = p.getAsJsonObject();
        }
        gift.add("skuPriceStr", sku.get("priceStr"));
        gift.addProperty("skuStoreCount", (long) Store.number(sku.get("storeCount")));
        gift.addProperty("perLimitStr", java.util.Objects.toString(Store.text(gift.get("perLimit")), ""));
    }

    /**
     * A group buy's list price (activityPrice, "¥min" or "¥min~¥max" of its SKUs' group prices) and
     * its SKUs as its editor reads them back (productSpecificationsRespVOList): the saved
     * skuId and prices of productSpecificationsReqVOList, with the spec name ("name：value | ...")
     * and supply price of that SKU of the stored goods (spuId), and the goods' type and tax ratio.
     */
    void normalizeGroupActivity(JsonObject a) {
        JsonArray saved = a.getAsJsonArray("productSpecificationsReqVOList");
        if (saved == null) return;
        String price = priceSpan(saved, "skuActivityPrice");
        if (price != null) a.addProperty("activityPrice", price);
        JsonObject g = Store.find(store.rows("goods"), "vendorSpuId", Store.text(a.get("spuId")));
        if (g != null) specObjects(g = g.deepCopy());
        JsonArray products = g == null ? null : g.getAsJsonArray("goodsProducts");
        JsonArray out = new JsonArray();
        for (JsonElement e : saved) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            if (products != null) for (JsonElement pe : products) {
                JsonObject p = pe.getAsJsonObject();
                if (!java.util.Objects.equals(Store.text(p.get("vendorSkuId")), Store.text(sku.get("skuId")))) continue;
                List<String> specs = new ArrayList<>();
                JsonArray values = p.getAsJsonArray("specValues");
                if (values != null) for (JsonElement v : values) specs.add(Store.text(v.getAsJsonObject().get("specName")) + "：" + Store.text(v.getAsJsonObject().get("specValue")));
                sku.addProperty("specName", String.join(" | ", specs));
                sku.addProperty("skuSupplyPrice", java.util.Objects.toString(Store.text(p.get("supplyPrice")), ""));
            }
            if (g != null) sku.addProperty("type", java.util.Objects.toString(Store.text(g.get("type")), ""));
            if (g != null) sku.addProperty("crossBorderTaxRatio", java.util.Objects.toString(Store.text(g.get("crossBorderTaxRatio")), ""));
            out.add(sku);
        }
        a.add("productSpecificationsRespVOList", out);
    }

    /** "priceRange=true": a goods row's lowest and highest SKU price (minPrice, maxPrice), as the promotion editors show them. */
    static void priceRange(JsonObject g) {
        JsonArray products = g.getAsJsonArray("goodsProducts");
        if (products == null || products.isEmpty()) return;
        addPriceBounds(g, products, "price", "minPrice", "maxPrice");
    }

    /** The lowest and highest value of field among items, into target's minKey and maxKey. */
    static void addPriceBounds(JsonObject target, JsonArray items, String field, String minKey, String maxKey) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (JsonElement e : items) {
            min = Math.min(min, Store.number(e.getAsJsonObject().get(field)));
            max = Math.max(max, Store.number(e.getAsJsonObject().get(field)));
        }
        target.addProperty(minKey, money(BigDecimal.valueOf(min)));
        target.addProperty(maxKey, money(BigDecimal.valueOf(max)));
    }

    /**
     * A full reduction's goods pictures (spuImageList: each on-sale goods of its shop that it holds)
     * and its tiers: each gift and coupon a tier names by id (with the count it gives) takes the
     * stored gift's or coupon's other fields.
     */
    void normalizeReduction(JsonObject r) {
        JsonArray images = new JsonArray();
        for (JsonObject g : store.rows("goods")) {
            String spu = Store.text(g.get("vendorSpuId"));
            if (java.util.Objects.equals(Store.text(g.get("vendorId")), Store.text(r.get("vendorId"))) && "0".equals(Store.text(g.get("status")))
                    && spu != null && holds(r, "productList", spu) && g.has("imageUrl")) images.add(g.get("imageUrl"));
        }
        r.add("spuImageList", images);
        // Its type in the words the app offers it with when creating one: 1 满减, 2 满折.
        r.addProperty("fullReductionActivityTypeStr", "2".equals(Store.text(r.get("fullReductionActivityType"))) ? "满折" : "满减");
        JsonArray tiers = r.getAsJsonArray("discountList");
        if (tiers == null) return;
        for (JsonElement tier : tiers) {
            for (String[] kind : new String[][]{{"giftList", "gifts"}, {"couponList", "coupons"}}) {
                JsonArray picks = tier.getAsJsonObject().getAsJsonArray(kind[0]);
                if (picks == null) continue;
                for (JsonElement pick : picks) {
                    JsonObject stored = Store.find(store.rows(kind[1]), "id", Store.text(pick.getAsJsonObject().get("id")));
                    if (stored == null) continue;
                    for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
                        if (!pick.getAsJsonObject().has(e.getKey())) pick.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
        }
    }

    /** A seckill's activityPrice from the seckill prices of its SKUs (skuList): "¥min", or "¥min~¥max". */
    static void normalizeSeckill(JsonObject k) {
        String price = priceSpan(k.getAsJsonArray("skuList"), "skuActivityPrice");
        if (price != null) k.addProperty("activityPrice", price);
    }

    /** The SKUs' prices in field: "¥min", or "¥min~¥max"; null when none has one. */
    static String priceSpan(JsonArray skus, String field) {
        BigDecimal min = null, max = null;
        if (skus != null) for (JsonElement e : skus) {
            String price = Store.text(e.getAsJsonObject().get(field));
            if (price == null || price.isEmpty()) continue;
            BigDecimal p = BigDecimal.valueOf(Store.number(e.getAsJsonObject().get(field)));
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
        }
        return min == null ? null : "¥" + money(min) + (min.compareTo(max) == 0 ? "" : "~¥" + money(max));
    }

    /** The promotion kinds whose status follows their start and end times. */
    static final java.util.Set<String> PROMOTIONS = java.util.Set.of("coupons", "reductions", "discounts", "groupActivities", "seckills", "freeShippings", "gifts");

    /**
     * A promotion's status from its start and end times (a coupon's effectiveStartTime and
     * effectiveEndTime; a time not given sets no bound): 0 not started, 1 running, 2 ended; an
     * ended one, also one ended early, stays 2. Its activityTime shows the times (not a coupon's,
     * whose timeTxt says it).
     */
    static void promotionState(String collection, JsonObject row) {
        boolean coupon = collection.equals("coupons");
        long start = (long) Store.number(row.get(coupon ? "effectiveStartTime" : "startTime"));
        long end = (long) Store.number(row.get(coupon ? "effectiveEndTime" : "endTime"));
        long now = System.currentTimeMillis();
        boolean ended = "2".equals(Store.text(row.get("status"))) || end > 0 && end <= now;
        row.addProperty("status", ended ? 2 : start > now ? 0 : 1);
        if (coupon) return;
        java.time.format.DateTimeFormatter minutes = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        java.util.function.LongFunction<String> text = ms -> java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).format(minutes);
        row.addProperty("activityTime", start <= 0 && end <= 0 ? "长期有效" : (start > 0 ? text.apply(start) : "") + " 至 " + (end > 0 ? text.apply(end) : "长期有效"));
    }

    /** Whether a promotion holds the goods spu: all goods (productFlag 0), its spuId, or a spuId in its goods list (field products). */
    private static boolean holds(JsonObject promotion, String products, String spu) {
        boolean holds = "0".equals(Store.text(promotion.get("productFlag"))) || spu.equals(Store.text(promotion.get("spuId")));
        JsonElement its = promotion.get(products);
        if (its != null && its.isJsonArray()) for (JsonElement p : its.getAsJsonArray()) holds |= spu.equals(Store.text(p.getAsJsonObject().get("spuId")));
        return holds;
    }

    /** "promotionTypes=true": the kinds of running promotion that hold the goods spu, as the goods picker reads them: 1 group buy, 4 discount, 6 seckill. */
    private JsonArray promotionTypes(Request req, String spu) {
        JsonArray types = new JsonArray();
        for (String[] kind : new String[][]{{"1", "groupActivities"}, {"4", "discounts"}, {"6", "seckills"}}) {
            for (JsonObject p : visible(req, kind[1])) {
                if ("1".equals(Store.text(p.get("status"))) && holds(p, "timeLimitedDiscountProductReqVOList", spu)) {
                    types.add(Integer.parseInt(kind[0]));
                    break;
                }
            }
        }
        return types;
    }

    /** A discount's goods (timeLimitedDiscountProductRespVOList) with the discount of their SKUs (productDiscount) and their lowest and highest price (minGoodsPrice, maxGoodsPrice), as the editor reads them back. */
    static void normalizeDiscount(JsonObject d) {
        JsonArray products = d.getAsJsonArray("timeLimitedDiscountProductRespVOList");
        if (products == null) return;
        for (JsonElement pe : products) {
            JsonObject product = pe.getAsJsonObject();
            JsonArray skus = product.getAsJsonArray("timeLimitedDiscountProductSpecificationsVOList");
            if (skus == null || skus.isEmpty()) continue;
            product.add("productDiscount", skus.get(0).getAsJsonObject().get("skuDiscount"));
            addPriceBounds(product, skus, "skuOriginalPrice", "minGoodsPrice", "maxGoodsPrice");
        }
    }

    /** A free shipping's goods (spuIdList) as spuList, in the fields its editor rebuilds them from. */
    void normalizeFreeShipping(JsonObject f) {
        JsonArray spus = new JsonArray();
        JsonArray ids = f.has("spuIdList") && f.get("spuIdList").isJsonArray() ? f.getAsJsonArray("spuIdList") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = Store.find(store.rows("goods"), "vendorSpuId", Store.text(id));
            if (g == null) continue;
            JsonObject spu = new JsonObject();
            String[][] fields = {{"spuId", "vendorSpuId"}, {"spuName", "name"}, {"spuImgUrl", "imageUrl"}, {"sourceType", "type"}, {"goodsStorage", "storeCount"}, {"goodsState", "status"}};
            for (String[] field : fields) spu.addProperty(field[0], java.util.Objects.toString(Store.text(g.get(field[1])), ""));
            JsonArray products = g.getAsJsonArray("goodsProducts");
            if (products != null && !products.isEmpty()) addPriceBounds(spu, products, "price", "minGoodsPrice", "maxGoodsPrice");
            spus.add(spu);
        }
        f.add("spuList", spus);
        // Its delivery types' names (deliveryTypeStr), in the stored types' order, joined as its picker joins them.
        List<String> names = new ArrayList<>();
        JsonElement chosen = f.get("deliveryTypeList");
        for (JsonObject t : store.rows("deliveryTypes")) {
            if (chosen != null && chosen.isJsonArray() && chosen.getAsJsonArray().contains(t.get("deliveryType"))) names.add(Store.text(t.get("deliveryTypeStr")));
        }
        f.addProperty("deliveryTypeStr", String.join("、", names));
    }

    /** A promotion's promotionOverlayStr: the titles of the stored promotion types its promotionOverlay names. */
    void overlayNames(JsonObject row) {
        JsonArray names = new JsonArray();
        JsonElement overlay = row.get("promotionOverlay");
        if (overlay != null && overlay.isJsonArray()) for (JsonElement type : overlay.getAsJsonArray()) {
            JsonObject stored = Store.find(store.rows("promotionTypes"), "type", Store.text(type));
            if (stored != null) names.add(stored.get("title"));
        }
        row.add("promotionOverlayStr", names);
    }

    /**
     * A group buy's data page (activityId): how many of its stored groups wait (status 0), are
     * formed (1) or failed (2), and its groups of the status asked for (groupList), a page after
     * the group lastId names.
     */
    private Reply groupBuyGroups(Request req) {
        String activityId = first(req, "activityId", "id");
        if (Store.find(visible(req, "groupActivities"), "id", activityId) == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        int[] counts = new int[3];
        List<JsonObject> asked = new ArrayList<>();
        for (JsonObject g : visible(req, "groupBuyGroups")) {
            if (!activityId.equals(Store.text(g.get("activityId")))) continue;
            int status = (int) Store.number(g.get("status"));
            counts[status]++;
            if (status == intParam(req, 0, "status")) asked.add(g);
        }
        int from = after(asked, req.str("lastId"), "id", 0);
        int to = Math.min(asked.size(), from + intParam(req, 20, "pageSize"));
        JsonArray groups = new JsonArray();
        for (JsonObject g : asked.subList(from, to)) groups.add(g);
        JsonObject out = new JsonObject();
        out.addProperty("waitNum", String.valueOf(counts[0]));
        out.addProperty("successNum", String.valueOf(counts[1]));
        out.addProperty("failNum", String.valueOf(counts[2]));
        out.addProperty("hasNext", to < asked.size());
        out.add("groupList", groups);
        return Reply.ok(out);
    }

    /** A full reduction's data page: the reduction with its paid orders' figures (paidFigures). */
    private Reply reductionData(Request req) {
        JsonObject r = Store.find(visible(req, "reductions"), "id", keyOf(req));
        if (r == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        JsonObject out = r.deepCopy();
        paidFigures(req, out, "productList");
        return Reply.ok(out);
    }

    /**
     * A promotion's figures, from the orders placed while it runs that hold its goods (its goods
     * list field products) and are paid and not closed: their number (paidOrderQuantity), amount
     * (paidAmount) and the orders per buyer (perCustomerTrans).
     */
    private void paidFigures(Request req, JsonObject promotion, String products) {
        long start = (long) Store.number(promotion.get("startTime")), end = (long) Store.number(promotion.get("endTime"));
        int orders = 0;
        java.util.Set<String> buyers = new java.util.HashSet<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject o : visible(req, "orders")) {
            long placed = (long) Store.number(o.get("createTime"));
            String status = Store.text(o.get("status"));
            if (placed < start || end > 0 && placed > end || !paidNotClosed(status) || !o.has("goodsList")) continue;
            boolean holds = false;
            for (JsonElement line : o.getAsJsonArray("goodsList")) holds |= holds(promotion, products, Store.text(line.getAsJsonObject().get("vendorSpuId")));
            if (!holds) continue;
            orders++;
            buyers.add(Store.text(o.get("buyerId")));
            amount = amount.add(BigDecimal.valueOf(Store.number(o.get("payAmount"))));
        }
        promotion.addProperty("paidOrderQuantity", String.valueOf(orders));
        promotion.addProperty("paidAmount", money(amount));
        promotion.addProperty("perCustomerTrans", buyers.isEmpty() ? "0" : BigDecimal.valueOf(orders).divide(BigDecimal.valueOf(buyers.size()), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    /**
     * A seckill's data page: its goods' name and picture and its price; from the orders of its goods
     * placed while it runs and not closed, the pieces sold (saleNum) and each SKU's seckill stock
     * left; from those of them paid, the orders (payOrderNum), pieces (payNum) and amount (payAmount).
     */
    private Reply seckillData(Request req) {
        JsonObject k = Store.find(visible(req, "seckills"), "id", keyOf(req));
        if (k == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        String spu = Store.text(k.get("spuId"));
        JsonObject g = Store.find(visible(req, "goods"), "vendorSpuId", spu);
        long start = (long) Store.number(k.get("startTime")), end = (long) Store.number(k.get("endTime"));
        Map<String, Integer> sold = new java.util.HashMap<>();
        int saleNum = 0, payNum = 0, payOrders = 0;
        BigDecimal payAmount = BigDecimal.ZERO;
        for (JsonObject o : visible(req, "orders")) {
            long placed = (long) Store.number(o.get("createTime"));
            String status = Store.text(o.get("status"));
            if (placed < start || end > 0 && placed > end || "50".equals(status) || !o.has("goodsList")) continue;
            boolean paid = !"10".equals(status), holds = false;
            for (JsonElement le : o.getAsJsonArray("goodsList")) {
                JsonObject line = le.getAsJsonObject();
                if (!java.util.Objects.equals(spu, Store.text(line.get("vendorSpuId")))) continue;
                int num = (int) Store.number(line.get("num"));
                holds = true;
                saleNum += num;
                sold.merge(Store.text(line.get("vendorSkuId")), num, Integer::sum);
                if (paid) {
                    payNum += num;
                    payAmount = payAmount.add(BigDecimal.valueOf(Store.number(line.get("price"))).multiply(BigDecimal.valueOf(num)));
                }
            }
            if (holds && paid) payOrders++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("saleNum", String.valueOf(saleNum));
        out.addProperty("payNum", String.valueOf(payNum));
        out.addProperty("payOrderNum", String.valueOf(payOrders));
        out.addProperty("payAmount", money(payAmount));
        out.addProperty("spuName", java.util.Objects.toString(Store.text(g == null ? k.get("spuName") : g.get("name")), ""));
        out.addProperty("spuImgUrl", java.util.Objects.toString(Store.text(g == null ? k.get("spuImgUrl") : g.get("imageUrl")), ""));
        out.addProperty("activityPrice", java.util.Objects.toString(Store.text(k.get("activityPrice")), ""));
        JsonArray skus = new JsonArray();
        JsonArray saved = k.getAsJsonArray("skuList");
        if (saved != null) for (JsonElement e : saved) {
            JsonObject sku = e.getAsJsonObject();
            List<String> specs = new ArrayList<>();
            JsonArray values = sku.getAsJsonArray("specValues");
            if (values != null) for (JsonElement v : values) specs.add(v.isJsonObject() ? Store.text(v.getAsJsonObject().get("specName")) + "：" + Store.text(v.getAsJsonObject().get("specValue")) : Store.text(v));
            long stock = (long) Store.number(sku.get("skuActivityStoreCount"));
            JsonObject row = new JsonObject();
            row.addProperty("specName", String.join(" | ", specs));
            row.addProperty("skuActivityStoreCount", String.valueOf(stock));
            row.addProperty("skuActivityStoreCountRemain", String.valueOf(Math.max(0, stock - sold.getOrDefault(Store.text(sku.get("skuId")), 0))));
            skus.add(row);
        }
        out.add("skuList", skus);
        return Reply.ok(out);
    }

    /**
     * A promotion with the fields its share poster shows: the goods' name and imageUrl, its
     * activityPrice and originalPrice (a discount's first SKU's, and its discountStr the discount);
     * a full reduction's tiers as discountStr, giftStr, couponStr and pointsStr.
     */
    private static JsonObject posterFields(JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonArray discounted = row.getAsJsonArray("timeLimitedDiscountProductRespVOList");
        JsonObject goods = discounted != null && !discounted.isEmpty() ? discounted.get(0).getAsJsonObject() : row;
        if (goods.has("spuName")) out.add("name", goods.get("spuName"));
        if (goods.has("spuImgUrl")) out.add("imageUrl", goods.get("spuImgUrl"));
        JsonArray skus = goods.getAsJsonArray("timeLimitedDiscountProductSpecificationsVOList");
        if (skus != null && !skus.isEmpty()) {
            JsonObject sku = skus.get(0).getAsJsonObject();
            out.add("skuId", sku.get("skuId"));
            out.add("activityPrice", sku.get("skuActivityPrice"));
            out.add("originalPrice", sku.get("skuOriginalPrice"));
            out.add("discountStr", sku.get("skuDiscount"));
        }
        for (String list : new String[]{"productSpecificationsReqVOList", "skuList"}) {
            String activity = priceSpan(row.getAsJsonArray(list), "skuActivityPrice"), original = priceSpan(row.getAsJsonArray(list), "skuOriginalPrice");
            if (activity != null) out.addProperty("activityPrice", activity);
            if (original != null) out.addProperty("originalPrice", original);
        }
        JsonArray tiers = row.getAsJsonArray("discountList");
        if (tiers != null) {
            List<String> discounts = new ArrayList<>(), gifts = new ArrayList<>(), coupons = new ArrayList<>(), points = new ArrayList<>();
            for (JsonElement te : tiers) {
                JsonObject tier = te.getAsJsonObject();
                String number = Store.text(tier.get("consumeNumber"));
                String threshold = number != null && !number.isEmpty() ? "满" + number + "件" : "满" + Store.text(tier.get("consumeAmount")) + "元";
                String reduce = Store.text(tier.get("reduceAmount")), rate = Store.text(tier.get("reduceDiscount")), integral = Store.text(tier.get("integralNum"));
                if (reduce != null && !reduce.isEmpty()) discounts.add(threshold + "减" + reduce + "元");
                else if (rate != null && !rate.isEmpty()) discounts.add(threshold + "打" + rate + "折");
                for (String[] kind : new String[][]{{"giftList", "activityName"}, {"couponList", "name"}}) {
                    List<String> names = new ArrayList<>();
                    JsonArray picks = tier.getAsJsonArray(kind[0]);
                    if (picks != null) for (JsonElement pick : picks) names.add(Store.text(pick.getAsJsonObject().get(kind[1])) + "×" + Store.text(pick.getAsJsonObject().get("count")));
                    if (!names.isEmpty()) (kind[0].equals("giftList") ? gifts : coupons).add(threshold + "送" + String.join("、", names));
                }
                if (integral != null && !integral.isEmpty()) points.add(threshold + "送" + integral + "积分");
            }
            out.addProperty("discountStr", String.join("；", discounts));
            out.addProperty("giftStr", String.join("；", gifts));
            out.addProperty("couponStr", String.join("；", coupons));
            out.addProperty("pointsStr", String.join("；", points));
        }
        return out;
    }

    /**
     * Which of the asked goods (spuIdList, or the goods of timeLimitedDiscountProductReqVOList;
     * productFlag 0 asks for all goods) another running promotion of the same kind already holds:
     * {messageTips, specMessageTips, spuIdList}, the tips empty when none does.
     */
    private Reply promotionCheck(Request req) {
        boolean discount = req.route.name.equals("checkTimeLimitedDiscount");
        String products = discount ? "timeLimitedDiscountProductReqVOList" : "productList";
        java.util.Set<String> asked = new java.util.HashSet<>();
        JsonElement ids = req.params.get("spuIdList");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) asked.add(Store.text(id));
        JsonElement list = req.params.get(products);
        if (list != null && list.isJsonArray()) for (JsonElement p : list.getAsJsonArray()) asked.add(Store.text(p.getAsJsonObject().get("spuId")));
        boolean askedAll = "0".equals(req.str("productFlag"));
        JsonArray held = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject goods : visible(req, "goods")) {
            String spu = Store.text(goods.get("vendorSpuId"));
            if (!askedAll && !asked.contains(spu)) continue;
            for (JsonObject other : visible(req, discount ? "discounts" : "reductions")) {
                if (!"1".equals(Store.text(other.get("status"))) || Store.text(other.get("id")).equals(req.str("activityId"))) continue;
                if (holds(other, products, spu)) {
                    held.add(spu);
                    names.add(Store.text(goods.get("name")));
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("messageTips", names.isEmpty() ? "" : "以下商品已参加其他进行中的" + (discount ? "限时折扣" : "满减满赠") + "活动：" + String.join("、", names));
        data.addProperty("specMessageTips", "");
        data.add("spuIdList", held);
        return Reply.ok(data);
    }

    /** The SKUs of one goods as GoodsEntity rows (for the price and stock screens). */
    /** The shop's own goods copied from the supply-market goods spuId, if it distributed them. */
    private JsonObject ownCopyOf(Request req, String spuId) {
        for (JsonObject g : visible(req, "goods")) if (spuId.equals(Store.text(g.get("supplierSpuId")))) return g;
        return null;
    }

    /**
     * A supply-market goods as the distribution editor reads it: the shop's copy (its id, name,
     * status, groups and prices) over the supply goods once distributed, or the shop's own goods of
     * that spuId with its supplier's change; class and label by name.
     */
    private Reply distributionDetail(Request req) {
        String spu = first(req, "spuId", "vendorSpuId");
        if (spu == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: spuId");
        JsonObject supply = Store.find(visible(req, "distributionGoods"), "spuId", spu);
        JsonObject own = supply != null ? ownCopyOf(req, spu) : Store.find(visible(req, "goods"), "spuId", spu);
        if (supply == null && own == null) return Reply.fail(StubServer.FAILED, "记录不存在");
        JsonObject out = (supply != null ? supply : own).deepCopy();
        if (supply != null) out.remove("vendorSpuId");
        if (own != null) {
            for (String f : new String[]{"vendorSpuId", "name", "status", "goodsGroupIds", "goodsProducts"}) if (own.has(f)) out.add(f, own.get(f).deepCopy());
            out.addProperty("hasChange", "true".equals(Store.text(own.get("changed"))));
        }
        out.add("goodsClassificationName", out.get("goodsClassificationCodeStr"));
        JsonObject label = Store.find(visible(req, "goodsLabels"), "code", Store.text(out.get("goodsLabel")));
        if (label != null) out.add("goodsLabelStr", label.get("name"));
        return Reply.ok(out);
    }

    private Reply goodsSkus(Request req) {
        String spu = first(req, "vendorSpuId", "spuId", "id");
        if (spu == null) return Reply.fail(StubServer.FAILED, "缺少必填参数: vendorSpuId");
        JsonObject g = Store.find(visible(req, "goods"), "vendorSpuId", spu);
        if (g == null) return Reply.fail(StubServer.FAILED, "商品不存在");
        JsonArray out = new JsonArray();
        JsonArray products = g.getAsJsonArray("goodsProducts");
        if (products != null) {
            for (JsonElement pe : products) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("vendorSpuId", g.get("vendorSpuId"));
                row.add("name", g.get("name"));
                row.add("imageUrl", g.get("imageUrl"));
                row.add("skuId", p.get("skuId"));
                row.add("vendorSkuId", p.get("vendorSkuId"));
                row.add("price", p.get("price"));
                row.add("priceStr", p.get("priceStr"));
                row.addProperty("storeCount", Store.text(p.get("storeCount")));
                row.add("supplyPrice", p.get("supplyPrice"));
                JsonArray values = p.getAsJsonArray("specValues");
                StringBuilder desc = new StringBuilder();
                if (values != null) for (JsonElement v : values) desc.append(desc.length() > 0 ? " " : "").append(Store.text(v));
                row.addProperty("specDesc", desc.toString());
                // The price pages read the sku's specs as {specName, specValue} and its price as salePrice.
                JsonArray specs = g.getAsJsonArray("goodsSpecs");
                JsonArray named = new JsonArray();
                for (int i = 0; values != null && i < values.size(); i++) {
                    JsonObject v = new JsonObject();
                    v.addProperty("specName", specs != null && i < specs.size() ? Store.text(specs.get(i).getAsJsonObject().get("specName")) : "");
                    v.addProperty("specValue", Store.text(values.get(i)));
                    named.add(v);
                }
                row.add("specs", named);
                row.add("salePrice", p.get("price"));
                out.add(row);
            }
        }
        return Reply.ok(out);
    }

    /** Sku spec values as {specName, specValue} objects (specObjects route option), named by the
     *  goods' specs in order: promotion and upload entities read them so, the goods list as plain text. */
    private static void specObjects(JsonObject goods) {
        JsonArray specs = goods.getAsJsonArray("goodsSpecs");
        JsonArray products = goods.getAsJsonArray("goodsProducts");
        if (products == null) return;
        for (JsonElement pe : products) {
            JsonArray values = pe.getAsJsonObject().getAsJsonArray("specValues");
            if (values == null) continue;
            JsonArray objects = new JsonArray();
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).isJsonObject()) {
                    objects.add(values.get(i));
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("specName", specs != null && i < specs.size() ? Store.text(specs.get(i).getAsJsonObject().get("specName")) : "");
                v.addProperty("specValue", Store.text(values.get(i)));
                objects.add(v);
            }
            pe.getAsJsonObject().add("specValues", objects);
        }
    }

    private static boolean inGroup(JsonObject goods, String group) {
        JsonArray ids = goods.getAsJsonArray("goodsGroupIds");
        if (ids == null || group == null) return false;
        for (JsonElement e : ids) if (group.equals(Store.text(e))) return true;
        return false;
    }

    /** Goods groups with goodsCount counted from the goods that name them. */
    private Reply groupStats(Request req) {
        JsonArray out = new JsonArray();
        List<JsonObject> goods = visible(req, "goods");
        Map<String, JsonObject> byId = new java.util.LinkedHashMap<>();
        for (JsonObject grp : query(req)) {
            JsonObject row = grp.deepCopy();
            int n = 0;
            for (JsonObject g : goods) if (inGroup(g, Store.text(grp.get("id")))) n++;
            row.addProperty("goodsCount", String.valueOf(n));
            row.add("children", new JsonArray());
            byId.put(Store.text(grp.get("id")), row);
        }
        // A level-two group (parentId) sits in its parent's children when the parent is answered too.
        for (JsonObject row : byId.values()) {
            JsonObject parent = byId.get(Store.text(row.get("parentId")));
            if (parent != null) parent.getAsJsonArray("children").add(row);
            else out.add(row);
        }
        return Reply.ok(out);
    }

    /** The stored release record, with the served package's MD5 and URL; needUpdate from the client's version when it says. */
    private Reply appVersion(Request req) {
        JsonObject v = store.object("appVersion").deepCopy();
        String file = Store.text(v.get("apkFile"));
        byte[] bytes = file == null ? null : server.files.get(file);
        if (bytes == null) return Reply.fail(StubServer.FAILED, "暂无版本信息");
        v.addProperty("apkUrl", server.baseUrl() + "files/" + file);
        v.addProperty("apkCode", md5(bytes));
        String client = first(req, "versionName", "version", "appVersion");
        if (client == null) {
            List<String> h = req.headers.get("versionName");
            if (h == null) h = req.headers.get("Version-Name");
            client = h == null || h.isEmpty() ? null : h.get(0);
        }
        if (client != null) v.addProperty("needUpdate", compareVersions(Store.text(v.get("versionName")), client) > 0);
        v.remove("apkFile");
        return Reply.ok(v);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr0(x[i]) : 0, q = i < y.length ? parseIntOr0(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseIntOr0(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
