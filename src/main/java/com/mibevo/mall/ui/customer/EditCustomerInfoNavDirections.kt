/*
 * Builds the NavDirections for the page that edits one field of a customer's info. It packs the
 * buyer id, the info type and the current content into the arguments Bundle under the keys
 * "buyerId", "type" and "content". Both companion methods produce the same action.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/**编辑用户信息的页面导航*/
@StabilityInferred(parameters = 0)
class EditCustomerInfoNavDirections {

    /**
     *
     * @param buyerId 用户Id
     * @param type 信息类型
     */
    data class ActionToEditCustomerInfoFragment(
        val buyerId : String,
        val type : String,
        val content: String
    ) : NavDirections {
        override val actionId: Int      = R.id.actionToEditCustomerInfoFragment

        /**
         * Rebuilt on every read; all three values go in as strings, and the destination must read
         * these exact keys.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("buyerId",this@ActionToEditCustomerInfoFragment.buyerId)
                putString("type",this@ActionToEditCustomerInfoFragment.type)
                putString("content", this@ActionToEditCustomerInfoFragment.content)
            }
    }

    companion object Factory {
        fun toEditCustomerInfoFragment(
            buyerId: String,
            type : String,
            content: String
        ): NavDirections = ActionToEditCustomerInfoFragment(buyerId, type, content)

        /**
         * Alias of toEditCustomerInfoFragment, taking the same arguments in the same order.
         */
        fun factory(buyerId: String, type: String, content: String): NavDirections =
            toEditCustomerInfoFragment(buyerId, type, content)
    }
}
