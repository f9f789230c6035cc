/*
 * Holds the navigation arguments for a screen that takes one required mobile string, and
 * fromBundle rebuilds them from a Bundle.
 */
package app.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyMobileForModifyFragmentArgs(
  val mobile: String,
) : NavArgs{
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyMobileForModifyFragmentArgs {
      val mobile : String?
      bundle.setClassLoader(VerifyMobileForModifyFragmentArgs::class.java.classLoader)
      // A missing key and a present but null value each throw IllegalArgumentException, with
      // different messages, so a returned instance always has a non-null mobile.
      if (bundle.containsKey("mobile")) {
        mobile = bundle.getString("mobile")
        if (mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      return VerifyMobileForModifyFragmentArgs(mobile)
    }
  }

}
