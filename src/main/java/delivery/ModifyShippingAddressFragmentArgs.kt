/*
 * Turns a navigation Bundle into its one required orderSn argument, and throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModifyShippingAddressFragmentArgs(
    val orderSn: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyShippingAddressFragmentArgs {
            bundle.setClassLoader(ModifyShippingAddressFragmentArgs::class.java.classLoader)
            val __orderSn : String?
            if (bundle.containsKey("orderSn")) {
                __orderSn = bundle.getString("orderSn")
                // Null and missing keys get different messages; both abort before an args object
                // exists.
                if (__orderSn == null) {
                    throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            // The smart cast makes the checked local a non-null String here.
            return ModifyShippingAddressFragmentArgs(__orderSn)
        }
    }
}
