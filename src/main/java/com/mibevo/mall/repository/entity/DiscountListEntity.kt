/*
 * Models a discount activity record with its figures held as strings and a nested list of product
 * entries.
 */
package com.mibevo.mall.repository.entity

/**
 * The product list is mutable, and each instance built without it gets its own new empty
 * ArrayList.
 */
data class DiscountListEntity(val id: String = "", val activityName: String = "", val activityTime: String = "", val status: Int = 0, val timeLimitedDiscountProductRespVOList: MutableList<ProductListEntity> = arrayListOf(), val perCustomerTrans: String = "", val paidOrderQuantity: String = "", val paidAmount: String = "") {
    data class ProductListEntity(val activityId: String = "", val spuId: String = "", val spuName: String = "", val spuImgUrl: String = "")
}
