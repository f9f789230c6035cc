// Stand-in for JPush's BasicPushNotificationBuilder (not served): the small icon of the
// notifications that the JPushInterface stand-in posts.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
        statusBarDrawable = context.getApplicationInfo().icon;
    }
}
