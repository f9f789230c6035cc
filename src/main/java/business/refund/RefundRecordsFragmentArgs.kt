/*
 * Carries the order number for the refund records screen and rebuilds it from a Bundle. A missing
 * orderSn and a null orderSn each throw IllegalArgumentException, with separate messages.
 */
package business.refund

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 *  退款记录页面的导航参数
 */
data class RefundRecordsFragmentArgs(val orderSn: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundRecordsFragmentArgs {
            // The class loader is set before the first read from the bundle.
            bundle.classLoader = RefundRecordsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderSn")) {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            val orderSn = bundle.getString("orderSn")
                ?: throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
            return RefundRecordsFragmentArgs(orderSn)
        }
    }
}
