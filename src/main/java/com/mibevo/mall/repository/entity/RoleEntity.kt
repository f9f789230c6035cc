/*
 * Holds one role and its menu ID list; every field defaults to empty, and system is true only for
 * roleType "1" or "2".
 */
package com.mibevo.mall.repository.entity

data class RoleEntity(
    val id: String = "",
    val roleName: String = "",
    val description: String = "",
    val employeeNumber: String = "",
    val createTime: String = "",
    val roleType: String = "",
    val menuIdList: List<String> = listOf()
) {
    // 是否是系统默认角色
    val system: Boolean
        get() = roleType == "1" || roleType == "2"
}
