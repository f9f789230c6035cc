package com.mibevo.mall.repository.entity

/** 选择供应商 item */
data class VendorChooseEntity(
    val vendorId:String = "",
    val vendorName:String = "",
    val vendorLogo:String = "",
    val subjectInformation:String = "",
    val expireData:String = "",
    val status:String = "",
    val checked:Boolean = false
)
