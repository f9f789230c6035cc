/*
 * Mutable request record; every field defaults, so construction needs no arguments.
 */
package com.mibevo.mall.repository.entity

data class WebReqEntity(
    var path: String = "",
    var arguments: Any = Any(),
    var completion: String = "",
    var failure: String = "",
    var json: String = "",
)
