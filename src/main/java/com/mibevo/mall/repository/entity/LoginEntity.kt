/*
 * Holds a logged-in user's profile, vendor details, routing code and seller menu codes; every
 * field has a default, so the class can be built with no arguments.
 */
package com.mibevo.mall.repository.entity

/**
 * routerType may be null; its default 0 matches neither 1 nor 3, so getLoginRouter turns it into
 * ChooseVendorRouter.
 */
data class LoginEntity(
    val id: String = "",
    val nickName: String = "",
    val avatar: String = "",
    val username: String = "",
    val email: String = "",
    val mobile: String = "",
    val vendorId: String = "",
    val vendorName: String = "",
    val imId: String = "",
    val singleStoreFlag: Boolean = false,
    val routerType: Int? = 0,
    val sellerMenuListRespDTOList: List<SellerMenuListEntity> = emptyList(),
) {
    data class SellerMenuListEntity(
        val code: String = "",
    )
}
