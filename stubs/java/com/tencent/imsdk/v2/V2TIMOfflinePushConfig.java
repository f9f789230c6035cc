// Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushConfig of the Tencent IM SDK (native code, can't
// run under Robolectric): a phone maker's push token with the business id the IM console gave that
// maker's channel.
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
