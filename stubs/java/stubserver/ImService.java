// Stands in for the chat service behind the Tencent IM SDK (com.tencent.imsdk.v2 in stubs/java,
// whose stand-in calls these paths): the shop's group conversations with buyers, their messages
// and each member's read position, kept in the Store beside the seller data. A shop's group
// (imGroups, made by the seller path im/group/custom_create) has the shop's staff (accounts whose
// vendorIds hold the group's vendorId, by imId or account id) and its buyer ("<buyerId>_buyer") as members; its
// id is "<vendorId>_<buyerId>" unless the row names one. A buyer's message can be posted to
// imsdk/send like any member's, and the app picks it up by imsdk/poll.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ImService {

    private final Store store;

    ImService(Store store) {
        this.store = store;
    }

    StubServer.Reply handle(String handler, StubServer.Request req) {
        synchronized (store) {
            switch (handler) {
                case "imLogin": return login(req);
                case "imSend": return send(req);
                case "imHistory": return history(req);
                case "imPoll": return poll(req);
                case "imConversations": return conversations(req);
                case "imGroupsInfo": return groupsInfo(req);
                case "imRead": return read(req);
                default: return StubServer.Reply.fail(StubServer.FAILED, "unknown handler " + handler);
            }
        }
    }

    static String groupId(JsonObject g) {
        String id = Store.text(g.get("groupId"));
        if (id != null && !id.isEmpty()) return id;
        return Store.text(g.get("vendorId")) + "_" + Store.text(g.get("buyerId"));
    }

    private JsonObject group(String id) {
        if (id == null) return null;
        for (JsonObject g : store.rows("imGroups")) {
            if (id.equals(groupId(g))) return g;
        }
        return null;
    }

    /**
     * Membership is worked out from the group's buyerId and the accounts' vendorIds on every call,
     * not from a member list kept per group as in Tencent IM, so adding a seller to an account's
     * vendorIds makes them a member of all that shop's groups at once.
     */
    private boolean isMember(JsonObject g, String userId) {
        if (userId == null || userId.isEmpty()) return false;
        if (userId.equals(Store.text(g.get("buyerId")) + "_buyer")) return true;
        String vendorId = Store.text(g.get("vendorId"));
        for (JsonObject a : store.rows("accounts")) {
            if (!userId.equals(Store.text(a.get("imId"))) && !userId.equals(Store.text(a.get("id")))) continue;
            JsonElement ids = a.get("vendorIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement v : ids.getAsJsonArray()) {
                    if (v.getAsString().equals(vendorId)) return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> messagesOf(String groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.rows("imMessages")) {
            if (groupId.equals(Store.text(m.get("groupID")))) out.add(m);
        }
        out.sort((a, b) -> Long.compare(seq(a), seq(b)));
        return out;
    }

    private static long seq(JsonObject m) {
        return (long) Store.number(m.get("seq"));
    }

    private long lastSeq() {
        long max = 0;
        for (JsonObject m : store.rows("imMessages")) max = Math.max(max, seq(m));
        return max;
    }

    private long readSeq(String userId, String groupId) {
        for (JsonObject r : store.rows("imReads")) {
            if (userId.equals(Store.text(r.get("userID"))) && groupId.equals(Store.text(r.get("groupID")))) {
                return (long) Store.number(r.get("seq"));
            }
        }
        return 0;
    }

    /** Signs a user in: the user's id, and the sequence number the service has reached. */
    private StubServer.Reply login(StubServer.Request req) {
        // Only userID is required here; no userSig is asked for or checked, unlike the Tencent IM
        // service, where login needs a valid signature.
        if (!req.has("userID")) return StubServer.Reply.fail(StubServer.FAILED, "缺少必填参数: userID");
        JsonObject out = new JsonObject();
        out.addProperty("userID", req.str("userID"));
        out.addProperty("seq", lastSeq());
        return StubServer.Reply.ok(out);
    }

    /** Stores a message of a member in a group and hands it back with its id, seq and time. */
    private StubServer.Reply send(StubServer.Request req) {
        String sender = req.str("sender");
        JsonObject g = group(req.str("groupID"));
        if (g == null) return StubServer.Reply.fail("10010", "群不存在");
        if (!isMember(g, sender)) return StubServer.Reply.fail("10007", "不是群成员");
        JsonObject m = new JsonObject();
        // The next seq is one past the highest stored seq across every group's messages, so a
        // group's own seqs can skip numbers (group A gets 1 and 3 when group B's message took 2);
        // Tencent IM numbers each group's messages separately.
        long seq = lastSeq() + 1;
        m.addProperty("msgID", "m" + seq);
        m.addProperty("seq", seq);
        m.addProperty("groupID", groupId(g));
        m.addProperty("sender", sender);
        m.addProperty("nickName", req.has("nickName") ? req.str("nickName") : "");
        m.addProperty("faceUrl", req.has("faceUrl") ? req.str("faceUrl") : "");
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        m.addProperty("elemType", (int) Store.number(req.params.get("elemType")));
        for (String k : new String[]{"text", "path", "url", "data"}) {
            if (req.has(k)) m.addProperty(k, req.str(k));
        }
        if (req.params.has("width")) m.add("width", req.params.get("width"));
        if (req.params.has("height")) m.add("height", req.params.get("height"));
        store.rows("imMessages").add(m);
        setRead(sender, groupId(g), seq);
        return StubServer.Reply.ok(m);
    }

    /** A page of a group's messages older than beforeSeq (all when 0), newest first. */
    private StubServer.Reply history(StubServer.Request req) {
        JsonObject g = group(req.str("groupID"));
        if (g == null) return StubServer.Reply.fail("10010", "群不存在");
        long before = req.has("beforeSeq") ? (long) Store.number(req.params.get("beforeSeq")) : 0;
        int count = req.has("count") ? (int) Store.number(req.params.get("count")) : 20;
        List<JsonObject> all = messagesOf(groupId(g));
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (before > 0 && seq(all.get(i)) >= before) continue;
            out.add(all.get(i));
        }
        return StubServer.Reply.ok(out);
    }

    /** The messages after afterSeq in the groups the user is a member of, oldest first. */
    private StubServer.Reply poll(StubServer.Request req) {
        String userId = req.str("userID");
        long after = (long) Store.number(req.params.get("afterSeq"));
        List<JsonObject> all = new ArrayList<>(store.rows("imMessages"));
        all.sort((a, b) -> Long.compare(seq(a), seq(b)));
        JsonArray out = new JsonArray();
        for (JsonObject m : all) {
            if (seq(m) <= after) continue;
            JsonObject g = group(Store.text(m.get("groupID")));
            if (g != null && isMember(g, userId)) out.add(m);
        }
        return StubServer.Reply.ok(out);
    }

    /** The user's conversations with a last message, latest first, paged by nextSeq (an offset). */
    private StubServer.Reply conversations(StubServer.Request req) {
        String userId = req.str("userID");
        int offset = (int) Store.number(req.params.get("nextSeq"));
        int count = req.has("count") ? (int) Store.number(req.params.get("count")) : 20;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : store.rows("imGroups")) {
            if (!isMember(g, userId)) continue;
            List<JsonObject> msgs = messagesOf(groupId(g));
            if (msgs.isEmpty()) continue;
            JsonObject last = msgs.get(msgs.size() - 1);
            long read = readSeq(userId, groupId(g));
            int unread = 0;
            for (JsonObject m : msgs) if (seq(m) > read && !userId.equals(Store.text(m.get("sender")))) unread++;
            JsonObject c = new JsonObject();
            c.addProperty("conversationID", "group_" + groupId(g));
            c.addProperty("groupID", groupId(g));
            c.addProperty("showName", Store.text(g.get("buyerName")));
            c.addProperty("faceUrl", Store.text(g.get("buyerAvatar")));
            c.addProperty("unreadCount", unread);
            c.add("lastMessage", last);
            list.add(c);
        }
        list.sort((a, b) -> Long.compare(seq(b.getAsJsonObject("lastMessage")), seq(a.getAsJsonObject("lastMessage"))));
        JsonArray page = new JsonArray();
        for (int i = offset; i < list.size() && page.size() < count; i++) page.add(list.get(i));
        JsonObject out = new JsonObject();
        out.add("conversationList", page);
        out.addProperty("nextSeq", offset + page.size());
        out.addProperty("isFinished", offset + page.size() >= list.size());
        return StubServer.Reply.ok(out);
    }

    /** Each asked group's info, or result code 10010 for a group that doesn't exist. */
    private StubServer.Reply groupsInfo(StubServer.Request req) {
        JsonArray ids = req.params.getAsJsonArray("groupIDList");
        JsonArray out = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject g = group(id.getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("groupID", id.getAsString());
                if (g == null) {
                    r.addProperty("resultCode", 10010);
                    r.addProperty("resultMessage", "群不存在");
                } else {
                    r.addProperty("resultCode", 0);
                    JsonObject custom = new JsonObject();
                    custom.addProperty("buyer_name", Store.text(g.get("buyerName")));
                    custom.addProperty("buyer_avatar", Store.text(g.get("buyerAvatar")));
                    custom.addProperty("vendor_name", Store.text(g.get("vendorName")));
                    custom.addProperty("vendor_avatar", Store.text(g.get("vendorAvatar")));
                    r.add("customInfo", custom);
                    r.addProperty("groupName", Store.text(g.get("groupName")));
                }
                out.add(r);
            }
        }
        return StubServer.Reply.ok(out);
    }

    /** Marks a group read for the user up to its last message. */
    private StubServer.Reply read(StubServer.Request req) {
        String userId = req.str("userID");
        String groupId = req.str("groupID");
        if (userId == null || groupId == null) return StubServer.Reply.fail(StubServer.FAILED, "缺少必填参数: groupID");
        List<JsonObject> msgs = messagesOf(groupId);
        setRead(userId, groupId, msgs.isEmpty() ? 0 : seq(msgs.get(msgs.size() - 1)));
        return StubServer.Reply.ok(JsonNull.INSTANCE);
    }

    private void setRead(String userId, String groupId, long seq) {
        for (JsonObject r : store.rows("imReads")) {
            if (userId.equals(Store.text(r.get("userID"))) && groupId.equals(Store.text(r.get("groupID")))) {
                r.addProperty("seq", Math.max(seq, (long) Store.number(r.get("seq"))));
                return;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("userID", userId);
        r.addProperty("groupID", groupId);
        r.addProperty("seq", seq);
        store.rows("imReads").add(r);
    }
}
