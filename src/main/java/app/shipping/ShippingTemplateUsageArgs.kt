/*
 * Carries the required templateId navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShippingTemplateUsageListFragmentArgs(val templateId: String) : NavArgs {

    override fun toString(): String {
        return "ShippingTemplateUsageListFragmentArgs(templateId=$templateId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShippingTemplateUsageListFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ShippingTemplateUsageListFragmentArgs::class.java.classLoader
            val __templateId: String
            // containsKey decides which error is thrown: a missing key and a stored null get
            // different messages.
            if (bundle.containsKey("templateId")) {
                __templateId = bundle.getString("templateId") ?: throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            return ShippingTemplateUsageListFragmentArgs(__templateId)
        }
    }
}
