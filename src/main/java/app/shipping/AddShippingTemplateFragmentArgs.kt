/*
 * Holds the two navigation arguments of a shipping template screen and rebuilds them from a
 * Bundle, where both keys must be present even though templateId itself may be null.
 */
package app.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddShippingTemplateFragmentArgs(
  public val templateId: String?,
  public val canModify: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddShippingTemplateFragmentArgs {
      bundle.setClassLoader(AddShippingTemplateFragmentArgs::class.java.classLoader)
      val __templateId : String?
      if (bundle.containsKey("templateId")) {
        // A present key with a null value still yields a null templateId; only an absent key
        // throws.
        __templateId = bundle.getString("templateId")
      } else {
        throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
      }
      val __canModify : Boolean
      if (bundle.containsKey("canModify")) {
        __canModify = bundle.getBoolean("canModify")
      } else {
        throw IllegalArgumentException("Required argument \"canModify\" is missing and does not have an android:defaultValue")
      }
      return AddShippingTemplateFragmentArgs(__templateId, __canModify)
    }
  }
}
