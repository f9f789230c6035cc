// Stand-in for JPush's JPushUPSManager (not served): registering gives the install its local
// registration id (see JPushInterface), answers the callback and the app's receiver (onRegister).
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {
    public static void registerToken(Context context, String appKey, String appSecret, String reserved,
                                     UPSRegisterCallBack callback) {
        String rid = cn.jpush.android.api.JPushInterface.registerStandIn(context);
        if (callback != null) callback.onResult(new TokenResult(rid, 0, 0));
    }
}
