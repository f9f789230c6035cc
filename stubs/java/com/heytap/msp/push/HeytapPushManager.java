// Stand-in for OPPO/HeyTap push's HeytapPushManager (not served): supported only on OPPO-family
// devices (by Build.MANUFACTURER); the calls only record state.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;

public class HeytapPushManager {
    private static boolean initialized;

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    public static boolean isSupportPush(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
    }

    /** the real SDK asks the system for the notification permission; nothing to ask here */
    public static void requestNotificationPermission() {
    }

    /** HeyTap posts no notifications in this stand-in, so there are none to clear */
    public static void clearNotifications() {
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
