// Stand-in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent IM SDK: the outcome of a call
// without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
