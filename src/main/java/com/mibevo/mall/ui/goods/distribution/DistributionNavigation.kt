/*
 * Builds argument-free navigation directions for two destinations, each wrapping a fixed action id
 * from the app's resources.
 */
package com.mibevo.mall.ui.goods.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class DistributionNavigation {
    companion object {
        fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_distribution_marketing_statistics)

        fun searchList(): NavDirections = ActionOnlyNavDirections(R.id.a_to_search_distribution_goods_list_fragment)
    }
}
