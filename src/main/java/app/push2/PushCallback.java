/*
 * Receives the outcome of the offline push config call made by OfflinePushManager: success has no
 * visible effect, and an error is logged at error level with the SDK code and message under
 * OfflinePushManager's tag.
 */
package app.push2;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

/**
 * Implementation of V2TIMCallback for handling callback events related to push tokens.
 */
public final class PushCallback implements V2TIMCallback {

    @Override
    public void onSuccess() {
        OfflinePushManager.getTag();
    }

    @Override
    public void onError(int code, String message) {
        Log.e(String.valueOf(OfflinePushManager.getTag()), new StringBuilder()
                .append("setOfflinePushToken err code = ")
                .append(code)
                .append(':')
                .append(message)
                .toString());
    }
}
