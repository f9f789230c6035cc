// Stand-in for JPush's TokenResult (not served): the registration result handed to registerToken's callback.
package cn.jpush.android.ups;

public class TokenResult {
    private final String token;
    private final int actionType;
    private final int returnCode;

    public TokenResult(String token, int actionType, int returnCode) {
        this.token = token;
        this.actionType = actionType;
        this.returnCode = returnCode;
    }

    public String getToken() { return token; }

    public int getActionType() { return actionType; }

    /** 0 = success */
    public int getReturnCode() { return returnCode; }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", actionType=" + actionType + ", returnCode=" + returnCode + "}";
    }
}
