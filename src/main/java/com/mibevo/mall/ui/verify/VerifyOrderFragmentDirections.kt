/*
 * Builds navigation actions for leaving the verify order screen. The rights action packs id and
 * furtherType into a Bundle under those exact key names, and actionToVerifyDetail returns that
 * same action. The order list and manual actions carry no arguments. The private constructor
 * leaves the companion as the only entry point.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class VerifyOrderFragmentDirections private constructor() {
    data class ActionToVerifyRightsFragment(
        val id: String,
        val furtherType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_verify_rights_fragment

        /**
         * A new Bundle is built each time this property is read, so callers never share an
         * instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("furtherType", this.furtherType)
                return result
            }
    }

    companion object Companion {
        fun actionToVerifyOrderList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_to_verify_order_list_fragment)

        fun actionToVerifyRights(id: String, furtherType: String):
                NavDirections = ActionToVerifyRightsFragment(id, furtherType)

        fun actionToVerifyDetail(id: String, furtherType: String): NavDirections = actionToVerifyRights(id, furtherType)

        fun actionVerifyManual(): NavDirections = ActionOnlyNavDirections(R.id.a_to_verify_manual_fragment)
    }
}
