// Stand-in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (native code, can't run under
// Robolectric): a message of one element, text, image or custom, read through the SDK's getters,
// with what the chat service gives it on sending (id, sequence, sender, group, time in seconds).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMImageElem imageElem;
    private final V2TIMCustomElem customElem;
    String msgID = "";
    long seq;
    String sender = "";
    String groupID;
    long timestamp = System.currentTimeMillis() / 1000;
    String nickName = "";
    String faceUrl = "";
    V2TIMOfflinePushInfo offlinePushInfo;

    public V2TIMMessage(V2TIMTextElem textElem) {
        this(V2TIM_ELEM_TYPE_TEXT, textElem, null, null);
    }

    public V2TIMMessage(V2TIMImageElem imageElem) {
        this(V2TIM_ELEM_TYPE_IMAGE, null, imageElem, null);
    }

    public V2TIMMessage(V2TIMCustomElem customElem) {
        this(V2TIM_ELEM_TYPE_CUSTOM, null, null, customElem);
    }

    private V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMImageElem imageElem, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.textElem = textElem;
        this.imageElem = imageElem;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    /** After the stand-in's upload: the image's server copies are at url. */
    void setImageUrl(String url) {
        if (imageElem != null) {
            // All three copies share one url and report width and height 0, whereas the SDK's
            // server gives each copy its own address and real size.
            imageElem.getImageList().add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN, url, 0, 0));
            imageElem.getImageList().add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB, url, 0, 0));
            imageElem.getImageList().add(new V2TIMImageElem.V2TIMImage(V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE, url, 0, 0));
        }
    }
}
