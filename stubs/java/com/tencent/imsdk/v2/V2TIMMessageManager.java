// Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK: makes text, image and
// custom messages, sends them to a group through the chat service of the server stand-in (an
// image's file is put into the server's file store first), pages a group's history, marks a group
// read, and keeps the listeners that V2TIMManager's polling tells of new messages.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void deliver(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMImageElem(imagePath, null));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    /** Sends to the group groupID (receiver, a one-to-one chat, is not offered by this stand-in). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority and onlineUserOnly are ignored, and offlinePushInfo is only kept on the
        // message, whereas the SDK applies them to delivery and offline push.
        V2TIMManager manager = V2TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.post(() -> { if (callback != null) callback.onError(6014, "not logged in"); });
            return "";
        }
        if (groupID == null || groupID.isEmpty()) {
            manager.post(() -> { if (callback != null) callback.onError(6017, "groupID is empty"); });
            return "";
        }
        message.sender = user;
        message.groupID = groupID;
        message.offlinePushInfo = offlinePushInfo;
        JsonObject body = new JsonObject();
        body.addProperty("groupID", groupID);
        body.addProperty("sender", user);
        body.addProperty("elemType", message.getElemType());
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                body.addProperty("text", message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                body.addProperty("data", Base64.getEncoder().encodeToString(message.getCustomElem().getData()));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                body.addProperty("path", message.getImageElem().getPath());
                break;
            default:
                break;
        }
        Runnable send = () -> manager.call("send", body, new V2TIMManager.Reply() {
            @Override
            public void ok(JsonElement data) {
                JsonObject m = data.getAsJsonObject();
                message.msgID = m.get("msgID").getAsString();
                message.seq = m.get("seq").getAsLong();
                message.timestamp = m.get("timestamp").getAsLong();
                if (callback != null) {
                    // Progress is reported only once, as 100, just before success, whereas the SDK
                    // reports upload progress as it goes.
                    callback.onProgress(100);
                    callback.onSuccess(message);
                }
            }

            @Override
            public void fail(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            // The image goes to the file store first; the message carries its address.
            new Thread(() -> {
                try {
                    File file = new File(message.getImageElem().getPath());
                    String url = V2TIMManager.upload("im_" + System.nanoTime() + "_" + file.getName(),
                            Files.readAllBytes(file.toPath()));
                    body.addProperty("url", url);
                    message.setImageUrl(url);
                    send.run();
                } catch (IOException | RuntimeException e) {
                    manager.post(() -> { if (callback != null) callback.onError(6008, "upload: " + e.getMessage()); });
                }
            }, "imsdk-upload").start();
        } else {
            send.run();
        }
        // The id is set only when the reply arrives later on the main thread, so a new message
        // gives an empty string here, whereas the SDK returns the new message's id.
        return message.msgID;
    }

    /** count messages of the group older than lastMsg (the newest when null), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("groupID", groupID);
        body.addProperty("count", count);
        body.addProperty("beforeSeq", lastMsg == null ? 0 : lastMsg.seq);
        V2TIMManager.getInstance().call("history", body, new V2TIMManager.Reply() {
            @Override
            public void ok(JsonElement data) {
                List<V2TIMMessage> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) list.add(fromJson(e.getAsJsonObject()));
                callback.onSuccess(list);
            }

            @Override
            public void fail(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("groupID", groupID);
        body.addProperty("userID", V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.getInstance().call("read", body, new V2TIMManager.Reply() {
            @Override
            public void ok(JsonElement data) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void fail(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    static V2TIMMessage fromJson(JsonObject m) {
        int type = m.get("elemType").getAsInt();
        V2TIMMessage msg;
        if (type == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            msg = new V2TIMMessage(new V2TIMTextElem(text(m, "text")));
        } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            String data = text(m, "data");
            msg = new V2TIMMessage(new V2TIMCustomElem(data == null ? new byte[0] : Base64.getDecoder().decode(data)));
        } else {
            String url = text(m, "url");
            int w = m.has("width") ? m.get("width").getAsInt() : 0;
            int h = m.has("height") ? m.get("height").getAsInt() : 0;
            List<V2TIMImageElem.V2TIMImage> images = new ArrayList<>();
            if (url != null) {
                images.add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN, url, w, h));
                images.add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB, url, w, h));
                images.add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE, url, w, h));
            }
            msg = new V2TIMMessage(new V2TIMImageElem(text(m, "path"), images));
        }
        msg.msgID = text(m, "msgID");
        msg.seq = m.get("seq").getAsLong();
        msg.sender = text(m, "sender");
        msg.groupID = text(m, "groupID");
        msg.timestamp = m.get("timestamp").getAsLong();
        msg.nickName = text(m, "nickName");
        msg.faceUrl = text(m, "faceUrl");
        return msg;
    }

    private static String text(JsonObject m, String key) {
        JsonElement e = m.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

}
