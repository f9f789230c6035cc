/*
 * Builds the action that opens the discount editor with the discount id under the key "id"; both
 * factories return that same action.
 */
package com.mibevo.mall.ui.promotion.discount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class DiscountFragmentDirections private constructor() {
    data class ActionToEditDiscount(val id: String) : NavDirections {
        override val actionId: Int get() = R.id.action_graphDiscountList_to_editDiscountFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun toString(): String = "ActionToGraphEditPromotionDiscount(id=$id)"
    }

    companion object {
        fun toEditDiscount(id: String): NavDirections = ActionToEditDiscount(id)

        /**
         * An alias, so callers using either name reach the same destination.
         */
        fun actionToDiscount(id: String): NavDirections = toEditDiscount(id)
    }
}
