// Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush is not served; the real SDK needs its
// native long connection). Registration gives the install a local registration id; alias, tags and
// badge are kept in SharedPreferences and each operation answers the app's JPushMessageReceiver.
// A run delivers a push by sending ACTION_RECEIVE_MESSAGE (package-scoped) with EXTRA_KIND and the
// EXTRA_* fields; the receiver then posts the notification and calls its callbacks.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    /** the one action the app's receiver listens for (manifest intent-filter) */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_NOTIFICATION_RECEIVED = "notification_received";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_TAGS = "tags";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    static final String NOTIFICATION_TAG = "jpush";

    private static final String PREFS = "jpush_standin";
    /** the icon source of the notifications the receiver posts */
    public static BasicPushNotificationBuilder defaultBuilder;
    static boolean debugMode;
    static String channel = "";

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setChannel(Context context, String channel) {
        JPushInterface.channel = channel == null ? "" : channel;
    }

    /** "" until the install has registered (JPushUPSManager.registerToken) */
    public static String getRegistrationID(Context context) {
        if (context == null) return "";
        return prefs(context).getString("registration_id", "");
    }

    /** registers the install once and tells the receiver (onRegister) */
    public static String registerStandIn(Context context) {
        String rid = getRegistrationID(context);
        if (rid.isEmpty()) {
            rid = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("registration_id", rid).apply();
        }
        Bundle extras = new Bundle();
        extras.putString(EXTRA_REGISTRATION_ID, rid);
        send(context, KIND_REGISTER, extras);
        return rid;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (context == null) return;
        prefs(context).edit().putString("alias", alias).apply();
        answer(context, KIND_ALIAS, sequence, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        if (context == null) return;
        prefs(context).edit().remove("alias").apply();
        answer(context, KIND_ALIAS, sequence, null, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        if (context == null) return;
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        answer(context, KIND_TAGS, sequence, null, tags);
    }

    public static void cleanTags(Context context, int sequence) {
        if (context == null) return;
        prefs(context).edit().remove("tags").apply();
        answer(context, KIND_TAGS, sequence, null, new HashSet<String>());
    }

    public static void setBadgeNumber(Context context, int number) {
        if (context == null) return;
        prefs(context).edit().putInt("badge", number).apply();
    }

    /** removes the notifications this stand-in posted */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        for (android.service.notification.StatusBarNotification n : manager.getActiveNotifications()) {
            if (NOTIFICATION_TAG.equals(n.getTag())) manager.cancel(n.getTag(), n.getId());
        }
    }

    /** the real SDK reports the open to its server; here it is counted locally */
    public static void reportNotificationOpened(Context context, String msgId, byte romChannel) {
        SharedPreferences p = prefs(context);
        p.edit().putInt("opened_count", p.getInt("opened_count", 0) + 1).putString("last_opened", msgId).apply();
    }

    private static void answer(Context context, String kind, int sequence, String alias, Set<String> tags) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_SEQUENCE, sequence);
        if (alias != null) extras.putString(EXTRA_ALIAS, alias);
        if (tags != null) extras.putStringArrayList(EXTRA_TAGS, new java.util.ArrayList<>(tags));
        send(context, kind, extras);
    }

    static void send(Context context, String kind, Bundle extras) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtras(extras);
        intent.putExtra(EXTRA_KIND, kind);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
