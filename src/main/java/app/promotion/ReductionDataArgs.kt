package app.promotion

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads activityId.
 */
data class ReductionDataArgs(
  val activityId: String
) : NavArgs {
  override fun toString(): String = "ReductionDataArgs(id=$activityId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReductionDataArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = ReductionDataArgs::class.java.classLoader
      val __activityId : String?
      if (bundle.containsKey("id")) {
        __activityId = bundle.getString("id")
        if (__activityId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ReductionDataArgs(__activityId)
    }
  }
}
