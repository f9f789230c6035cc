/*
 * Rebuilds the verify order detail screen's three navigation arguments from a Bundle. It fails
 * with IllegalArgumentException when any key is absent or a string argument is null.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyOrderDetailFragmentArgs(val id: String, val furtherType: String, val isVerify: Boolean) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOrderDetailFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = VerifyOrderDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("furtherType")) {
                throw IllegalArgumentException("Required argument \"furtherType\" is missing and does not have an android:defaultValue")
            }
            val furtherType = bundle.getString("furtherType") ?: throw IllegalArgumentException("Argument \"furtherType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("isVerify")) {
                throw IllegalArgumentException("Required argument \"isVerify\" is missing and does not have an android:defaultValue")
            }
            // getBoolean cannot tell a stored false from a missing key, so the containsKey check
            // above is what makes isVerify required.
            val isVerify = bundle.getBoolean("isVerify")
            return VerifyOrderDetailFragmentArgs(id, furtherType, isVerify)
        }
    }
}
