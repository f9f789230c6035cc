/*
 * Rebuilds the vendor-choice screen's navigation arguments from a Bundle and requires the forLogin
 * flag to be present.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseVendorFragmentArgs(
    val forLogin: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseVendorFragmentArgs {
            bundle.classLoader = ChooseVendorFragmentArgs::class.java.classLoader
            // A missing key throws instead of defaulting, because getBoolean alone would return
            // false and hide the omission.
            if (!bundle.containsKey("forLogin")) {
                throw IllegalArgumentException("Required argument \"forLogin\" is missing and does not have an android:defaultValue")
            }
            val boolean = bundle.getBoolean("forLogin")
            return ChooseVendorFragmentArgs(boolean)
        }
    }
}
