/*
 * Immutable record for one activity row in a list, where every field has a default, so it can be
 * built with no arguments.
 */
package com.mibevo.mall.repository.entity

data class ReductionListEntity(
        val id: String = "",
        val activityName: String = "",
        val activityTime: String = "",
        val status: Int = 0,
        val productFlag: String = "",
        val fullReductionActivityTypeStr: String = "",
        val spuImageList: List<String> = listOf(),
        val perCustomerTrans:String = "",
        val paidOrderQuantity:String = "",
        val paidAmount:String = "",


) {
}
