// Stand-in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent IM SDK (native code, can't run under
// Robolectric): the result of a call that returns no value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
