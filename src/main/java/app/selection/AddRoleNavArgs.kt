package app.selection

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads roleId.
 */
data class AddRoleNavArgs(
  val roleId: String
) : NavArgs {
  override fun toString(): String = "AddRoleNavArgs(id=$roleId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddRoleNavArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = AddRoleNavArgs::class.java.classLoader
      val __roleId : String?
      if (bundle.containsKey("id")) {
        __roleId = bundle.getString("id")
        if (__roleId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return AddRoleNavArgs(__roleId)
    }
  }
}
