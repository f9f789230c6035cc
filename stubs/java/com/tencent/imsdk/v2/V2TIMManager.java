// Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK (native code and Tencent's
// service, neither to be had under Robolectric). It talks to the chat service of the server
// stand-in (stubserver/ImService.java, paths imsdk/v2/* at the app's base URL, or at the system
// property "imsdk.server" when set): sign-in, sending, history, group info, conversations and read
// marks go there, and while signed in it polls for new messages of the user's groups and hands
// each one another member sent to the message listeners. Callbacks run on the main thread, as the
// SDK's do.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** How often a signed-in user's new messages are fetched. */
    static final long POLL_MILLIS = 1000;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "imsdk-io");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "imsdk-poll");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScheduledFuture<?> polling;
    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile long lastSeq;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    /**
     * Ignores context, sdkAppID and config, and always returns true without reaching any service,
     * unlike the SDK, which sets itself up for that app id and config and can fail.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public void unInitSDK() {
        stopPolling();
        initialized = false;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            post(() -> { if (callback != null) callback.onError(6017, "userID is empty"); });
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        JsonObject body = new JsonObject();
        body.addProperty("userID", userID);
        body.addProperty("userSig", userSig);
        call("login", body, new Reply() {
            @Override
            public void ok(JsonElement data) {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
                lastSeq = data.getAsJsonObject().get("seq").getAsLong();
                startPolling();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void fail(int code, String desc) {
                loginStatus = V2TIM_STATUS_LOGOUT;
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /**
     * Stops polling, clears the user and reports success at once, without calling the chat
     * service, unlike the SDK, whose logout goes through its service.
     */
    public void logout(V2TIMCallback callback) {
        stopPolling();
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        post(() -> { if (callback != null) callback.onSuccess(); });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    // ------------------------------------------------------------ the stand-in's own plumbing

    interface Reply {
        void ok(JsonElement data);

        void fail(int code, String desc);
    }

    void post(Runnable r) {
        main.post(r);
    }

    /** Runs a service call off the main thread and answers on it. */
    void call(String path, JsonObject body, Reply reply) {
        io.execute(() -> {
            JsonObject answer;
            try {
                answer = request(path, body);
            } catch (IOException | RuntimeException e) {
                post(() -> reply.fail(6012, "network: " + e.getMessage()));
                return;
            }
            String code = answer.has("code") ? answer.get("code").getAsString() : "";
            if ("0000".equals(code)) {
                JsonElement data = answer.get("data");
                post(() -> reply.ok(data));
            } else {
                int c;
                try {
                    c = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    c = 6017;
                }
                int fc = c;
                String msg = answer.has("message") && !answer.get("message").isJsonNull()
                        ? answer.get("message").getAsString() : "";
                post(() -> reply.fail(fc, msg));
            }
        });
    }

    static String serviceAddress() {
        String prop = System.getProperty("imsdk.server");
        if (prop != null && !prop.isEmpty()) return prop.endsWith("/") ? prop : prop + "/";
        try {
            // The app's own base URL: app.network.NetworkModule.getBaseUrl().
            Class<?> module = Class.forName("app.network.NetworkModule");
            Object instance = module.getField("INSTANCE").get(null);
            String url = (String) module.getMethod("getBaseUrl").invoke(instance);
            return url.endsWith("/") ? url : url + "/";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no chat service address", e);
        }
    }

    static JsonObject request(String path, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(serviceAddress() + "imsdk/v2/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    /** Puts a file into the server stand-in's file store; answers its address. */
    static String upload(String name, byte[] bytes) throws IOException {
        String url = serviceAddress() + "files/" + name;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        int code = c.getResponseCode();
        c.disconnect();
        if (code >= 400) throw new IOException("upload failed: " + code);
        return url;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in == null) return buf.toByteArray();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private synchronized void startPolling() {
        stopPolling();
        polling = poller.scheduleWithFixedDelay(this::pollOnce, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopPolling() {
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }

    /** Fetches the user's messages after the last seen one; hands on those others sent. */
    void pollOnce() {
        String user = loginUser;
        if (user == null) return;
        JsonObject body = new JsonObject();
        body.addProperty("userID", user);
        body.addProperty("afterSeq", lastSeq);
        JsonObject answer;
        try {
            answer = request("poll", body);
        } catch (IOException | RuntimeException e) {
            return;
        }
        if (!"0000".equals(answer.get("code").getAsString()) || !answer.get("data").isJsonArray()) return;
        JsonArray list = answer.getAsJsonArray("data");
        for (JsonElement e : list) {
            V2TIMMessage msg = V2TIMMessageManager.fromJson(e.getAsJsonObject());
            lastSeq = Math.max(lastSeq, msg.seq);
            if (!user.equals(msg.sender)) {
                post(() -> messageManager.deliver(msg));
            }
        }
    }
}
