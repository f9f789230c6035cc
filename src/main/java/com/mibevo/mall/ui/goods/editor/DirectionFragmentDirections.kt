/*
 * Supplies one argument-free NavDirections for the action_to_goods_class_select action, built
 * through the companion only.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 商品编辑页内的跳转：商品分类选择 */
class DirectionFragmentDirections private constructor() {
    companion object {
        fun actionToGoodsClass(): NavDirections = ActionOnlyNavDirections(R.id.action_to_goods_class_select)
    }
}
