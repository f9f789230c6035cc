/*
 * Holds the navigation arguments id and name and rebuilds them from a Bundle; both keys are
 * required and must be non-null strings.
 */
package app.label

import android.os.Bundle
import androidx.navigation.NavArgs

data class LabelUsageArgs(
  val id: String,
  val name: String
) : NavArgs {
  override fun toString(): String = "LabelUsageArgs(id=$id, name=$name)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LabelUsageArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = LabelUsageArgs::class.java.classLoader
      // A missing key and a stored null both throw IllegalArgumentException, each with its own
      // message.
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      // The same checks as for id, run only after id has passed, so a bundle missing both reports
      // id.
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return LabelUsageArgs(__id, __name)
    }
  }
}
