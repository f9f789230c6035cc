/*
 * Listens to events tracked by the Sensors Analytics SDK. For app-start and sign-up events in the
 * release environment, it sends the device details found in the event through the reportVendorInfo
 * call of ApiProvider's service. Only events with a non-empty vendorId property trigger the
 * report, which runs in a coroutine launched on MainScope and wrapped by BaseViewModel.request;
 * the other callbacks do nothing.
 */
package app.tracking

import app.common.state.BaseViewModel
import app.config.AppEnvironment
import app.network2.ApiProvider
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import com.solbebex.baselib.Environment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class VendorEventListener : SAEventListener {
    override fun trackEvent(event: JSONObject?) {
        // A null event is ignored, so event is non-null from here on.
        if (event == null) return
        val eventName = event.optString("event")
        // 启动或注册事件时，正式环境下上报设备信息
        if (eventName == "\$AppStart" || eventName == "\$SignUp") {
            val properties = event.optJSONObject("properties") ?: return
            // optString yields an empty string when the key is missing, so the isNotEmpty check
            // also skips events without vendorId.
            val eventVendorId: String = properties.optString("vendorId")
            if (eventVendorId.isNotEmpty() && AppEnvironment.environment() == Environment.RELEASE) {
                MainScope().launch {
                    // opt returns null for absent keys, so missing device fields are sent as null;
                    // login_id is read from the event itself, the rest from its properties.
                    BaseViewModel.request(
                        ApiProvider.instance.service().reportVendorInfo(
                            mapOf(
                                "userId" to event.opt("login_id"),
                                "vendorId" to eventVendorId,
                                "manufacturer" to properties.opt("\$manufacturer"),
                                "equipmentModel" to properties.opt("\$model"),
                                "screenWidth" to properties.opt("\$screen_width"),
                                "screenHeight" to properties.opt("\$screen_height"),
                                "os" to properties.opt("\$os"),
                                "osVersion" to properties.opt("\$os_version"),
                            )
                        )
                    )
                }
            }
        }
    }

    override fun login() {
    }

    override fun logout() {
    }

    override fun resetAnonymousId() {
    }

    override fun identify() {
    }
}
