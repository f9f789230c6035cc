/*
 * Provides argument-free NavDirections: each companion method wraps a single action id in
 * ActionOnlyNavDirections, whose arguments Bundle is empty.
 */
package com.mibevo.mall.ui.customer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/**
 * 可用的导航指令
 */
@StabilityInferred(parameters = 0)
class UsableNavDirections {

    companion object Factory {
        fun toPrimaryAction(): NavDirections = ActionOnlyNavDirections(R.id.actionToPrimaryAction)

        fun toSecondaryAction(): NavDirections = ActionOnlyNavDirections(R.id.actionToSecondaryAction)

        /**
         * Like the other two methods it carries no arguments, so the destination must not need
         * any.
         */
        fun actionGlobalNavFragmentCustomerSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.a_to_customer_search_fragment)
    }
}
