/*
 * Builds the NavDirections that open the label usage screen and the add-label screen, each pairing
 * an action id with a Bundle of string arguments. Callers only see the NavDirections interface,
 * because the concrete data classes are private.
 */
package com.mibevo.mall.ui.customer.label

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/**
 * [LabelUsageFragment]指令及传输参数
 *
 */
class LabelUsageNavigation {
    companion object {
        fun toLabelUsage(id: String, name: String): NavDirections {
            return ActionToLabelUsageFragment(id, name)
        }

        fun toAddLabel(id: String?): NavDirections {
            return ActionToGraphAddLabelFragment(id)
        }
    }

    private data class ActionToLabelUsageFragment(
        private val id: String,
        private val name: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_graph_label_usage

        override val arguments: Bundle
            get() {
                val args = Bundle()
                // The "id" and "name" keys must match the argument names the destination expects,
                // and a fresh Bundle is built on every read.
                args.putString("id", id)
                args.putString("name", name)
                return args
            }
    }

    private data class ActionToGraphAddLabelFragment(
        private val id: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_graph_add_label

        override val arguments: Bundle
            get() {
                val args = Bundle()
                // A null id is still stored under "id", as a null string.
                args.putString("id", id)
                return args
            }
    }

    /**
     * Called as LabelUsageNavigation.DEFAULT_ARGS.actionAddLabel by AddLabelFragment.
     */
    object DEFAULT_ARGS {
        /**
         * This delegates to toAddLabel, so both entry points give equal data-class directions for
         * the same id.
         */
        fun actionAddLabel(labelId: String?): NavDirections = Companion.toAddLabel(labelId)
    }
}
