// Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushConfig of the Tencent IM SDK: a phone maker's
// push certificate id and the device's push token.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }

    public long getBusinessID() {
        return businessID;
    }

    public String getToken() {
        return token;
    }
}
