package rights

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads cardId.
 */
data class IssueRightsCardArgs(
  val cardId: String
) : NavArgs {
  override fun toString(): String = "IssueRightsCardArgs(id=$cardId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueRightsCardArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = IssueRightsCardArgs::class.java.classLoader
      val __cardId : String?
      if (bundle.containsKey("id")) {
        __cardId = bundle.getString("id")
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return IssueRightsCardArgs(__cardId)
    }
  }
}
