/*
 * Carries the two required String navigation arguments for the seller refund screen and rebuilds
 * them from a Bundle.
 */
package business.refund

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 商家退款页面的导航参数
 */
data class BusinessRefundFragmentArgs(
    val goodsId: String,
    val orderSn: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusinessRefundFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = BusinessRefundFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are rejected with different messages, and no
            // args object is built in either case.
            if (!bundle.containsKey("goodsId")) {
                throw IllegalArgumentException("Required argument \"goodsId\" is missing and does not have an android:defaultValue")
            }
            val goodsId = bundle.getString("goodsId")
                    ?: throw IllegalArgumentException("Argument \"goodsId\" is marked as non-null but was passed a null value.")
            // goodsId is checked first, so when both keys are missing the goodsId message is the
            // one thrown.
            if (!bundle.containsKey("orderSn")) {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            val orderSn = bundle.getString("orderSn")
                    ?: throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
            return BusinessRefundFragmentArgs(goodsId, orderSn)
        }
    }
}
