// Stand-in for com.tencent.imsdk.v2.V2TIMCustomElem of the Tencent IM SDK: the payload bytes of a
// custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
