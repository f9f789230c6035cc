/*
 * Navigation arguments for the company bank account page; fromBundle reads an optional
 * BankCardEntity parcelable under the key "entity" and leaves it null when absent.
 */
package u6

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.BankCardEntity

/** 对公账号页的参数：entity 传入时为查看 */
data class BankCardCompanyArgs(val entity: BankCardEntity? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            BankCardCompanyArgs(BundleCompat.getParcelable(bundle, "entity", BankCardEntity::class.java))
    }
}
