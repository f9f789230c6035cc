/*
 * Builds a navigation action to the goods-selection screen that carries a promotion type and two
 * single-selection flags. The companion Builder's actionToSelectGoods wraps the three values in
 * the nested NavDirections class. That class's arguments getter packs them into a Bundle under the
 * keys the receiving screen reads. Its equality, hash and text form all depend on all three
 * values.
 */
package app.promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/**
 * The constructor is private, so code uses the nested class and the companion builder, never an
 * instance of this outer class.
 */
class ActionToSelectGoodsForPromotionDirections private constructor() {

    class ActionToSelectGoodsForPromotionFragment(
        val promotionType: String,
        val singleSpu: Boolean,
        val singleSku: Boolean
    ) : NavDirections {

        /**
         * Resource id of the navigation action that the navigator looks up when these directions
         * are passed to it.
         */
        override val actionId: Int = R.id.action_to_select_goods_for_promotion_fragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changing one returned bundle does not
                // affect the next.
                val result = Bundle()
                result.putString("promotionType", this.promotionType)
                result.putBoolean("singleSpu", this.singleSpu)
                result.putBoolean("singleSku", this.singleSku)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionToSelectGoodsForPromotionFragment) {
                return false
            }
            if (promotionType != other.promotionType) {
                return false
            }
            if (singleSpu != other.singleSpu) {
                return false
            }
            if (singleSku != other.singleSku) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = promotionType.hashCode()
            // Each boolean adds 1 or 0. For example, two instances that differ only in singleSpu
            // have hash codes that differ by 31.
            result = 31 * result + if (singleSpu) 1 else 0
            result = 31 * result + if (singleSku) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ActionToSelectGoodsForPromotionFragment(" +
                    "promotionType=$promotionType, " +
                    "singleSpu=$singleSpu, " +
                    "singleSku=$singleSku" +
                    ")"
        }
    }

    companion object Builder {

        /**
         * Returns the NavDirections interface type, so callers can hand it to the navigator
         * without naming the nested class.
         */
        fun actionToSelectGoods(promotionType: String, singleSpu: Boolean, singleSku: Boolean): NavDirections =
            ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)
    }
}
