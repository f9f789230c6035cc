/*
 * Immutable value holding a user's profile, vendor link, role and list of authority strings.
 */
package com.mibevo.mall.repository.entity

/**
 * Every parameter has a default, so UserEntity() builds a user with all fields empty.
 */
data class UserEntity(
        val id: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val username: String = "",
        val email: String = "",
        val mobile: String = "",
        val vendorId: String = "",
        val vendorName: String = "",
        val authorityList: List<String> = emptyList(),
        val account: String = "",
        val roleName: String = "",
        val imId: String = ""
)
