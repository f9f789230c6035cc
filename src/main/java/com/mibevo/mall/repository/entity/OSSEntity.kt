/*
 * Holds four credential strings with no defaults, so each must be supplied.
 */
package com.mibevo.mall.repository.entity

data class OSSEntity(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
