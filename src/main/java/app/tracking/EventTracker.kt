/*
 * Wraps SensorsDataAPI event reporting behind named helpers. Each helper builds a property map and
 * ends in track(view, name, params), which drops null values, turns texts into strings and sends
 * the map as a JSONObject under one of the event names ButtonClick, TabClick, CardClick, Expose,
 * SearchResultClick or Search. Many helpers only forward to trackButtonClickSingle or to the
 * CardClick overload of track. login and logout also switch the is_login super property, so events
 * sent after them carry the new value. The View extensions at the end pass their receiver as the
 * view.
 */
package app.tracking

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object EventTracker {

/**
 * 标准化按钮点击埋点
 */
fun trackButtonClick(
    view: View? = null,
    buttonName: CharSequence? = null,
    modelName: CharSequence? = null,
    map: Map<String, Any?> = emptyMap(),
) {
    // Caller entries are added last, so a button_name or model_name key in map replaces the
    // argument; null arguments are dropped later by track.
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
    // tab2_name is often null, as with View.trackTabClick, and is then left out of the event.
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

fun login(userId: String) {
    // 保存用户Id
    SensorsDataAPI.sharedInstance().login(userId)
    // Registered after login, so every later event carries is_login = true until logout sets it
    // to false.
    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
        put("is_login", true)
    })
}

/**
 * 登出账号
 */
fun logout() {
    // Logs out first, then sets is_login to false, in the same order as login.
    SensorsDataAPI.sharedInstance().logout()
    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
        put("is_login", false)
    })
}

fun noopTrack(primary: CharSequence?, secondary: CharSequence?) {

}

/**
 * Other value types, such as numbers or booleans, go to JSONObject unchanged.
 */
fun track(view: View?, name: String, params: Map<String, Any?>) {
    // Null values are left out; texts go as plain strings.
    SensorsDataAPI.sharedInstance().track(name, JSONObject(params.filterValues { it != null }.mapValues { (_, v) -> if (v is CharSequence) v.toString() else v }))
}

/**
 * 卡片（列表项）点击埋点；调用处把属性写作 properties、data 或 extraInfo，视图写作 view 或 displayView
 */
fun track(
    view: View? = null,
    properties: Map<String, Any?> = emptyMap(),
    data: Map<String, Any?> = emptyMap(),
    extraInfo: Map<String, Any?> = emptyMap(),
    displayView: View? = null,
) {
    // displayView is used only when view is null; on duplicate keys extraInfo wins over data,
    // which wins over properties.
    track(view ?: displayView, name = "CardClick", params = properties + data + extraInfo)
}

/** 以文字为按钮名的点击埋点 */
fun track(view: View?, title: CharSequence?) {
    trackButtonClickSingle(view, title)
}

/**
 * This wrapper and the ones below it send ButtonClick with button_name and without a model_name
 * key.
 */
fun trackClick(view: View?, buttonName: CharSequence?, map: Map<String, Any?> = emptyMap()) {
    trackButtonClickSingle(view, buttonName, map)
}

fun trackViewClick(view: View?, buttonName: CharSequence?) {
    trackButtonClickSingle(view, buttonName)
}

fun trackTextEventWithCtx(view: View?, buttonName: CharSequence?) {
    trackButtonClickSingle(view, buttonName)
}

fun trackEvent(view: View?, buttonName: CharSequence?) {
    trackButtonClickSingle(view, buttonName)
}

fun trackButtonClickWithProperties(
    view: View?,
    buttonName: CharSequence?,
    modelName: CharSequence?,
    map: Map<String, Any?>
) {
    trackButtonClick(view, buttonName, modelName, map)
}

/** 列表中某元素（如卡片上的按钮）的点击 */
fun trackElementClick(view: View?, title: CharSequence?, properties: Map<String, Any?>) {
    trackButtonClickSingle(view, title, properties)
}

/**
 * Sends CardClick, with the map passed as properties through the named-argument overload.
 */
fun trackItemClick(view: View?, properties: Map<String, Any?>) {
    track(view, properties = properties)
}

fun trackView(view: View?, customProperties: Map<String, Any?>) {
    track(view, properties = customProperties)
}

fun trackExposure(view: View?, map: Map<String, Any?>) {
    trackExpose(view, map)
}

/**
 * The map is sent as the Search event after the usual null filtering.
 */
fun trackSearch(view: View?, map: Map<String, Any?>) {
    track(view, name = "Search", params = map)
}
}

fun View.trackClick(buttonName: CharSequence?, map: Map<String, Any?> = emptyMap()) =
    EventTracker.trackClick(this, buttonName, map)

/**
 * modelName stays null, so this ButtonClick carries no model_name.
 */
fun View.trackButtonClick(buttonName: CharSequence?, map: Map<String, Any?> = emptyMap()) =
    EventTracker.trackButtonClick(this, buttonName, map = map)

/**
 * tabName fills tab1_name; tab2_name stays null and is dropped.
 */
fun View.trackTabClick(tabName: CharSequence?, map: Map<String, Any?> = emptyMap()) =
    EventTracker.trackTabClick(this, tabName, map = map)
