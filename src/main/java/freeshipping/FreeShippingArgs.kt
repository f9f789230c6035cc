/*
 * Reads the free-shipping screen's "id" argument from a navigation bundle; the key must exist but
 * its value may be null.
 */
package freeshipping

import android.os.Bundle
import androidx.navigation.NavArgs

data class FreeShippingArgs(
  val id: String?
) : NavArgs {
  override fun toString(): String = "FreeShippingArgs(id=$id)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FreeShippingArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = FreeShippingArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        // A present key holding null yields a null id instead of failing.
        __id = bundle.getString("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return FreeShippingArgs(__id)
    }
  }
}
