/*
 * Keeps the goods picked for a promotion in one mutable list shared by subclasses. Pickers either
 * replace the whole list, keep a single item, or append to it. The alias getters all read that
 * same list, and skuIds derives the chosen SKU ids from its first item. For example, if that item
 * has products A and B and only A is checked, skuIds is A's vendorSkuId. If none is checked,
 * skuIds is empty when hasSpec is true and holds every product's id otherwise.
 */
package app.promotion2

import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import com.mibevo.mall.repository.entity.PromotionEntity

/**
 * 营销活动编辑页的共享ViewModel基类：保存在商品选择页（SelectGoodsForPromotionFragment）选中的活动商品。
 * 多选页整体替换列表，单选页（拼团、秒杀、赠品）只保留一件商品及其勾选的规格。
 */
open class SelectedGoodsViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /** 已选商品，新选择的在前 */
    val promotions: MutableList<PromotionEntity> = mutableListOf()

    /**
     * A read-only view of the same list, not a copy, so it shows later changes.
     */
    val selectedGoods: List<PromotionEntity> get() = promotions

    /** 单选页选中的商品 */
    val firstPromotion: PromotionEntity? get() = promotions.firstOrNull()
    val selectedPromotion: PromotionEntity? get() = firstPromotion
    val promotionEntity: PromotionEntity? get() = firstPromotion

    /** 单选商品中勾选的规格id；无规格商品（不经规格弹窗）即其唯一的 sku */
    val skuIds: List<String>
        get() = firstPromotion?.let { goods ->
            goods.goodsProducts.filter { it.check }.ifEmpty { if (goods.hasSpec) emptyList() else goods.goodsProducts }
        }?.map { it.vendorSkuId }.orEmpty()

    fun replacePromotions(list: List<PromotionEntity>) {
        // A copy, so the picker's own list can change afterwards without touching this one.
        val copy = list.toList()
        // Clearing first leaves exactly the picker's items, with none of the earlier selection
        // kept.
        promotions.clear()
        promotions.addAll(copy)
    }

    /**
     * Leaves exactly one item, which is what the single-choice pages read through firstPromotion.
     */
    fun selectPromotion(item: PromotionEntity) {
        promotions.clear()
        promotions.add(item)
    }

    fun addPromotion(item: PromotionEntity) {
        promotions.add(item)
    }

    fun clearPromotions() {
        promotions.clear()
    }

    override fun fetchData() {
    }
}
