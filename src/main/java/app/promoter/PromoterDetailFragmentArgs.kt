/*
 * Carries the single required id argument of the promoter detail screen and rebuilds it from a
 * navigation Bundle.
 */
package app.promoter

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PromoterDetailFragmentArgs(
  public val id: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromoterDetailFragmentArgs {
      bundle.setClassLoader(PromoterDetailFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        // fromBundle throws IllegalArgumentException both when the id key is absent and when it
        // maps to null. Callers therefore get a non-null id or an exception.
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return PromoterDetailFragmentArgs(__id)
    }
  }
}
