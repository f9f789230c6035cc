/*
 * Carries the one required "vendorName" string passed to a navigation destination and rebuilds it
 * from a Bundle. fromBundle checks for the key first. It throws IllegalArgumentException both when
 * the key is absent and when it maps to null, so a returned instance always has a non-null name.
 * equals, hashCode and toString rest on that name alone.
 */
package app.vendor2

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
class VendorNameFragmentArgs(
    val vendorName: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VendorNameFragmentArgs) return false
        if (vendorName != other.vendorName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vendorName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetVendorNameFragmentArgs(vendorName=$vendorName)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VendorNameFragmentArgs {
            // Gives the bundle this class's loader before the value is read.
            bundle.setClassLoader(VendorNameFragmentArgs::class.java.classLoader)
            val __vendorName : String?
            if (bundle.containsKey("vendorName")) {
                __vendorName = bundle.getString("vendorName")
                // A present key with a null value is rejected, not treated as absent.
                if (__vendorName == null) {
                    throw IllegalArgumentException("Argument \"vendorName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vendorName\" is missing and does not have an android:defaultValue")
            }
            return VendorNameFragmentArgs(__vendorName)
        }
    }
}
