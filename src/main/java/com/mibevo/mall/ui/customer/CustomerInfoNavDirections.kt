/*
 * Builds NavDirections objects that send a buyer id to the customer info page and to the usable
 * coupon, rights card and integral lists. Each action pairs a fixed action id from R.id with a
 * Bundle that holds the id under the key "buyerId". The companion Factory wraps the constructors,
 * so callers get a plain NavDirections to hand to a NavController.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/**客户信息页导航*/
@StabilityInferred(parameters = 0)
class CustomerInfoNavDirections {

    /**
     * @param buyerId 用户Id
     */
    data class ActionToCustomerInfoFragment(val buyerId : String) : NavDirections {
        /**
         * Navigating with this id fails unless the navigation graph defines the action for the
         * current destination.
         */
        override val actionId: Int = R.id.actionToCustomerInfoFragment

        /**
         * This is a getter, so every read builds a fresh Bundle; the "buyerId" key must match the
         * argument name the destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The labelled this picks the data class's own buyerId property.
                putString("buyerId",this@ActionToCustomerInfoFragment.buyerId)
            }
    }

    /**
     * 导航到可用优惠券列表
     * @param buyerId 用户Id
     */
    data class ActionToUsableCouponFragment(val buyerId: String) : NavDirections {
        override val actionId: Int = R.id.actionToUsableCouponFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("buyerId",this@ActionToUsableCouponFragment.buyerId)
            }
    }

    /**
     * 导航到可用权益卡列表
     * @param buyerId 用户Id
     */
    data class ActionToUsableRightsCardFragment(val buyerId: String) : NavDirections {
        override val actionId: Int = R.id.actionToUsableRightsCardFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("buyerId",this@ActionToUsableRightsCardFragment.buyerId)
            }
    }

    /**
     * 导航到可用积分列表
     * @param buyerId 用户Id
     */
    data class ActionToUsableIntegralFragment(val buyerId: String) : NavDirections {
        override val actionId: Int = R.id.actionToUsableIntegralFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("buyerId",this@ActionToUsableIntegralFragment.buyerId)
            }
    }

    /**
     * Every factory method returns the result upcast to NavDirections, so callers never depend on
     * the concrete action classes.
     */
    companion object Factory {
        fun toCustomerInfoFragment(buyerId: String): NavDirections = ActionToCustomerInfoFragment(buyerId)

        fun toUsableCouponFragment(buyerId: String): NavDirections = ActionToUsableCouponFragment(buyerId)

        fun toUsableRightsCardFragment(buyerId: String): NavDirections = ActionToUsableRightsCardFragment(buyerId)

        fun toUsableIntegralFragment(buyerId: String): NavDirections = ActionToUsableIntegralFragment(buyerId)

        /**
         * Alias of toUsableCouponFragment that produces the same action id and Bundle.
         */
        fun actionUsableCoupons(buyerId: String): NavDirections = toUsableCouponFragment(buyerId)

        /**
         * Alias of toCustomerInfoFragment, so it targets the customer info page rather than any of
         * the usable lists.
         */
        fun factory(buyerId: String): NavDirections = toCustomerInfoFragment(buyerId)
    }
}
