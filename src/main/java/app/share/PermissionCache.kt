/*
 * Keeps the account's permission codes as one comma-joined string in user storage, and checks a
 * code by splitting that string back.
 */
package app.share

import app.util.KeyValueStore

/**
 * 当前账号的菜单权限码（登录时更新，保存在用户存储中）
 */
object PermissionCache {

    private const val KEY_PERMISSIONS = "PERMISSION_CACHE_CODES"

    fun updatePermissions(codes: List<String>) {
        KeyValueStore.putUserValue(KEY_PERMISSIONS, codes.joinToString(","))
    }

    fun hasPermission(code: String): Boolean =
        KeyValueStore.getUserValue(KEY_PERMISSIONS, "").split(",").contains(code)
}
