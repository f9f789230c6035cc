package groupbuy

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads groupId.
 */
data class AddGroupArgs(
  val groupId: String
) : NavArgs {
  override fun toString(): String = "AddGroupArgs(id=$groupId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddGroupArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = AddGroupArgs::class.java.classLoader
      val __groupId : String?
      if (bundle.containsKey("id")) {
        __groupId = bundle.getString("id")
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return AddGroupArgs(__groupId)
    }
  }
}
