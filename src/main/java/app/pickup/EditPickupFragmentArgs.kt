/*
 * Reads the edit-pickup screen's navigation arguments from a Bundle; the pickupPointId key must be
 * present, though its value may be null.
 */
package app.pickup

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPickupFragmentArgs(
    val pickupPointId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPickupFragmentArgs {
            bundle.classLoader = EditPickupFragmentArgs::class.java.classLoader
            val __pickupPointId : String?
            if (bundle.containsKey("pickupPointId")) {
                __pickupPointId = bundle.getString("pickupPointId")
            } else {
                throw IllegalArgumentException("Required argument \"pickupPointId\" is missing and does not have an android:defaultValue")
            }
            return EditPickupFragmentArgs(__pickupPointId)
        }
    }
}
