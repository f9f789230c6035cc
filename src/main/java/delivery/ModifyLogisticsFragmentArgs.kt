/*
 * Carries an order number as a navigation argument and rebuilds it from a Bundle.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args for [ModifyLogisticsFragment]
 */
data class ModifyLogisticsFragmentArgs(val orderSn: String) : NavArgs {

    companion object {
        /**
         * Creates an instance of these args from the given [Bundle]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyLogisticsFragmentArgs {
            bundle.classLoader = ModifyLogisticsFragmentArgs::class.java.classLoader
            val orderSn: String
            // orderSn must be present and non-null: a missing key and a null value each throw
            // IllegalArgumentException with its own message, while an empty string is accepted.
            if (bundle.containsKey("orderSn")) {
                orderSn = bundle.getString("orderSn") ?:
                        throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            return ModifyLogisticsFragmentArgs(orderSn = orderSn)
        }
    }
}
