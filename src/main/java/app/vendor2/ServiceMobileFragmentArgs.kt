/*
 * Carries the one required "mobile" string passed to a navigation destination and rebuilds it from
 * a Bundle. fromBundle reads the key only after checking that it exists. It rejects both a missing
 * key and a null value with IllegalArgumentException, so every instance it returns holds a
 * non-null string. Equality, hash code and text form each depend on that single value.
 */
package app.vendor2

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
class ServiceMobileFragmentArgs(
    val mobile: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceMobileFragmentArgs) return false
        if (mobile != other.mobile) return false
        return true
    }

    override fun hashCode(): Int {
        return mobile.hashCode()
    }

    override fun toString(): String {
        return "SetServiceMobileFragmentArgs(mobile=$mobile)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceMobileFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(ServiceMobileFragmentArgs::class.java.classLoader)
            val __mobile : String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
                // A key that is present but holds null counts as an error, not as an absent
                // argument.
                if (__mobile == null) {
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            return ServiceMobileFragmentArgs(__mobile)
        }
    }
}
