package rights

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads rightsCardId.
 */
data class RightsCardDetailArgs(
  val rightsCardId: String
) : NavArgs {
  override fun toString(): String = "RightsCardDetailArgs(id=$rightsCardId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RightsCardDetailArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = RightsCardDetailArgs::class.java.classLoader
      val __rightsCardId : String?
      if (bundle.containsKey("id")) {
        __rightsCardId = bundle.getString("id")
        if (__rightsCardId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return RightsCardDetailArgs(__rightsCardId)
    }
  }
}
