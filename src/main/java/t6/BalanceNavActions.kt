/*
 * Builds navigation directions to the balance list, the record detail, the frozen list and the
 * pending list, and parses the matching arguments back from a Bundle. The key strings put by each
 * action are the ones read by each Args class, so renaming either side silently breaks the link.
 * Missing keys read as empty strings.
 */
package t6

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 余额明细、冻结、待结算列表与流水详情的路由（graph_main 的全局 action） */
object BalanceNavActions {
    fun toBalanceDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_balanceDetailListFragment)

    fun actionToBalanceDetail(tradeNo: String, type: String, tradeType: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_to_balanceDetailFragment
            override val arguments: Bundle = Bundle().apply {
                putString("tradeNo", tradeNo)
                // The record source goes under the key vPhone, which BalanceDetailArgs reads back
                // into its vPhone field.
                putString("vPhone", type)
                putString("tradeType", tradeType)
            }
        }

    fun actionToFreezeList(amount: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_freezeListFragment
        // The frozen amount also travels under vPhone and is read by FreezeListArgs.
        override val arguments: Bundle = Bundle().apply { putString("vPhone", amount) }
    }

    fun toUnSettledList(amount: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_unSettledListFragment
        override val arguments: Bundle = Bundle().apply { putString("amount", amount) }
    }
}

/** 流水详情的参数：流水号、来源（1 余额明细 2 冻结 3 待结算）、交易方式 */
data class BalanceDetailArgs(val tradeNo: String = "", val vPhone: String = "", val tradeType: String = "") : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method, which the navArgs delegate looks up by
         * reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BalanceDetailArgs(
            bundle.getString("tradeNo") ?: "",
            bundle.getString("vPhone") ?: "",
            bundle.getString("tradeType") ?: ""
        )
    }
}

/** 冻结列表的参数：冻结金额 */
data class FreezeListArgs(val vPhone: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FreezeListArgs(bundle.getString("vPhone") ?: "")
    }
}

/** 待结算列表的参数：待结算金额 */
data class UnSettledListArgs(val amount: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = UnSettledListArgs(bundle.getString("amount") ?: "")
    }
}
