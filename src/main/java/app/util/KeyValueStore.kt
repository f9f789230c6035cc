/*
 * Wraps two MMKV stores opened in multi-process mode, IDs "app_common" and "app_user", holding
 * primitives, strings and byte arrays. Getters choose the decoder from the runtime type of the
 * default, and setters choose the encoder from the type of the value. A key must therefore be read
 * with a default of the type it was written with, e.g. 0L rather than 0 for a Long.
 */
package app.util

import com.tencent.mmkv.MMKV

/**
 * Both stores are opened when this object is first accessed, so MMKV has to be initialized before
 * that happens.
 */
object KeyValueStore {

/**
 *@des The KeyValue Store Utils
 */

// Common app data store.
private val commonStore = MMKV.mmkvWithID("app_common", MMKV.MULTI_PROCESS_MODE)

// Per-user data store.
@JvmField
val userStore: MMKV = MMKV.mmkvWithID("app_user", MMKV.MULTI_PROCESS_MODE)

/**
 * A null default matches no branch and throws, even for a String key; the decoded value is cast
 * unchecked to T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getCommonValue(name: String, default: T): T {
    return when (default) {
        is Long -> commonStore.decodeLong(name, default)
        is String -> commonStore.decodeString(name, default)
        is Int -> commonStore.decodeInt(name, default)
        is Boolean -> commonStore.decodeBool(name, default)
        is Float -> commonStore.decodeFloat(name, default)
        is ByteArray -> commonStore.decodeBytes(name, default)
        else -> {
            throw IllegalArgumentException("SHaredPreferences can't be get this type")
        }
    } as T
}

fun getUserStore(): MMKV {
    return userStore
}

@Suppress("UNCHECKED_CAST")
fun <T> getUserValue(name: String, default: T): T {
    return when (default) {
        is Long -> userStore.decodeLong(name, default)
        is String -> userStore.decodeString(name, default)
        is Int -> userStore.decodeInt(name, default)
        is Boolean -> userStore.decodeBool(name, default)
        is Float -> userStore.decodeFloat(name, default)
        is ByteArray -> userStore.decodeBytes(name, default)
        else -> {
            throw IllegalArgumentException("SHaredPreferences can't be get this type")
        }
    } as T
}

/**
 * Returns the Boolean reported by MMKV's encode; an unsupported type such as Double throws
 * IllegalArgumentException instead of being stored.
 */
fun <T> putCommonValue(name: String, value: T): Boolean {
    return when (value) {
        is Long -> commonStore.encode(name, value)
        is String -> commonStore.encode(name, value)
        is Int -> commonStore.encode(name, value)
        is Boolean -> commonStore.encode(name, value)
        is Float -> commonStore.encode(name, value)
        is ByteArray -> commonStore.encode(name, value)
        else -> {
            throw IllegalArgumentException("SHaredPreferences can't be save this type")
        }
    }
}

fun <T> putUserValue(name: String, value: T): Boolean {
    return when (value) {
        is Long -> userStore.encode(name, value)
        is String -> userStore.encode(name, value)
        is Int -> userStore.encode(name, value)
        is Boolean -> userStore.encode(name, value)
        is Float -> userStore.encode(name, value)
        is ByteArray -> userStore.encode(name, value)
        else -> {
            throw IllegalArgumentException("SHaredPreferences can't be save this type")
        }
    }
}
}
