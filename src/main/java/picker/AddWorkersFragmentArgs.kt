package picker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads workerId.
 */
data class AddWorkersFragmentArgs(
  val workerId: String
) : NavArgs {
  override fun toString(): String = "AddWorkersFragmentArgs(id=$workerId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddWorkersFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = AddWorkersFragmentArgs::class.java.classLoader
      val __workerId : String?
      if (bundle.containsKey("id")) {
        __workerId = bundle.getString("id")
        if (__workerId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return AddWorkersFragmentArgs(__workerId)
    }
  }
}
