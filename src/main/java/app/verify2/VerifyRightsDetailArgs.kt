package app.verify2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads recordId.
 */
data class VerifyRightsDetailArgs(
  val recordId: String
) : NavArgs {
  override fun toString(): String = "VerifyRightsDetailArgs(id=$recordId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyRightsDetailArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = VerifyRightsDetailArgs::class.java.classLoader
      val __recordId : String?
      if (bundle.containsKey("id")) {
        __recordId = bundle.getString("id")
        if (__recordId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return VerifyRightsDetailArgs(__recordId)
    }
  }
}
