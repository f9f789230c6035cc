package com.solbebex.baselib.net.entity

/**
 * 接口响应外层结构
 *
 * code "0000" means success and "9001" asks for the same request again; the codes in
 * ApiProvider.codes mean the login has to be done again. A non-empty token replaces the stored
 * one. Every field has a default, so Gson keeps it when the response leaves the field out.
 */
data class BaseEntity<T>(
    val code: String = "",
    val message: String = "",
    val data: T? = null,
    val token: String = ""
)
