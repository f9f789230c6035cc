/*
 * Rebuilds four required string arguments from a navigation Bundle into an immutable value object,
 * and fails fast when any of them is absent or null. The companion's fromBundle reads each key in
 * declaration order and builds the data class only after all four pass. The first problem it finds
 * stops parsing with an IllegalArgumentException, so later keys are never read.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds the order serial list and the receiver details as non-null strings; as a data class, two
 * instances with the same four values compare equal.
 */
data class CombineDeliveryConfirmFragmentArgs(
    val orderSnList: String,
    val receiverName: String,
    val receiverMobile: String,
    val receiverAddress: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CombineDeliveryConfirmFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(CombineDeliveryConfirmFragmentArgs::class.java.classLoader)
            val __orderSnList : String?
            if (bundle.containsKey("orderSnList")) {
                __orderSnList = bundle.getString("orderSnList")
                // A key that is present but mapped to null is rejected separately from a missing
                // key, so the message tells callers which of the two cases happened.
                if (__orderSnList == null) {
                    throw IllegalArgumentException("Argument \"orderSnList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSnList\" is missing and does not have an android:defaultValue")
            }
            val __receiverName : String?
            if (bundle.containsKey("receiverName")) {
                __receiverName = bundle.getString("receiverName")
                if (__receiverName == null) {
                    throw IllegalArgumentException("Argument \"receiverName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiverName\" is missing and does not have an android:defaultValue")
            }
            val __receiverMobile : String?
            if (bundle.containsKey("receiverMobile")) {
                __receiverMobile = bundle.getString("receiverMobile")
                if (__receiverMobile == null) {
                    throw IllegalArgumentException("Argument \"receiverMobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiverMobile\" is missing and does not have an android:defaultValue")
            }
            val __receiverAddress : String?
            if (bundle.containsKey("receiverAddress")) {
                __receiverAddress = bundle.getString("receiverAddress")
                if (__receiverAddress == null) {
                    throw IllegalArgumentException("Argument \"receiverAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiverAddress\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four reads succeeded; smart casts let the nullable locals pass
            // as non-null String.
            return CombineDeliveryConfirmFragmentArgs(__orderSnList, __receiverName, __receiverMobile,
                    __receiverAddress)
        }
    }
}
