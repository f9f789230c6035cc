// Stand-in for Aliyun OSS's OSSClient (com.aliyun.dpa:oss-android-sdk): the storage service can't be
// had here. putObject sends the file by HTTP PUT to the server stand-in's files/<object key> (its base
// is the app's base-URL setting, AppContextHolder.baseUrl()), which keeps the file and serves it back.
// The STS token goes along in the x-oss-security-token header, as the real client sends it.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.config.AppContextHolder;

public class OSSClient {
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) throw new ClientException("file not found: " + file);
        String base = AppContextHolder.INSTANCE.baseUrl();
        if (!base.endsWith("/")) base += "/";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + "files/" + request.getObjectKey()).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("x-oss-security-token", credentialProvider.getSecurityToken());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new ServiceException(status, "upload of " + request.getObjectKey() + " refused");
            }
            return new PutObjectResult(status);
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
