/*
 * Reads the refund serial number passed to the consult-detail screen out of a Bundle into a data
 * class.
 */
package aftersale

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConsultDetailFragmentArgs(val refundSn: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsultDetailFragmentArgs {
            bundle.setClassLoader(ConsultDetailFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so
            // refundSn is never null; an empty string is still accepted.
            if (!bundle.containsKey("refundSn")) {
                throw IllegalArgumentException("Required argument \"refundSn\" is missing and does not have an android:defaultValue")
            }
            val refundSn = bundle.getString("refundSn")
                ?: throw IllegalArgumentException("Argument \"refundSn\" is marked as non-null but was passed a null value.")
            return ConsultDetailFragmentArgs(refundSn)
        }
    }
}
