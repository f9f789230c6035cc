/*
 * Rebuilds the cancel-account screen's single navigation argument, code, from a Bundle. fromBundle
 * throws IllegalArgumentException when the key is absent or maps to null, so a built instance
 * always holds a non-null string.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelAccountArgs(
  val code: String
) : NavArgs {
  override fun toString(): String = "CancelAccountArgs(code=$code)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelAccountArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = CancelAccountArgs::class.java.classLoader
      val __code : String?
      if (bundle.containsKey("code")) {
        // A key that is present can still hold null, hence the separate check below.
        __code = bundle.getString("code")
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return CancelAccountArgs(__code)
    }
  }
}
