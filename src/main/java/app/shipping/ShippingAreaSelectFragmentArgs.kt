/*
 * Reads the two required string-array arguments of the area selection screen from a navigation
 * Bundle and wraps them in a value object. fromBundle fails fast with IllegalArgumentException
 * rather than returning a partial result.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShippingAreaSelectFragmentArgs(
    val checkedAreaIdArray: Array<String>,
    val deletedAreaIdArray: Array<String>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShippingAreaSelectFragmentArgs {

            // Set before any value is read, so that unparceling uses this class's loader.
            bundle.classLoader = ShippingAreaSelectFragmentArgs::class.java.classLoader
            val __checkedAreaIdArray : Array<String>?
            if (bundle.containsKey("checkedAreaIdArray")) {
                __checkedAreaIdArray = bundle.getStringArray("checkedAreaIdArray")
                // A key that is present but holds null is rejected the same way as a missing key,
                // so both properties are always non-null.
                if (__checkedAreaIdArray == null) {
                    throw IllegalArgumentException("Argument \"checkedAreaIdArray\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkedAreaIdArray\" is missing and does not have an android:defaultValue")
            }
            val __deletedAreaIdArray : Array<String>?
            if (bundle.containsKey("deletedAreaIdArray")) {
                __deletedAreaIdArray = bundle.getStringArray("deletedAreaIdArray")
                if (__deletedAreaIdArray == null) {
                    throw IllegalArgumentException("Argument \"deletedAreaIdArray\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deletedAreaIdArray\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both keys hold non-null arrays. An empty array is accepted as it
            // is.
            return ShippingAreaSelectFragmentArgs(__checkedAreaIdArray, __deletedAreaIdArray)
        }
    }
}
