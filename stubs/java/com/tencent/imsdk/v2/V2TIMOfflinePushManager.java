// Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushManager of the Tencent IM SDK (native code, can't
// run under Robolectric): keeps the offline push config the app reports; a config without a token is
// refused as the SDK refuses it.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    public synchronized void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (config == null || config.getToken() == null || config.getToken().isEmpty()) {
            if (callback != null) callback.onError(6017, "invalid offline push config");
            return;
        }
        this.config = config;
        if (callback != null) callback.onSuccess();
    }

    public synchronized V2TIMOfflinePushConfig getOfflinePushConfig() {
        return config;
    }
}
