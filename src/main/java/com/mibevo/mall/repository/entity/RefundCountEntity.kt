/*
 * Immutable set of four counts, each zero when not supplied.
 */
package com.mibevo.mall.repository.entity

data class RefundCountEntity(
        val vendorProcessCount: Int = 0,
        val buyerProcessCount: Int = 0,
        val supplierProcessCount: Int = 0,
        val totalCount: Int = 0,
)
