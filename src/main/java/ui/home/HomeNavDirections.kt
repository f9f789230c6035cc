/*
 * Builds the NavDirections the home screen uses to reach the order, web, help, message, promotion,
 * search and goods screens. Most factories wrap a single action ID in ActionOnlyNavDirections,
 * which carries no arguments. ActionToOrderManagerFragment is the only type here that fills a
 * Bundle, and the web and verify-order routes pass their arguments on to SellerNavDirections.
 */
package ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.login.navigation.SellerNavDirections
import com.mibevo.mall.R

class HomeNavDirections {

    /**
     * Both integers default to 0, so ActionToOrderManagerFragment() opens with index 0 and tab 0.
     * As a data class, two instances with equal values compare equal.
     */
    data class ActionToOrderManagerFragment(
        val index: Int = 0,
        val orderTabIndex: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_orderManagerFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so a caller's edits to one bundle never
                // reach the next. The keys must match the argument names the destination declares.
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
        fun toOrderManager(index: Int, orderTabIndex: Int): NavDirections =
            ActionToOrderManagerFragment(index, orderTabIndex)
        fun toOrderPageG(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment2)
        fun toOrderPageH(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment3)
        fun toOrderPageI(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment4)
        fun toOrderPageJ(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment5)
        /**
         * No Bundle is built here; id, furtherType and hideTitle go straight to
         * SellerNavDirections.
         */
        fun toWebPage(id: String, furtherType: String, hideTitle: Boolean): NavDirections =
            SellerNavDirections.toWebPage(id, furtherType, hideTitle)
        fun toOrderPageL(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_orderManagerFragment6)

        fun actionHelpCenter(): NavDirections = ActionOnlyNavDirections(R.id.a_to_help_center_fragment)

        /**
         * This points at the goods change action, while toHome below points at the goods manage
         * action, so the two lead to different destinations.
         */
        fun actionHome(): NavDirections = ActionOnlyNavDirections(R.id.a_to_goods_change_fragment)

        fun actionMsgSetting(): NavDirections = ActionOnlyNavDirections(R.id.a_to_msg_setting_fragment)

        /**
         * Gives the same result as toOrderManager and uses the same action ID. For example, (2, 1)
         * puts index=2 and orderTabIndex=1 in the bundle.
         */
        fun actionToOrderDetail(index: Int, orderTabIndex: Int): NavDirections = toOrderManager(index, orderTabIndex)

        fun actionToPromotionList(): NavDirections = ActionOnlyNavDirections(R.id.a_to_promotion_list_fragment)

        fun actionToSearchConversation(): NavDirections = ActionOnlyNavDirections(R.id.a_to_search_conversation_fragment)

        fun actionToUsualQuestionSetting(): NavDirections = ActionOnlyNavDirections(R.id.a_to_usual_question_setting_fragment)

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.a_to_goods_manage_fragment)
    }

    /**
     * Called as HomeNavDirections.actions.x by MyCustomerListFragment, WebDescFragment and
     * VerifyOrderDetailFragment.
     */
    object actions {
        fun actionGlobalMyCustomerList(): NavDirections = ActionOnlyNavDirections(R.id.a_to_my_customer_list_fragment)

        fun toWebDesc(): NavDirections = ActionOnlyNavDirections(R.id.a_to_web_desc_fragment)

        fun actionToOrder(id: String, furtherType: String, isVerify: Boolean): NavDirections =
            SellerNavDirections.toVerifyOrderDetail(id, furtherType, isVerify)
    }
}
