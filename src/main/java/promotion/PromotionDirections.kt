/*
 * Builds the navigation action to the promotion goods-selection screen, with the promotion type
 * and the single-SPU and single-SKU flags.
 */
package promotion

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.mibevo.mall.R

@StabilityInferred(parameters = 0)
class PromotionDirections private constructor() {
  data class ActionToSelectGoodsForPromotionFragment(
    public val promotionType: String,
    public val singleSpu: Boolean,
    public val singleSku: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_select_goods_for_promotion

    /**
     * A new Bundle is built on each read. Its keys must match the names the destination reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("promotionType", this.promotionType)
        result.putBoolean("singleSpu", this.singleSpu)
        result.putBoolean("singleSku", this.singleSku)
        return result
      }
  }

  public companion object {
    /**
     * The only way in, since the outer constructor is private; it simply wraps the three values in
     * a new action.
     */
    public fun actionToSelectGoodsForPromotion(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)
  }
}
