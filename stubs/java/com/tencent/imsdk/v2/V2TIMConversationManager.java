// Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK: pages the
// signed-in user's conversations (latest message first) and totals their unread messages, from the
// chat service of the server stand-in.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userID", V2TIMManager.getInstance().getLoginUser());
        body.addProperty("nextSeq", nextSeq);
        body.addProperty("count", count);
        V2TIMManager.getInstance().call("conversations", body, new V2TIMManager.Reply() {
            @Override
            public void ok(JsonElement data) {
                JsonObject d = data.getAsJsonObject();
                List<V2TIMConversation> list = new ArrayList<>();
                for (JsonElement e : d.getAsJsonArray("conversationList")) {
                    JsonObject c = e.getAsJsonObject();
                    list.add(new V2TIMConversation(
                            c.get("conversationID").getAsString(),
                            c.get("groupID").getAsString(),
                            c.get("showName").isJsonNull() ? "" : c.get("showName").getAsString(),
                            c.get("faceUrl").isJsonNull() ? "" : c.get("faceUrl").getAsString(),
                            c.get("unreadCount").getAsInt(),
                            V2TIMMessageManager.fromJson(c.getAsJsonObject("lastMessage"))));
                }
                callback.onSuccess(new V2TIMConversationResult(
                        d.get("nextSeq").getAsLong(), d.get("isFinished").getAsBoolean(), list));
            }

            @Override
            public void fail(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** The sum of the unread counts over all of the user's conversations. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        collectUnread(0, 0, callback);
    }

    private void collectUnread(long nextSeq, long sum, V2TIMValueCallback<Long> callback) {
        getConversationList(nextSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                long total = sum;
                for (V2TIMConversation c : result.getConversationList()) total += c.getUnreadCount();
                if (result.isFinished()) callback.onSuccess(total);
                else collectUnread(result.getNextSeq(), total, callback);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
