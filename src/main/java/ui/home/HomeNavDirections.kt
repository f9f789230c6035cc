package ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.login.navigation.SellerNavDirections
import com.mibevo.mall.R

class HomeNavDirections {

    /**
     * Carries two tab positions, both 0 by default; equality compares both.
     */
    data class ActionToOrderManagerFragment(
        val index: Int = 0,
        val orderTabIndex: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_orderManagerFragment

        /**
         * The keys "index" and "orderTabIndex" must match the argument names the destination
         * reads. A new Bundle is built on every access.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("index", index)
                bundle.putInt("orderTabIndex", orderTabIndex)
                return bundle
            }
    }

    companion object {

        fun toOrderPageA(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerAFragment)
        fun toOrderPageB(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerBFragment)
        fun toOrderPageC(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerCFragment)
        fun toOrderPageD(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerDFragment)
        fun toOrderPageE(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerEFragment)
        /**
         * The only order action here that passes arguments; the ActionOnlyNavDirections ones carry
         * none.
         */
        fun toOrderManager(index: Int, orderTabIndex: Int): NavDirections =
            ActionToOrderManagerFragment(index, orderTabIndex)
        fun toOrderPageG(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment2)
        fun toOrderPageH(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment3)
        fun toOrderPageI(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment4)
        fun toOrderPageJ(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment5)
        /**
         * Delegates to SellerNavDirections with the same three values.
         */
        fun toWebPage(id: String, furtherType: String, hideTitle: Boolean): NavDirections =
            SellerNavDirections.toWebPage(id, furtherType, hideTitle)
        fun toOrderPageL(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment6)
    }
}
