// Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushManager of the Tencent IM SDK: keeps the push
// token the app reports (no push service runs here) and answers success.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        V2TIMManager.getInstance().post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public V2TIMOfflinePushConfig getOfflinePushConfig() {
        return config;
    }
}
