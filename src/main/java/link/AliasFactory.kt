/*
 * Builds the alias. An empty user gives "", an empty device gives just the user id, and ("42",
 * "abc") gives "42_abc".
 */
package link

/**
 * 极光推送别名：用户 id 与设备 id 组成，同一账号在不同设备上各有一个别名；未登录时为空（空别名会删除已绑定的别名）
 */
object AliasFactory {

    fun buildAlias(userId: String, deviceId: String): String {
        if (userId.isEmpty()) return ""
        return if (deviceId.isEmpty()) userId else "${userId}_$deviceId"
    }
}
