/*
 * Rebuilds the navigation arguments for the customer detail screen from a Bundle. It needs a
 * non-null buyerId string and throws IllegalArgumentException otherwise.
 */
package app.buyer.label

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CustomerDetailFragmentArgs(val buyerId :String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerDetailFragmentArgs {
            bundle.classLoader = CustomerDetailFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected by separate checks, each with
            // its own message.
            if (!bundle.containsKey("buyerId")) {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }

            val buyerId = bundle.getString("buyerId") ?: throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
            return CustomerDetailFragmentArgs(buyerId)

        }
    }
}
