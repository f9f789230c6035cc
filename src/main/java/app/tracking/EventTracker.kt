package app.tracking

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 标准化按钮点击埋点
 */
fun trackButtonClick(
    view: View? = null,
    buttonName: CharSequence? = null,
    modelName: CharSequence? = null,
    map: Map<String, Any?> = emptyMap(),
) {
    // Entries in map come after the fixed keys, so a caller's "button_name" or "model_name"
    // replaces the argument; null values stay in the merged map.
    val properties = mapOf(
        "button_name" to buttonName,
        "model_name" to modelName,
    ) + map
    track(view, name = "ButtonClick", params = properties)
}

/**
 * 单key按钮点击埋点，砍掉model_name
 */
fun trackButtonClickSingle(
    view: View? = null,
    buttonName: CharSequence? = null,
    map: Map<String, Any?> = emptyMap(),
) {
    // Same merge as trackButtonClick without "model_name"; keys in map still win over buttonName.
    val properties = mapOf(
        "button_name" to buttonName,
    ) + map
    track(view, name = "ButtonClick", params = properties)
}

/**
 * 标准化曝光事件
 */
fun trackExpose(
    view: View?,
    map: Map<String, Any?>,
) {
    track(view, name = "Expose", params = map)
}

/**
 * 标准化页签点击
 */
fun trackTabClick(
    view: View? = null,
    tab1Name: CharSequence? = null,
    tab2Name: CharSequence? = null,
    map: Map<String, Any?> = emptyMap(),
) {
    val properties = mapOf(
        "tab1_name" to tab1Name,
        "tab2_name" to tab2Name,
    ) + map
    track(view, name = "TabClick", params = properties)
}

/**
 * 搜索结果点击事件
 */
fun trackSearchResultClick(
    view: View?,
    map: Map<String, Any?>,
) {
    track(view, name = "SearchResultClick", params = map)
}

fun login2(userId: String) {
    // 保存用户Id
    SensorsDataAPI.sharedInstance().login(userId)
    // Registered after login, so every later event carries is_login = true until logout2 sets it
    // to false.
    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
        put("is_login", true)
    })
}

/**
 * 登出账号
 */
fun logout2() {
    SensorsDataAPI.sharedInstance().logout()
    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
        put("is_login", false)
    })
}

fun noopTrack(primary: CharSequence?, secondary: CharSequence?) {

}

fun track(view: View?, name: String, params: Map<String, Any?>) {
    // 不做上报
}
