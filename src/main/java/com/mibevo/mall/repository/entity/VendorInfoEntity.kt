/*
 * Holds vendor account fields as an immutable data class; since every property has a default, it
 * can be built with no arguments or with named ones, and copy yields changed instances.
 */
package com.mibevo.mall.repository.entity

/**
 * realNameStatus, realNameType and status default to "0" rather than empty; withdrawalFlag alone
 * among the flags defaults to true.
 */
data class VendorInfoEntity(
    val logo:String = "",
    val id:String = "",
    val name: String = "",
    val code:String = "",
    val teamInvitationCode:String = "",
    val realNameStatus: String = "0",
    val realNameDataLack: Boolean = false,
    val realNameType: String = "0",
    val status: String = "0",
    val statusStr: String = "",
    val wapUrl:String="",
    val region: String = "",
    val currencyCode: String = "",
    val clerkIdList: List<String> = emptyList(),
    val authorizationStatus: String = "",
    val upgradeFlag: String ="",
    val statusDateStr: String = "",
    val withdrawalFlag: Boolean = true,
    val version: String = "",
    val vendorVersionStr: String = "",
    val vendorStatusStr: String = "",
    val watermark: String = "",
    val cancelAccountFlag: Boolean = false
)
