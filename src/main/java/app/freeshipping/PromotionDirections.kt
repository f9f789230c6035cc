/*
 * Builds the navigation action to the goods-selection screen for a promotion. The companion
 * factory wraps the promotion type and the single-SPU and single-SKU flags in the data class,
 * which writes them into a Bundle.
 */
package app.freeshipping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class PromotionDirections {
    data class ActionToSelectGoodsForPromotionFragment(val promotionType: String,
            val singleSpu: Boolean,
            val singleSku: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_select_promotes

        /**
         * A new Bundle is built on each access. Its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("promotionType", this@ActionToSelectGoodsForPromotionFragment.promotionType)
            putBoolean("singleSpu", this@ActionToSelectGoodsForPromotionFragment.singleSpu)
            putBoolean("singleSku", this@ActionToSelectGoodsForPromotionFragment.singleSku)
        }
    }

    companion object {
        fun toSelectGoodsForPromotion(promotionType: String, singleSpu: Boolean,
                singleSku: Boolean): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType,
                singleSpu, singleSku)
    }
}
