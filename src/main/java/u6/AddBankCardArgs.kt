/*
 * Navigation arguments for adding or viewing a bank account, read from a Bundle. Missing text keys
 * become empty strings, and the card is null when bankCard is absent.
 */
package u6

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.BankCardEntity

/** 添加/查看银行账号的参数（个人：户名、身份证号；外币：币种；bankCard 传入时为查看） */
data class AddBankCardArgs(
    val name: String = "",
    val idNumber: String = "",
    val currencyName: String = "",
    val currencyCode: String = "",
    val bankCard: BankCardEntity? = null
) : NavArgs {
    companion object {
        /**
         * BundleCompat reads the parcelable in a way that works across API levels.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddBankCardArgs(
            bundle.getString("name") ?: "",
            bundle.getString("idNumber") ?: "",
            bundle.getString("currencyName") ?: "",
            bundle.getString("currencyCode") ?: "",
            BundleCompat.getParcelable(bundle, "bankCard", BankCardEntity::class.java)
        )
    }
}
