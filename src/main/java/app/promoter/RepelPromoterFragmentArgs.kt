/*
 * Rebuilds the repel-promoter screen's navigation arguments from a Bundle, where both id and
 * mobile are required and must be non-null.
 */
package app.promoter

import android.os.Bundle
import androidx.navigation.NavArgs

data class RepelPromoterFragmentArgs(
    val id: String,
    val mobile: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepelPromoterFragmentArgs {
            bundle.classLoader = RepelPromoterFragmentArgs::class.java.classLoader
            val promoterId: String
            // A missing key and a key stored with a null value fail with different
            // IllegalArgumentException messages, so the message shows which of the two cases
            // happened.
            if (bundle.containsKey("id")) {
                promoterId = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val mobile: String
            if (bundle.containsKey("mobile")) {
                mobile = bundle.getString("mobile") ?: throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            return RepelPromoterFragmentArgs(promoterId, mobile)
        }
    }
}
