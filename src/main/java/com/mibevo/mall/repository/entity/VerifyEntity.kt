/*
 * Carries one verification record: its own string fields, nested operator, buyer, order and rights
 * entities, and a list of rights. Every parameter has a default, so the nested parts start as
 * empty objects, never null.
 */
package com.mibevo.mall.repository.entity

class VerifyEntity(
        val id: String = "",
        val type: String = "",
        /**
         * 状态
         */
        val status: String = "",
        val furtherType: String = "",
        val num: String = "",
        val confirmTime: String = "",
        val cantVerifyReason: String = "",
        val operator: OperatorEntity = OperatorEntity(),
        val buyer: BuyerEntity = BuyerEntity(),
        val order: RawOrderEntity = RawOrderEntity(),
        val rights: VerifyRightsEntity = VerifyRightsEntity(),
        val rightsList: List<VerifyRightsEntity> = arrayListOf(),
        val operatorName: String = ""
) {
    data class OperatorEntity(
            val name: String = "",
            val mobile: String = ""
    )

    data class BuyerEntity(
            val name: String = "",
            val mobile: String = "",
            val avatar: String = ""
    )

    companion object {
        /**
         * Compared with the String status, so it is the text "1", not a number.
         */
        const val STATUS_COMPLETE = "1"
    }
}
