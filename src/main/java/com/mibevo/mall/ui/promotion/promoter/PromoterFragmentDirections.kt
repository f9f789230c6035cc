/*
 * Builds the navigation action to the promoter detail screen, passing the promoter id in the
 * argument bundle under the key "id".
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class PromoterFragmentDirections private constructor() {
    data class ActionToPromoterDetailFragment(
        val id: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_promoterDetailFragment

        /**
         * Built again on each read, so every access returns a fresh bundle holding the current id.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    companion object {
        fun actionToPromoterDetail(id: String): NavDirections =
            ActionToPromoterDetailFragment(id)

        fun actionToPromoterDetailFragment(id: String): NavDirections = actionToPromoterDetail(id)
    }
}
