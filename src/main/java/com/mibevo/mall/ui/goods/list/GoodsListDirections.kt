/*
 * Builds the Navigation directions used to leave the goods list screen. Two actions carry no
 * arguments and use ActionOnlyNavDirections. The other two wrap a single string in a small
 * NavDirections class, whose arguments getter packs that string into a Bundle under a fixed key.
 * Equality and hashing in those classes depend only on the wrapped string, because the action id
 * is fixed per class.
 */
package com.mibevo.mall.ui.goods.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class GoodsListDirections {
    companion object {
        fun actionToGoodsDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_toGoodsDetail)

        fun actionBackToGoodsList(): NavDirections = ActionOnlyNavDirections(R.id.action_backToGoodsList)

        /**
         * The argument is stored under the key "vendorSpuId", which is the same as the constructor
         * parameter name.
         */
        fun actionToModifyPrice(vendorSpuId: String): NavDirections =
            GoodsListDirections.ActionToGoodsModifyPriceFragment(
                vendorSpuId
            )

        /**
         * Same shape as actionToModifyPrice, but the argument is stored under the key "spuId".
         */
        fun actionToModifyStoreCount(spuId: String): NavDirections =
            GoodsListDirections.ActionToGoodsModifyStoreCountFragment(
                spuId
            )
    }

    class ActionToGoodsModifyPriceFragment(val vendorSpuId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_GoodsModifyPriceFragment

        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle, so changing one returned Bundle does not affect
                // later reads.
                val result = Bundle()
                result.putString("vendorSpuId", this.vendorSpuId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is GoodsListDirections.ActionToGoodsModifyPriceFragment) {
                return false
            } else if (this.vendorSpuId != other.vendorSpuId) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // This matches equals, which compares only vendorSpuId, so equal directions always
            // give equal hash codes.
            return this.vendorSpuId.hashCode()
        }

        override fun toString(): String {
            return "ActionToGoodsModifyPriceFragment(vendorSpuId=" + this.vendorSpuId + ")"
        }
    }

    class ActionToGoodsModifyStoreCountFragment(val spuId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_GoodsModifyStoreCountFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("spuId", this.spuId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is GoodsListDirections.ActionToGoodsModifyStoreCountFragment) {
                return false
            } else if (this.spuId != other.spuId) {
                return false
            }
            return true
        }

        /**
         * This matches equals, which compares only spuId.
         */
        override fun hashCode(): Int = this.spuId.hashCode()

        override fun toString(): String =
            "ActionToGoodsModifyStoreCountFragment(spuId=" + this.spuId + ")"
    }
}
