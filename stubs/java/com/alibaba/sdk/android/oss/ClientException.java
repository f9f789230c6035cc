// Stand-in for Aliyun OSS's ClientException (com.aliyun.dpa:oss-android-sdk, replaced by the
// OSSClient stand-in): the upload did not reach the store (missing file, network error).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
