// Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent IM SDK (native code, can't
// run under Robolectric): the unread count of the logged-in user's conversations (none arrive here).
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private long totalUnread;

    V2TIMConversationManager() {
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        if (callback != null) callback.onSuccess(totalUnread);
    }

    synchronized void clear() {
        totalUnread = 0;
    }
}
