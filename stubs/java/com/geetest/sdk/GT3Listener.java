// Stands in for Geetest's captcha SDK (com.geetest.sdk): the listener base class apps extend.
package com.geetest.sdk;

public abstract class GT3Listener implements GT3BaseListener {
    @Override
    public void onDialogReady(String result) {
    }

    @Override
    public void onDialogResult(String result) {
    }
}
