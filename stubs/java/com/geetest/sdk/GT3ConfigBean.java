// Stands in for Geetest's captcha SDK (com.geetest.sdk): the captcha's settings (pattern, listener,
// the server's first-step answer).
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {
    private int pattern = 1;
    private GT3Listener listener;
    private JSONObject api1Json;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public GT3Listener getListener() {
        return listener;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public JSONObject getApi1Json() {
        return api1Json;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }
}
