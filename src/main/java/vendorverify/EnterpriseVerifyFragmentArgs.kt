/*
 * Navigation arguments for the enterprise verification page, read through plain accessor methods;
 * fromBundle turns missing keys into false, false and an empty type.
 */
package vendorverify

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 企业/个体工商户认证页的参数：isSelf 为修改已提交的资料，isAgent 为代理（BDQY）入驻，type 为认证类型（2 个体工商户 3 企业）
 */
class EnterpriseVerifyFragmentArgs(
    private val self: Boolean = false,
    private val agent: Boolean = false,
    private val vendorType: String = ""
) : NavArgs {
    fun isSelf(): Boolean = self
    fun isAgent(): Boolean = agent
    fun type(): String = vendorType

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EnterpriseVerifyFragmentArgs(
            bundle.getBoolean("isSelf"),
            bundle.getBoolean("isAgent"),
            bundle.getString("type").orEmpty()
        )
    }
}
