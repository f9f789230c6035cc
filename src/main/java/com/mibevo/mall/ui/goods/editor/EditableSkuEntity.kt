/*
 * Holds one editable SKU row: its spec and value pairs, plus observable price, stock, weight,
 * merchant code and cost fields for data binding. Spec entries are mutable and are edited in
 * place. After each such edit the update methods rebuild the observable summary name from
 * specList, so bound views refresh.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.databinding.ObservableField

/**
 * 可编辑的Sku字段对象
 */
data class EditableSkuEntity(
    /**
     * 当前的skuId
     */
    var skuId: String = "",

    /**
     * 当前的skuId对应的规格明细
     */
    val specList: List<SpecValueEntity> = emptyList(),

    /**
     * 当前的规格值
     */
    var specValueLocalIdList: List<String> = emptyList(),

    /**
     * 当前的规格长名字
     */
    val specName: ObservableField<String> = ObservableField(),

    /**
     * 配置的价格
     */
    val price: ObservableField<String> = ObservableField(),

    /**
     * 配置的库存
     */
    val storeCount: ObservableField<String> = ObservableField(),

    var originalStoreCount: Int = 0,

    /**
     * 配置的重量
     */
    val weight: ObservableField<String> = ObservableField(),

    /**
     * 配置的商家编码
     */
    val merchantCode: ObservableField<String> = ObservableField(),

    /**
     * 配置的成本
     */
    val costPrice: ObservableField<String> = ObservableField(),
) {

    /**
     * 用于选择按规格值
     */
    data class SpecValueEntity(
        /**
         * 规格的本地id
         */
        val localSpecId: String = "",

        /**
         * 规格值的本地id
         */
        val localValueId: String = "",

        /**
         * 规格名称
         */
        var specName: String = "",

        /**
         * 规格值名称
         */
        var specValueName: String = "",
    )

    /**
     * Renames every entry whose local spec id matches, then rebuilds the summary even when no
     * entry matched.
     */
    fun updateSpecName(specLocalId: String, specName: String) {
        specList.forEach {
            if (it.localSpecId == specLocalId) it.specName = specName
        }
        updateSpecSummary()
    }

    fun updateSpecValue(valueLocalId: String, value: String) {
        // Only the first entry with this value id is renamed. An unknown id leaves both the list
        // and the summary untouched.
        specList.firstOrNull { it.localValueId == valueLocalId }?.let { specValue ->
            specValue.specValueName = value
            updateSpecSummary()
        }
    }

    fun updateSpecSummary() {
        // For example, entries (Color, Red) and (Size, L) give "Color：Red | Size：L". An empty
        // specList sets an empty string.
        specName.set(specList.joinToString(" | ") { "${it.specName}：${it.specValueName}" })
    }
}
