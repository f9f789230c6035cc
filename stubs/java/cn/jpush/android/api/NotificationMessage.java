// Stand-in for JPush's NotificationMessage (not served): what the receiver gets for a notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId = "";
    public int notificationId;
    public String notificationTitle = "";
    public String notificationContent = "";
    /** JSON text of the push's extras */
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", notificationId=" + notificationId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
