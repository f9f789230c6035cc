// Stand-in for Aliyun OSS's PutObjectResult (com.aliyun.dpa:oss-android-sdk, replaced by the
// OSSClient stand-in): the store's answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
