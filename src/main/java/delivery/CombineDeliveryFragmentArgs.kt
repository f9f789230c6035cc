/*
 * Holds the receiver's name, mobile and address passed to the combined-delivery screen, and
 * rebuilds them from a navigation Bundle. fromBundle checks each key in turn. It throws
 * IllegalArgumentException at the first key that is absent or holds null. A valid bundle must
 * therefore carry all three as non-null strings.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All three values are non-null and have no defaults.
 */
data class CombineDeliveryFragmentArgs(
  val receiverName: String,
  val receiverMobile: String,
  val receiverAddress: String
) : NavArgs {
  override fun toString(): String = "CombineDeliveryFragmentArgs(receiverName=$receiverName, receiverMobile=$receiverMobile, receiverAddress=$receiverAddress)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CombineDeliveryFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = CombineDeliveryFragmentArgs::class.java.classLoader
      val __receiverName : String?
      if (bundle.containsKey("receiverName")) {
        __receiverName = bundle.getString("receiverName")
        // A present key with a null value is rejected just like a missing key, only with a
        // different message.
        if (__receiverName == null) {
          throw IllegalArgumentException("Argument \"receiverName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiverName\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle that has receiverName but no receiverMobile fails here, before
      // receiverAddress is read.
      val __receiverMobile : String?
      if (bundle.containsKey("receiverMobile")) {
        __receiverMobile = bundle.getString("receiverMobile")
        if (__receiverMobile == null) {
          throw IllegalArgumentException("Argument \"receiverMobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiverMobile\" is missing and does not have an android:defaultValue")
      }
      val __receiverAddress : String?
      if (bundle.containsKey("receiverAddress")) {
        __receiverAddress = bundle.getString("receiverAddress")
        if (__receiverAddress == null) {
          throw IllegalArgumentException("Argument \"receiverAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiverAddress\" is missing and does not have an android:defaultValue")
      }
      return CombineDeliveryFragmentArgs(__receiverName, __receiverMobile, __receiverAddress)
    }
  }
}
