/*
 * Builds argument-free navigation directions for the order detail, order search and order export
 * destinations. actionToOrderSearch delegates to toOrderSearch, so both return the same action id.
 */
package com.mibevo.mall.ui.order

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class OrderNavigation {

    companion object {

        /**
         * 跳向订单详情页
         */
        fun toOrderDetail(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_orderDetailFragment)
        }

        /**
         * 跳向订单搜索页
         */
        fun toOrderSearch(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_searchFragment)
        }

        fun actionToOrderExport(): NavDirections = ActionOnlyNavDirections(R.id.a_to_order_export_fragment)

        fun actionToOrderSearch(): NavDirections = toOrderSearch()
    }
}
