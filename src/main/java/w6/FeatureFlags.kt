/*
 * Decides whether a feature is on by asking the cached permissions for its code.
 */
package w6

import app.share.PermissionCache

/** 按菜单权限码开关的功能（如 031002 提现） */
object FeatureFlags {
    fun isEnabled(code: String): Boolean = PermissionCache.hasPermission(code)
}
