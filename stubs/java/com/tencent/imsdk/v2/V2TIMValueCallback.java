// Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback of the Tencent IM SDK (native code, can't run
// under Robolectric): the result of a call that returns a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
