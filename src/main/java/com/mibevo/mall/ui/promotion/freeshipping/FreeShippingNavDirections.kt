/*
 * Builds the navigation action that opens the free-shipping edit graph for a promotion id.
 */
package com.mibevo.mall.ui.promotion.freeshipping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class FreeShippingNavDirections {

    companion object {
        /**
         * Only delegates to editAction.
         */
        fun actionTo(id: String): NavDirections = editAction(id)

        fun editAction(id: String): NavDirections = EditFreeShippingAction(id)
    }

    data class EditFreeShippingAction(val promotionId: String) : NavDirections {
        override val actionId = R.id.action_to_graph_edit_promotion_free_shipping
        override val arguments: Bundle
            get() = Bundle().also {
                // Rebuilt on each read, with promotionId stored under the key "id".
                it.putString("id", promotionId)
            }

        override fun toString() = "ActionToGraphEditPromotionFreeShipping(id=$promotionId)"
    }
}
