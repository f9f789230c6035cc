/*
 * Builds navigation arguments from a Bundle, requiring a non-null "buyerId" string.
 */
package app.buyer.label

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsableIntegralFragmentArgs(val buyerId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsableIntegralFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = UsableIntegralFragmentArgs::class.java.classLoader
            if (bundle.containsKey("buyerId")) {
                val buyerId: String?
                buyerId = bundle.getString("buyerId")
                // A key that is present but mapped to null fails here. A bundle with buyerId "42"
                // yields args holding "42".
                return if (buyerId == null) {
                    throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
                } else {
                    UsableIntegralFragmentArgs(buyerId)
                }
            } else {
                // A missing key throws, because the argument has no default value.
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
