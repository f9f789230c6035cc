/*
 * Reads the delivery goods screen's navigation arguments from a Bundle. fromBundle requires both
 * the orderSn and refundFlag keys. It throws IllegalArgumentException when either key is absent or
 * when orderSn holds null.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryGoodsFragmentArgs(
    val orderSn: String,
    val refundFlag: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryGoodsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(DeliveryGoodsFragmentArgs::class.java.classLoader)
            val __orderSn : String?
            if (bundle.containsKey("orderSn")) {
                __orderSn = bundle.getString("orderSn")
                // A key that is present but holds null is rejected separately from a missing key.
                if (__orderSn == null) {
                    throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            val __refundFlag : Boolean
            // Only the key's presence is checked, and getBoolean returns false for a present key
            // that holds a non-Boolean value.
            if (bundle.containsKey("refundFlag")) {
                __refundFlag = bundle.getBoolean("refundFlag")
            } else {
                throw IllegalArgumentException("Required argument \"refundFlag\" is missing and does not have an android:defaultValue")
            }
            return DeliveryGoodsFragmentArgs(__orderSn, __refundFlag)
        }
    }
}
