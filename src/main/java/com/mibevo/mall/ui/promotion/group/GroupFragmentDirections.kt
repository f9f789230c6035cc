/*
 * Builds the navigation actions leaving the group screen. Companion factories return
 * NavDirections. Two actions carry only an action id, and one carries the promotion type and
 * single-SPU/SKU flags.
 */
package com.mibevo.mall.ui.promotion.group

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

public class GroupFragmentDirections private constructor() {
  /**
   * Data class, so two instances with the same three values compare equal.
   */
  public data class ActionToSelectGoodsForPromotionFragment(
    public val promotionType: String,
    public val singleSpu: Boolean,
    public val singleSku: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_select_goods_for_promotion_fragment

    /**
     * A new Bundle is built on every read. The key strings are the names the destination uses to
     * read its arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("promotionType", this.promotionType)
        result.putBoolean("singleSpu", this.singleSpu)
        result.putBoolean("singleSku", this.singleSku)
        return result
      }
  }

  public companion object {
    public fun actionToPromotionHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_promotion_home)

    public fun actionToSelectGoodsForPromotion(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu,
        singleSku)

    public fun actionToGroupPriceSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_group_price_fragment)
  }
}
