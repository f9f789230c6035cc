// Stand-in for com.tencent.imsdk.v2.V2TIMConversation of the Tencent IM SDK: a group conversation
// with its shown name and face, the signed-in user's unread count and the last message.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final String groupID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    public V2TIMConversation(String conversationID, String groupID, String showName, String faceUrl,
                             int unreadCount, V2TIMMessage lastMessage) {
        this.conversationID = conversationID;
        this.groupID = groupID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public int getType() {
        return V2TIM_GROUP;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
