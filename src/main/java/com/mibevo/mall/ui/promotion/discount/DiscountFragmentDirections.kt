package com.mibevo.mall.ui.promotion.discount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class DiscountFragmentDirections private constructor() {
    /**
     * Puts the id under key "id" unchanged, so an empty string is passed through as-is.
     */
    data class ActionToEditDiscount(val id: String) : NavDirections {
        override fun getActionId() = R.id.action_graphDiscountList_to_editDiscountFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun toString(): String = "ActionToGraphEditPromotionDiscount(id=$id)"
    }

    companion object {
        fun toEditDiscount(id: String): NavDirections = ActionToEditDiscount(id)
    }
}
