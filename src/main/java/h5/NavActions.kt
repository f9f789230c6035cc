/*
 * The wallet action carries no arguments; ActionOnlyNavDirections compares instances by action id.
 */
package h5

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R

/** 我的钱包的路由（graph_main 的全局 action） */
object NavActions {
    fun actionToMyWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_to_fragment_wallet)
}
