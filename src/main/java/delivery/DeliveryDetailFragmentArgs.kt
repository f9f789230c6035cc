/*
 * Holds an order number and an optional tracking id for the delivery detail screen, and rebuilds
 * them from a navigation Bundle. It throws IllegalArgumentException when either key is missing or
 * orderSn is null.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryDetailFragmentArgs(
  val orderSn: String,
  val trackingId: String?
) : NavArgs {
  override fun toString(): String = "DeliveryDetailFragmentArgs(orderSn=$orderSn, trackingId=$trackingId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryDetailFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = DeliveryDetailFragmentArgs::class.java.classLoader
      val __orderSn : String?
      if (bundle.containsKey("orderSn")) {
        __orderSn = bundle.getString("orderSn")
        if (__orderSn == null) {
          throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
      }
      // The trackingId key must be present, but unlike orderSn its value may be null.
      val __trackingId : String?
      if (bundle.containsKey("trackingId")) {
        __trackingId = bundle.getString("trackingId")
      } else {
        throw IllegalArgumentException("Required argument \"trackingId\" is missing and does not have an android:defaultValue")
      }
      return DeliveryDetailFragmentArgs(__orderSn, __trackingId)
    }
  }
}
