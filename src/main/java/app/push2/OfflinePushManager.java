/*
 * Keeps the current push vendor and token in static fields and registers them with the Tencent IM
 * SDK as its offline push config. refreshToken reads both from DeviceInfo, passes them to
 * setVendorAndToken, which stores them only when valid, and then calls applyOfflinePushToken.
 * applyOfflinePushToken maps the vendor code to a business ID from GoodsEditViewModel and sends
 * the config, with PushCallback receiving the result. The fields are static and survive across
 * calls, so a rejected new pair leaves the earlier pair in place and it is sent again.
 */
package app.push2;

import androidx.compose.runtime.internal.StabilityInferred;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import kotlin.text.StringsKt;

import link.GoodsEditViewModel;

import session.DeviceInfo;

@StabilityInferred(parameters = 0)
public final class OfflinePushManager {
    public static final int STABILITY_PARAMETER;
    public static final OfflinePushManager INSTANCE;
    public static final String TAG;
    /**
     * Zero means no vendor has been accepted yet; only setVendorAndToken assigns this field and
     * pushToken.
     */
    public static int pushVendor;
    public static String pushToken;

    /**
     * 从 DeviceInfo 读取厂商和 Token，并立即设置离线推送配置。
     */
    public final void refreshToken() {
        final DeviceInfo device = DeviceInfo.INSTANCE;
        int vendor = device.getPushVendor();
        String token = device.getPushToken();
        setVendorAndToken(vendor, token);
        // Runs even when setVendorAndToken rejected the new values, so a previously accepted
        // vendor and token are applied again.
        applyOfflinePushToken();
    }


    public final void setVendorAndToken(int pushVendor, String pushToken) {
        // A zero vendor, or a null or blank token, returns before either field is written, so
        // vendor and token are only ever updated together.
        if (pushVendor == 0) return;
        if (pushToken == null || StringsKt.isBlank(pushToken)) return;
        OfflinePushManager.pushVendor = pushVendor;
        OfflinePushManager.pushToken = pushToken;
    }

    public final void applyOfflinePushToken() {
        V2TIMOfflinePushConfig config;
        if (pushVendor == 0) return;
        if (pushToken == null || pushToken.length() == 0) return;

        // Codes 1 to 5 choose the Xiaomi, Huawei, Meizu, OPPO and Vivo business IDs; any other
        // code returns without calling the SDK.
        switch (pushVendor) {
            case 1:
                config = new V2TIMOfflinePushConfig(GoodsEditViewModel.INSTANCE.getXiaomiBusinessId(), pushToken);
                break;
            case 2:
                config = new V2TIMOfflinePushConfig(GoodsEditViewModel.INSTANCE.getHuaweiBusinessId(), pushToken);
                break;
            case 3:
                config = new V2TIMOfflinePushConfig(GoodsEditViewModel.INSTANCE.getMeizuBusinessId(), pushToken);
                break;
            case 4:
                config = new V2TIMOfflinePushConfig(GoodsEditViewModel.INSTANCE.getOppoBusinessId(), pushToken);
                break;
            case 5:
                config = new V2TIMOfflinePushConfig(GoodsEditViewModel.INSTANCE.getVivoBusinessId(), pushToken);
                break;
            default:
                return;
        }
        String logMessage = "setOfflinePushToken ";

        String productName = "";
        if (pushVendor == 1) {
            productName += "小米：";
        } else if (pushVendor == 2) {
            productName += "华为：";
        } else if (pushVendor == 3){
            productName += "魅族：";
        } else if (pushVendor == 4){
            productName += ("OPPO" + "：");
        } else {
            productName += ("VIVO" + "：");
        }

        logMessage+=productName;
        logMessage+= pushToken;

        // The call's outcome arrives on a new PushCallback, whose onError logs the SDK error code
        // and message.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new PushCallback());
    }

    public static final String getTag() {
        return TAG;
    }

    static {
        OfflinePushManager instance = new OfflinePushManager();
        INSTANCE = instance;
        TAG = OfflinePushManager.class.getSimpleName();
        STABILITY_PARAMETER = 8;
    }
}
