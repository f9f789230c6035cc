/*
 * Builds argument-free NavDirections for the settings screens, each wrapping one action id in
 * ActionOnlyNavDirections; the private constructor leaves the companion functions as the only
 * entry point.
 */
package com.mibevo.mall.ui.mine.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class MineSettingDirections private constructor() {
    companion object Actions {
        fun firstAction(): NavDirections = ActionOnlyNavDirections(R.id.firstAction)

        fun secondAction(): NavDirections = ActionOnlyNavDirections(R.id.secondAction)

        /**
         * ModifyPasswordFragment.navigate uses this action, which targets
         * a_to_modify_password_fragment.
         */
        fun thirdAction(): NavDirections = ActionOnlyNavDirections(R.id.a_to_modify_password_fragment)

        fun actionAboutUs(): NavDirections = ActionOnlyNavDirections(R.id.a_to_about_fragment)

        fun cancelAccountReason(): NavDirections = ActionOnlyNavDirections(R.id.a_to_cancel_account_reason_fragment)
    }
}
