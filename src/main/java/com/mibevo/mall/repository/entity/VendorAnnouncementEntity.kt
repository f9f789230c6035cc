/*
 * Immutable announcement with an id, its content and its date-time kept as a string.
 */
package com.mibevo.mall.repository.entity

data class VendorAnnouncementEntity(
        val id: String = "",
        val dateTimeStr: String = "",
        val content: String = ""
)
