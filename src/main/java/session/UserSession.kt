/*
 * Wraps the logged-in user and the per-user values held in KeyValueStore. The user is stored as a
 * single Gson JSON string. Every derived getter, such as vendorId or getUserId, parses that string
 * again and falls back to a blank UserEntity when none is saved. Logout clears the whole user
 * store, so the token, cached JSON and user go together. agreement and the DeviceInfo values live
 * in the common store and remain.
 */
package session

import app.util.KeyValueStore
import com.google.gson.Gson
import com.mibevo.mall.repository.entity.UserEntity

/**
 * 当前登录用户（保存在 KeyValueStore 的用户存储中，退出登录时清空）
 */
object UserSession {

    private const val KEY_USER = "USER_SESSION_USER"
    // The token the network layer keeps from each answer (BaseViewModel, TokenInterceptor).
    private const val KEY_TOKEN = "sp_key_token"
    private const val KEY_SESSION_ID = "USER_SESSION_ID"
    private const val KEY_ENVIRONMENT_TYPE = "USER_SESSION_ENVIRONMENT_TYPE"
    private const val KEY_SUPPORT_EMAIL = "USER_SESSION_SUPPORT_EMAIL"
    private const val KEY_MATERIAL_PENDING = "USER_SESSION_MATERIAL_PENDING"
    private const val KEY_REAL_NAME_STATUS = "USER_SESSION_REAL_NAME_STATUS"
    private const val KEY_GOODS_LABEL = "USER_SESSION_GOODS_LABEL"
    private const val KEY_CLASS_LIST = "USER_SESSION_CLASS_LIST"
    private const val KEY_NAME_INPUT = "USER_SESSION_NAME_INPUT"
    private const val KEY_FLAG = "USER_SESSION_FLAG"
    private const val KEY_AGREEMENT = "USER_SESSION_AGREEMENT"

    /**
     * One Gson instance serves every read and write of the user JSON.
     */
    private val gson = Gson()

    /** Callers reach the session as UserSession.instance as well. */
    val instance: UserSession get() = this

    /** The saved user, or null when nobody is logged in. */
    fun loginInfo(): UserEntity? {
        // "" means no user is saved, and loginInfo returns null.
        val json = KeyValueStore.getUserValue(KEY_USER, "")
        if (json.isEmpty()) return null
        return gson.fromJson(json, UserEntity::class.java)
    }

    /**
     * Never null. Without a saved user, callers get a new UserEntity's default field values.
     */
    fun userInfo(): UserEntity = loginInfo() ?: UserEntity()

    fun saveUser(user: UserEntity) {
        // The whole saved user is overwritten; fields are not merged.
        KeyValueStore.putUserValue(KEY_USER, gson.toJson(user))
    }

    fun save(user: UserEntity) = saveUser(user)

    /** A user counts as logged in once saved with a user id and a shop. */
    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean
        get() = loginInfo()?.let { it.id.isNotEmpty() && it.vendorId.isNotEmpty() } ?: false

    /**
     * The property getter is renamed to loggedIn on the JVM, which leaves this function free to be
     * named isLoggedIn(). Example: a user saved with id "u1" but vendorId "" is not logged in.
     */
    fun isLoggedIn(): Boolean = isLoggedIn
    fun isLogin(): Boolean = isLoggedIn

    fun logout() {
        clearUserData()
    }

    fun clearUserData() {
        // Removes every user-store key, including the token, the session id and the cached page
        // JSON.
        KeyValueStore.userStore.clearAll()
    }

    /**
     * Renaming the getter avoids a JVM clash with getVendorId() below.
     */
    @get:JvmName("vendorIdValue")
    val vendorId: String get() = userInfo().vendorId
    fun vendorId(): String = vendorId
    fun getVendorId(): String = vendorId

    /**
     * Renaming the getter avoids a clash with getVendorName() below.
     */
    @get:JvmName("vendorNameValue")
    val vendorName: String get() = userInfo().vendorName
    fun getVendorName(): String = vendorName

    val vendorAvatar: String get() = userInfo().avatar

    fun getUserId(): String = userInfo().id
    fun getUserName(): String = userInfo().username
    fun getImId(): String = userInfo().imId
    fun getAccount(): String = userInfo().account
    fun currentNickname(): String = userInfo().nickName

    /**
     * Read from DeviceInfo's common store, so it survives logout.
     */
    fun getDeviceId(): String = DeviceInfo.deviceId

    /**
     * Returns "" after logout, since this key is in the user store.
     */
    fun token(): String = KeyValueStore.getUserValue(KEY_TOKEN, "")
    fun getToken(): String = token()

    val sessionId: String get() = KeyValueStore.getUserValue(KEY_SESSION_ID, "")

    /** "0" is the standard (production) environment of the shop. */
    fun environmentType(): String = KeyValueStore.getUserValue(KEY_ENVIRONMENT_TYPE, "0")

    /**
     * Only when no support email has been stored is the saved user's email the default. That
     * default parses the user JSON on every call.
     */
    fun supportEmail(): String = KeyValueStore.getUserValue(KEY_SUPPORT_EMAIL, userInfo().email)

    /**
     * Defaults to false when nothing has been stored.
     */
    fun isMaterialPending(): Boolean = KeyValueStore.getUserValue(KEY_MATERIAL_PENDING, false)
    fun realNameStatus(): String = KeyValueStore.getUserValue(KEY_REAL_NAME_STATUS, "")
    fun getAuthStatus(): String = realNameStatus()

    fun saveGoodsLabel(json: String) {
        KeyValueStore.putUserValue(KEY_GOODS_LABEL, json)
    }

    fun cachedClassListJson(): String = KeyValueStore.getUserValue(KEY_CLASS_LIST, "")

    fun saveNameInput(name: String?) {
        // Null is stored as "", so later reads cannot tell null from empty.
        KeyValueStore.putUserValue(KEY_NAME_INPUT, name ?: "")
    }

    fun setFlag(flag: Boolean) {
        KeyValueStore.putUserValue(KEY_FLAG, flag)
    }

    /** Whether the user agreed to the agreements on this device; kept across logins. */
    var agreement: Boolean
        get() = KeyValueStore.getCommonValue(KEY_AGREEMENT, false)
        set(value) {
            KeyValueStore.putCommonValue(KEY_AGREEMENT, value)
        }

    // Cached home-page data (JSON), "" until a page stores it.
    fun banners(): String = KeyValueStore.getUserValue("USER_SESSION_BANNERS", "")
    fun categories(): String = KeyValueStore.getUserValue("USER_SESSION_CATEGORIES", "")
    fun goodsList(): String = KeyValueStore.getUserValue("USER_SESSION_GOODS_LIST", "")
    fun orders(): String = KeyValueStore.getUserValue("USER_SESSION_ORDERS", "")
    fun addresses(): String = KeyValueStore.getUserValue("USER_SESSION_ADDRESSES", "")
    fun settings(): String = KeyValueStore.getUserValue("USER_SESSION_SETTINGS", "")
}
