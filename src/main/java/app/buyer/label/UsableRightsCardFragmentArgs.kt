/*
 * Builds the usable rights card screen's arguments from a Bundle that must hold a non-null
 * "buyerId" string. A missing key and a key mapped to null each throw IllegalArgumentException
 * with its own message, so no default buyer id exists.
 */
package app.buyer.label

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsableRightsCardFragmentArgs(
  val buyerId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsableRightsCardFragmentArgs {
      bundle.classLoader = UsableRightsCardFragmentArgs::class.java.classLoader
      val __buyerId : String?
      if (bundle.containsKey("buyerId")) {
        __buyerId = bundle.getString("buyerId")
        if (__buyerId == null) {
          throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
      }
      return UsableRightsCardFragmentArgs(__buyerId)
    }
  }
}
