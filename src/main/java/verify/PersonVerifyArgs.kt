/*
 * Navigation arguments for the personal verification page; fromBundle reads both flags by key, and
 * any missing key yields false.
 */
package verify

import android.os.Bundle
import androidx.navigation.NavArgs

/** 个人认证页的参数：primaryFlag 为修改已提交的资料，secondaryFlag 为代理（BDQY）入驻 */
data class PersonVerifyArgs(val primaryFlag: Boolean = false, val secondaryFlag: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PersonVerifyArgs(bundle.getBoolean("primaryFlag"), bundle.getBoolean("secondaryFlag"))
    }
}
