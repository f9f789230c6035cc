// Stand-in for Meizu push's PushManager (not served): it posts no notifications of its own.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void clearNotification(Context context) {
    }
}
