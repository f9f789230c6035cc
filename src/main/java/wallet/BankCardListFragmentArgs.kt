/*
 * Navigation arguments carrying an optional shop verification entity; fromBundle reads it as a
 * Parcelable through BundleCompat and gives null when the key is absent.
 */
package wallet

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/** 银行卡列表的参数：店铺认证信息（决定添加个人/对公/外币账号） */
data class BankCardListFragmentArgs(val vendorAuthInfo: VendorAuthInfoEntity? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BankCardListFragmentArgs(
            BundleCompat.getParcelable(bundle, "vendorAuthInfo", VendorAuthInfoEntity::class.java)
        )
    }
}
