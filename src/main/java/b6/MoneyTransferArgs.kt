/*
 * Reads periodId and price from a Bundle; an absent or null key becomes an empty string rather
 * than an error.
 */
package b6

import android.os.Bundle
import androidx.navigation.NavArgs

/** 汇款凭证提交页的参数：订购的套餐周期与应付金额 */
data class MoneyTransferArgs(val periodId: String, val price: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            MoneyTransferArgs(bundle.getString("periodId").orEmpty(), bundle.getString("price").orEmpty())
    }
}
