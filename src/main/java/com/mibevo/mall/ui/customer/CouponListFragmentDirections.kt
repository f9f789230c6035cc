/*
 * Navigation directions from the coupon list to the rights-card setting screen, carrying the buyer
 * id as the only argument.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class CouponListFragmentDirections private constructor() {
    data class ActionToSettingRightsCardFragment(public val buyerId: String) : NavDirections {
        public override val actionId: Int = R.id.action_to_setting_rights_card

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("buyerId", this.buyerId)
                return result
            }
    }

    public companion object {
        public fun actionToSettingRightsCard(buyerId: String): NavDirections =
            ActionToSettingRightsCardFragment(buyerId)

        /**
         * Short alias that returns the same directions as actionToSettingRightsCard.
         */
        fun rightsCard(buyerId: String): NavDirections = actionToSettingRightsCard(buyerId)
    }
}
