/*
 * Builds the action to the rights screen and passes id and furtherType as Bundle strings under
 * matching key names. It uses the same action id and keys as the order screen's rights action.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class VerifyRightsFragmentDirections private constructor() {
    data class ActionToVerifyRightsFragment(
        val id: String,
        val furtherType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_verify_rights_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("furtherType", this.furtherType)
                return result
            }
    }

    companion object Companion {
        fun actionToVerifyRights(id: String, furtherType: String):
                NavDirections = ActionToVerifyRightsFragment(id, furtherType)

        /**
         * This is another name for actionToVerifyRights and produces an equal action for the same
         * arguments.
         */
        fun actionToVerifyRecord(id: String, furtherType: String): NavDirections = actionToVerifyRights(id, furtherType)
    }
}
