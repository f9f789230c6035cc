// Stand-in for JPush's UPSRegisterCallBack (not served).
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
