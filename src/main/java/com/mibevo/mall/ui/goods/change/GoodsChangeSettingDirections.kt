/*
 * Builds the argument-free navigation action that opens the goods change setting screen, used by
 * the fragment's companion helper.
 */
package com.mibevo.mall.ui.goods.change

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class GoodsChangeSettingDirections private constructor() {
    companion object {
        fun builder(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_goodsChangeSettingFragment)
    }
}
