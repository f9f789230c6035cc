/*
 * Builds the navigation directions used from the coupon screens. There is one action with no
 * arguments, one that packs a promotion type and two single-SPU/SKU flags into a bundle, and one
 * that is delegated to CouponFragmentDirections2. The private constructor leaves the companion
 * functions as the only entry points.
 */
package com.mibevo.mall.ui.promotion.coupon

import com.mibevo.mall.repository.entity.CouponListEntity
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class CouponFragmentDirections private constructor() {
  private data class ActionToSelectGoodsForPromotionFragment(
    public val promotionType: String,
    public val singleSpu: Boolean,
    public val singleSku: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_select_goods_for_promotion_fragment

    /**
     * A fresh Bundle is built on every read, keyed by the property names, so the destination must
     * read exactly these keys.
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
    public fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.action_only)

    public fun actionToSelectGoodsForPromotion(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)

    fun actionCollageMain(entity: CouponListEntity?): NavDirections = CouponFragmentDirections2.toCouponData(entity)
  }
}
