/*
 * Keeps device values in the common store. Each value is read on every access, with defaults: ""
 * for the id and token, 0 for the numbers, and true for the privacy flag. isReady is the inverse
 * of that flag, so it stays false until updateNeedShowPrivacy(false) is called.
 */
package session

import app.util.KeyValueStore

/**
 * 设备信息（保存在 KeyValueStore 的公共存储中，退出登录不清空）
 */
object DeviceInfo {

    private const val KEY_DEVICE_ID = "DEVICE_INFO_DEVICE_ID"
    private const val KEY_NEED_SHOW_PRIVACY = "DEVICE_INFO_NEED_SHOW_PRIVACY"
    private const val KEY_KEYBOARD_HEIGHT = "DEVICE_INFO_KEYBOARD_HEIGHT"
    private const val KEY_PUSH_VENDOR = "DEVICE_INFO_PUSH_VENDOR"
    private const val KEY_PUSH_TOKEN = "DEVICE_INFO_PUSH_TOKEN"

    /** Callers reach the device info as DeviceInfo.instance as well. */
    val instance: DeviceInfo get() = this

    /**
     * Nothing is cached: each get reads the store and each set writes it.
     */
    var deviceId: String
        get() = KeyValueStore.getCommonValue(KEY_DEVICE_ID, "")
        set(value) {
            KeyValueStore.putCommonValue(KEY_DEVICE_ID, value)
        }

    fun deviceId(): String = deviceId

    /** 软键盘高度（像素），0 表示还未测得 */
    var keyboardHeight: Int
        get() = KeyValueStore.getCommonValue(KEY_KEYBOARD_HEIGHT, 0)
        set(value) {
            KeyValueStore.putCommonValue(KEY_KEYBOARD_HEIGHT, value)
        }

    /** 推送厂商通道（0 表示未知）与该通道的 Token */
    var pushVendor: Int
        get() = KeyValueStore.getCommonValue(KEY_PUSH_VENDOR, 0)
        set(value) {
            KeyValueStore.putCommonValue(KEY_PUSH_VENDOR, value)
        }

    var pushToken: String
        get() = KeyValueStore.getCommonValue(KEY_PUSH_TOKEN, "")
        set(value) {
            KeyValueStore.putCommonValue(KEY_PUSH_TOKEN, value)
        }

    /** 是否还需要弹出隐私政策（用户同意前为 true） */
    fun needShowPrivacy(): Boolean = KeyValueStore.getCommonValue(KEY_NEED_SHOW_PRIVACY, true)

    fun updateNeedShowPrivacy(need: Boolean) {
        KeyValueStore.putCommonValue(KEY_NEED_SHOW_PRIVACY, need)
    }

    /** The user has agreed to the privacy policy, so the SDKs may run. */
    fun isReady(): Boolean = !needShowPrivacy()
}
