/*
 * Carries the one required string array "addressInfo" for a navigation destination and rebuilds it
 * from a Bundle. fromBundle throws IllegalArgumentException when the key is missing or maps to
 * null. equals and hashCode use the array's contents rather than its identity, and toString prints
 * the elements, so two instances built from separate arrays with the same strings behave as equal
 * keys.
 */
package app.vendor2

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
class VendorAddressFragmentArgs(
    val addressInfo: Array<String>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VendorAddressFragmentArgs) return false
        // Arrays compared with != match only when they are the same object, so a content check is
        // used; e.g. two separate arrayOf("a", "b") count as equal here.
        if (!addressInfo.contentEquals(other.addressInfo)) return false
        return true
    }

    override fun hashCode(): Int {
        // Must stay content-based to agree with equals; equal arrays give the same hash.
        var result = addressInfo.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SetVendorAddressFragmentArgs(addressInfo=${addressInfo.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VendorAddressFragmentArgs {
            bundle.setClassLoader(VendorAddressFragmentArgs::class.java.classLoader)
            val __addressInfo : Array<String>?
            if (bundle.containsKey("addressInfo")) {
                // getStringArray returns null for a null value, which the check below turns into
                // an exception.
                __addressInfo = bundle.getStringArray("addressInfo")
                if (__addressInfo == null) {
                    throw IllegalArgumentException("Argument \"addressInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressInfo\" is missing and does not have an android:defaultValue")
            }
            return VendorAddressFragmentArgs(__addressInfo)
        }
    }
}
