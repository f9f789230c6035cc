/*
 * Describes one right that can be verified: read-only details plus a mutable count and flag.
 */
package com.mibevo.mall.repository.entity

/**
 * verifyTimes and checked are var and take part in equals and hashCode, so changing them changes
 * equality.
 */
data class VerifyRightsEntity(
        /**
         * 权益id
         */
        val id: String = "",
        /**
         * 权益名称
         */
        val name: String = "",
        /**
         * 权益卡名称
         */
        val cardName: String = "",
        /**
         * 权益范围
         */
        val timeRangeStr: String = "",
        /**
         * 剩余次数
         */
        val remainTimes: Int = 0,
        /**
         * 核销次数
         */
        var verifyTimes: Int = 1,
        var checked: Boolean = false
)
