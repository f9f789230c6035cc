// Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback of the Tencent IM SDK: the outcome of a
// call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
