// Stand-in for Aliyun OSS's ServiceException (com.aliyun.dpa:oss-android-sdk, replaced by the
// OSSClient stand-in): the store answered the upload with an error status.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
