/*
 * Rebuilds the conversation screen's single required buyerId argument from a navigation Bundle,
 * rejecting bundles where the key is absent or maps to null, so callers always receive a
 * ConversationArgs with a non-null buyerId.
 */
package app.message

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConversationArgs(
    val buyerId: String
) : NavArgs {
    override fun toString(): String = "ConversationFragmentArgs(buyerId=$buyerId)"

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationArgs {
            // Set before reading so that the bundle unparcels its values with this class's loader.
            bundle.classLoader = ConversationArgs::class.java.classLoader
            val __buyerId : String?
            if (bundle.containsKey("buyerId")) {
                __buyerId = bundle.getString("buyerId")
                if (__buyerId == null) {
                    throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
            return ConversationArgs(__buyerId)
        }
    }
}
