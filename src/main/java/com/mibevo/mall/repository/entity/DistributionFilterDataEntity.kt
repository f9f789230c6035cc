/*
 * Groups two ClassEntity lists, delivery places and classifications, both empty by default.
 */
package com.mibevo.mall.repository.entity

data class DistributionFilterDataEntity(
        val deliveryPlaces: List<ClassEntity> = emptyList(),
        val classifications: List<ClassEntity> = emptyList()
)
