/*
 * Offers one navigation action to the promotion goods picker. toSelectGoodsForPromotion wraps its
 * three values in a private NavDirections carrying R.id.actionToSelectGoodsForPromotion, which
 * packs them into a Bundle under keys named after the parameters. The private constructor leaves
 * the companion function as the only entry point.
 */
package app.gift

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mibevo.mall.R

@StabilityInferred(parameters = 0)
class SelectGoodsDirections private constructor() {
  private data class ActionToSelectGoodsForPromotionFragment(
    public val promotionType: String,
    public val singleSpu: Boolean,
    public val singleSku: Boolean
  ) : NavDirections {
    override public val actionId: Int = R.id.actionToSelectGoodsForPromotion

    /**
     * A fresh Bundle is built on each access; the keys must match the names the destination reads
     * its arguments under.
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
    public fun toSelectGoodsForPromotion(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)
  }
}
