/*
 * Builds the rights detail action, which places its single id into a Bundle under the key "id".
 * actionToDetail is only another name for actionToVerifyRightsDetail.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class VerifyRightsDetailFragmentDirections private constructor() {
    data class ActionToVerifyRightsDetailFragment(
        val id: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_verify_rights_detail_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    companion object Companion {
        fun actionToVerifyRightsDetail(id: String):
                NavDirections = ActionToVerifyRightsDetailFragment(id)

        fun actionToDetail(id: String): NavDirections = actionToVerifyRightsDetail(id)
    }
}
