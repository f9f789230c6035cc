package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads pickerId.
 */
data class LogisticsCompanyListArgs(
  val pickerId: String
) : NavArgs {
  override fun toString(): String = "LogisticsCompanyListArgs(id=$pickerId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LogisticsCompanyListArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = LogisticsCompanyListArgs::class.java.classLoader
      val __pickerId : String?
      if (bundle.containsKey("id")) {
        __pickerId = bundle.getString("id")
        if (__pickerId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return LogisticsCompanyListArgs(__pickerId)
    }
  }
}
