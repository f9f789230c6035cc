// Stands in for Geetest's captcha SDK (com.geetest.sdk, sensebot): the captcha service can't be had
// here. The callbacks the app's listeners implement.
package com.geetest.sdk;

public interface GT3BaseListener {
    void onDialogReady(String result);

    void onReceiveCaptchaCode(int code);

    void onDialogResult(String result);

    void onStatistics(String result);

    void onClosed(int code);

    void onSuccess(String result);

    void onFailed(GT3ErrorBean error);

    void onButtonClick();
}
