/*
 * Immutable record of one worker account, holding identity, login name, contact, role and audit
 * fields, with every field defaulted so it can be built empty.
 */
package com.mibevo.mall.repository.entity

/**
 * Only updateTime and disabled are var, so those two can change after construction.
 */
data class WorkersEntity(
    val id: String = "",
    val lastId: String = "",
    /**
     * 用户名
     */
    val username: String = "",

    /**
     * 姓名
     */
    val fullName: String = "",

    /**
     * 联系方式
     */
    val contactInformation: String = "",

    /**
     * 角色id
     */
    val roleId: String = "",

    /**
     * 角色名称
     */
    val roleName: String = "",
    val remarks: String = "",
    val operator: String = "",
    val createTime: String = "",
    val userType: String = "",
    val operatorStr: String = "",
    var updateTime: Long = 0,
    var disabled: Boolean = false
)
