/*
 * Carries one delivery's detail: status, carrier, tracking number, tracking events and goods,
 * which reuse the raw order's goods type; it implements Serializable.
 */
package com.mibevo.mall.repository.entity

import java.io.Serializable

/**
 * decs: 发货菜单详情
 */

data class DeliveryDetailEntity(
    val id: String = "",
    val statusStr: String = "",
    val company: String = "",
    val trackNo: String = "",
    val transportTrack: MutableList<TransportTrackEntity> = mutableListOf(),
    val goodsList: MutableList<RawOrderEntity.GoodsListEntity> = mutableListOf(),
    val deliveryType: String = "",
    val deliveryTypeStr: String = ""
) : Serializable {

    /**
     * One tracking event, text plus time, also Serializable like the class that holds it.
     */
    data class TransportTrackEntity(
        val content: String = "",
        val time: String = ""
    ) : Serializable
}
