// Stands in for Geetest's captcha SDK (com.geetest.sdk): the captcha service can't be had here, so
// no puzzle is shown. startCustomFlow() asks the app for the server's first step (onButtonClick);
// getGeetest() then passes the captcha at once and hands the app the result JSON
// (geetest_challenge / geetest_validate / geetest_seccode) built from that first step's challenge.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    private boolean destroyed;

    public GT3GeetestUtils(Context context) {
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onButtonClick();
        }
    }

    public void getGeetest() {
        final GT3Listener listener = listener();
        if (listener == null) {
            return;
        }
        JSONObject api1 = config.getApi1Json();
        if (api1 == null) {
            handler.post(() -> listener.onFailed(new GT3ErrorBean("-1", "no captcha parameters")));
            return;
        }
        final String challenge = api1.optString("challenge");
        final String validate = Integer.toHexString((challenge + api1.optString("gt")).hashCode());
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onDialogReady(null);
            JSONObject result = new JSONObject();
            try {
                result.put("geetest_challenge", challenge);
                result.put("geetest_validate", validate);
                result.put("geetest_seccode", validate + "|jordan");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onDialogResult(result.toString());
        });
    }

    public void showSuccessDialog() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onSuccess("");
        }
    }

    public void showFailedDialog() {
    }

    public void dismissGeetestDialog() {
    }

    public void changeDialogLayout() {
    }

    public void destory() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private GT3Listener listener() {
        return config == null || destroyed ? null : config.getListener();
    }
}
