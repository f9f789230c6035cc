/*
 * Not a data class, so instances are equal only by identity; only the currency list is mutable.
 */
package com.mibevo.mall.repository.entity

class RegionEntity (
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val currencyList: MutableList<CurrencyEntity> = mutableListOf(),
    val areaTree: List<AreaEntity> = listOf(),
){

}
