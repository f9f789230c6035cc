// Stand-in for Xiaomi push's MiPushClient (not served): used only on Xiaomi devices (by
// Build.MANUFACTURER); it posts no notifications of its own.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;

public class MiPushClient {
    public static boolean shouldUseMIUIPush(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("xiaomi");
    }

    public static void clearNotification(Context context) {
    }
}
