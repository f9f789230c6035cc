/*
 * Supplies one argument-free NavDirections for the action_to_edit_goods_detail action, built
 * through the companion only.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 商品编辑页内的跳转：商品详情（图文） */
class EditGoodsDetailFragmentDirections private constructor() {
    companion object {
        fun toEditGoodsDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_edit_goods_detail)
    }
}
