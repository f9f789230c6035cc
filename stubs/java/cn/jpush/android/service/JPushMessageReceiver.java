// Stand-in for JPush's JPushMessageReceiver (not served). The app's subclass is declared in the
// manifest for JPushInterface.ACTION_RECEIVE_MESSAGE; onReceive turns each broadcast of the
// JPushInterface stand-in (or of a run that delivers a push) into the matching callback. A
// received notification is posted to the status bar; tapping it comes back as "opened".
package cn.jpush.android.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.HashSet;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "jpush_default";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (kind == null) return;
        switch (kind) {
            case JPushInterface.KIND_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                // onConnected is only ever called here with true, right after registration, while
                // the real SDK calls it whenever its long connection goes up or down.
                onConnected(context, true);
                break;
            case JPushInterface.KIND_ALIAS:
                // The error code is always 0 in this stub, while the real SDK reports a failed
                // alias or tag operation through a nonzero code.
                onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS), null,
                        intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0), 0));
                break;
            case JPushInterface.KIND_TAGS: {
                ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
                onTagOperatorResult(context, new JPushMessage(null, tags == null ? null : new HashSet<>(tags),
                        intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0), 0));
                break;
            }
            case JPushInterface.KIND_MESSAGE: {
                CustomMessage message = new CustomMessage();
                message.messageId = text(intent, JPushInterface.EXTRA_MSG_ID);
                message.title = text(intent, JPushInterface.EXTRA_NOTIFICATION_TITLE);
                message.message = text(intent, JPushInterface.EXTRA_MESSAGE);
                message.extra = text(intent, JPushInterface.EXTRA_EXTRA);
                onMessage(context, message);
                break;
            }
            case JPushInterface.KIND_NOTIFICATION_RECEIVED: {
                NotificationMessage message = notificationOf(intent);
                post(context, message);
                onNotifyMessageArrived(context, message);
                break;
            }
            case JPushInterface.KIND_NOTIFICATION_OPENED: {
                NotificationMessage message = notificationOf(intent);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) manager.cancel("jpush", message.notificationId);
                onNotifyMessageOpened(context, message);
                break;
            }
            default:
                break;
        }
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    private static NotificationMessage notificationOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = text(intent, JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, message.msgId.hashCode());
        message.notificationTitle = text(intent, JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = text(intent, JPushInterface.EXTRA_ALERT);
        message.notificationExtras = text(intent, JPushInterface.EXTRA_EXTRA);
        return message;
    }

    /** shows the push in the status bar; its tap comes back to this receiver as "opened" */
    private void post(Context context, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new android.app.NotificationChannel(CHANNEL, "推送通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, message.msgId)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, message.notificationId)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle)
                .putExtra(JPushInterface.EXTRA_ALERT, message.notificationContent)
                .putExtra(JPushInterface.EXTRA_EXTRA, message.notificationExtras);
        PendingIntent tap = PendingIntent.getBroadcast(context, message.notificationId, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = JPushInterface.defaultBuilder != null ? JPushInterface.defaultBuilder.statusBarDrawable
                : context.getApplicationInfo().icon;
        if (icon == 0) icon = android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(tap);
        manager.notify("jpush", message.notificationId, builder.build());
    }

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    /**
     * The notification this stub posts has no delete intent, so onNotifyMessageDismiss is never
     * called here, while the real SDK calls it when the user dismisses a push.
     */
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onRegister(Context context, String registrationId) {}

    public void onConnected(Context context, boolean isConnected) {}

    /**
     * No broadcast kind leads here, so this stub never calls onCommandResult, which the real SDK
     * calls with command results such as vendor tokens.
     */
    public void onCommandResult(Context context, CmdMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {}
}
