/*
 * Groups brands under a title and initial, and each brand also keeps its own initial and title.
 */
package com.mibevo.mall.repository.entity

/**
 * <p>Description: 品牌列表</p>
 *
 */
data class BrandListEntity(var title: String = "", var initial: String = "", val brandList: List<BrandEntity> = listOf()) {

    data class BrandEntity(val id: String = "", val name: String = "", var initial: String = "", var title: String = "")
}
