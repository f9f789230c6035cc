/*
 * Supplies the seckill editor with its one action to the goods picker. The action carries the
 * promotion type and whether a single SPU or a single SKU may be chosen. Only the companion
 * function can create it, because the constructor and the action class are private.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/**
 * Directions from the promotion editor to the goods picker (SelectGoodsForPromotionFragment).
 * Only the companion factory functions create directions.
 */
class SecKillEditFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same three values compare equal.
   */
  private data class ActionToSelectGoodsForPromotionFragment(
    public val promotionType: String,
    public val singleSpu: Boolean,
    public val singleSku: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_select_goods_for_promotion_fragment

    /**
     * Each read builds a new Bundle. The keys must match what the picker reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("promotionType", this.promotionType)
        result.putBoolean("singleSpu", this.singleSpu)
        result.putBoolean("singleSku", this.singleSku)
        return result
      }
  }

  public companion object {
    public fun actionToSelectGoodsForPromotion(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)
  }
}
