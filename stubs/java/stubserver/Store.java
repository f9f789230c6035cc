// Stands in for the shop's server-side storage (the seller back end can't be had): the shop's
// records held in memory, loaded from the seed file stubs/seed/shop.json, with the querying the
// route table's operations need (filter by the fields a request sends, page, find by key).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** Request keys that steer paging or describe the client, never a record field to filter by. */
    static final Set<String> NON_FILTER_KEYS = Set.of(
            "pageNum", "pageSize", "size", "lastId", "clientType", "os", "osVersion", "manufacturer",
            "equipmentModel", "screenWidth", "screenHeight", "sortField", "sortType", "sort", "orderBy");

    /** Request keys whose value is searched for in every text field of a record. */
    static final Set<String> KEYWORD_KEYS = Set.of(
            "keywords", "keyword", "searchKey", "searchKeyword", "searchContent", "searchValue", "query");

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    final Map<String, JsonObject> objects = new LinkedHashMap<>();
    final JsonObject config;
    private final AtomicLong sequence = new AtomicLong(1000);

    private final Path seedFile;

    Store(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        config = new JsonObject();
        reload();
    }

    /** Puts the seed's data back, as at start. */
    synchronized void reload() throws IOException {
        String text = Files.readString(seedFile, StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(fillDates(text)).getAsJsonObject();
        for (String key : new ArrayList<>(config.keySet())) config.remove(key);
        if (seed.has("config")) seed.getAsJsonObject("config").entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
        collections.clear();
        objects.clear();
        JsonObject cols = seed.getAsJsonObject("collections");
        for (Map.Entry<String, JsonElement> e : cols.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            collections.put(e.getKey(), rows);
        }
        if (seed.has("objects")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("objects").entrySet()) {
                objects.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        sequence.set(highestId(text));
    }

    /** The highest number among the seed's ids (v1001, u2001, ...), so a new row's id is one of its own. */
    private static long highestId(String text) {
        long max = 1000;
        Matcher m = Pattern.compile("\"\\w*[iI]d\"\\s*:\\s*\"?[A-Za-z_]*(\\d{1,15})\"?").matcher(text);
        while (m.find()) max = Math.max(max, Long.parseLong(m.group(1)));
        return max;
    }

    /**
     * Seed dates are written relative to the day the server starts: {today}, {daysAgo:3}; times the
     * app reads as milliseconds as {ms:today 09:00:00}, {ms:daysAgo:3 09:00:00}. Today's times are
     * fitted, in their order, into the part of the day gone by, so that no seed record lies ahead of now.
     */
    private static String fillDates(String text) {
        LocalDate today = LocalDate.now();
        long dayGoneBy = LocalTime.now().toNanoOfDay();
        Matcher m = Pattern.compile("\\{(ms:)?(today|daysAgo:(\\d+))( [\\d:]+)?\\}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            LocalDate d = m.group(3) == null ? today : today.minusDays(Long.parseLong(m.group(3)));
            LocalTime time = m.group(1) == null ? null : LocalTime.parse(m.group(4).trim());
            if (time != null && d.equals(today)) time = LocalTime.ofNanoOfDay((long) (dayGoneBy * (time.toNanoOfDay() / 86_400e9)));
            m.appendReplacement(out, m.group(1) == null ? d.toString() : String.valueOf(
                    d.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        m.appendTail(out);
        return out.toString();
    }

    synchronized List<JsonObject> rows(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    synchronized JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** Now in milliseconds, for the times the app reads so. */
    static String nowMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A JSON value as the text the app would compare: numbers without a needless ".0". */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
                return p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static double number(JsonElement e) {
        String t = text(e);
        if (t == null || t.isEmpty()) return 0;
        try {
            return Double.parseDouble(t.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Whether a record matches every filter the request sends. A key matches a record field of the
     * same name (or the alias the route gives), a list field holding the value, or a plural list
     * field (goodsGroupId -> goodsGroupIds); minX/maxX bound field X; keyword keys search every
     * text field. Keys a record has no field for, and empty values, filter nothing.
     */
    static boolean matches(JsonObject row, JsonObject params, Map<String, String> aliases) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String key = aliases.getOrDefault(e.getKey(), e.getKey());
            if (key.isEmpty() || NON_FILTER_KEYS.contains(key)) continue;
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull() || v.isJsonObject()) continue;
            if (v.isJsonArray()) {
                if (v.getAsJsonArray().isEmpty()) continue;
                boolean any = false;
                for (JsonElement one : v.getAsJsonArray()) any |= fieldMatches(row, key, text(one));
                if (!any && (row.has(key) || row.has(key + "s"))) return false;
                continue;
            }
            String want = text(v);
            if (want == null || want.isEmpty()) continue;
            if (KEYWORD_KEYS.contains(key)) {
                if (!containsText(row, want)) return false;
                continue;
            }
            if (key.length() > 3 && (key.startsWith("min") || key.startsWith("max"))) {
                String field = Character.toLowerCase(key.charAt(3)) + key.substring(4);
                if (row.has(field)) {
                    double have = number(row.get(field));
                    double bound = number(v);
                    if (key.startsWith("min") ? have < bound : have > bound) return false;
                    continue;
                }
            }
            if ((row.has(key) || row.has(key + "s")) && !fieldMatches(row, key, want)) return false;
        }
        return true;
    }

    private static boolean fieldMatches(JsonObject row, String key, String want) {
        for (String f : new String[]{key, key + "s"}) {
            JsonElement have = row.get(f);
            if (have == null || have.isJsonNull()) continue;
            if (have.isJsonArray()) {
                for (JsonElement one : have.getAsJsonArray()) if (want.equals(text(one))) return true;
            } else if (want.equals(text(have))) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsText(JsonElement e, String want) {
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonPrimitive()) return e.getAsString().contains(want);
        if (e.isJsonArray()) {
            for (JsonElement one : e.getAsJsonArray()) if (containsText(one, want)) return true;
            return false;
        }
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (containsText(f.getValue(), want)) return true;
        }
        return false;
    }

    /** The record whose key field (or "id") holds the value. */
    static JsonObject find(List<JsonObject> rows, String keyField, String value) {
        if (value == null) return null;
        for (JsonObject row : rows) {
            if (value.equals(text(row.get(keyField)))) return row;
        }
        for (JsonObject row : rows) {
            if (value.equals(text(row.get("id")))) return row;
        }
        return null;
    }

    /** Copies every non-null field of the patch onto the record. */
    static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            if (e.getValue() != null && !e.getValue().isJsonNull()) target.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
