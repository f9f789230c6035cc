/*
 * Supplies one argument-free NavDirections for the action_to_brand_list action; the private
 * constructor leaves only the companion factory usable.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 商品编辑页内的跳转：品牌选择 */
class BrandListFragmentDirections private constructor() {
    companion object {
        fun actionBrandListFragmentToSelectBrandFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_brand_list)
    }
}
