/*
 * Supplies one argument-free NavDirections for the action_to_edit_goods_spec action, built through
 * the companion only.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 商品编辑页内的跳转：规格编辑 */
class GoodsEditorDirections private constructor() {
    companion object {
        fun actionToEditGoodsSpec(): NavDirections = ActionOnlyNavDirections(R.id.action_to_edit_goods_spec)
    }
}
