package app.coupon

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph passes "id" (keys of the destination's arguments); the screen reads couponId.
 */
data class CouponAddArgs(
  val couponId: String
) : NavArgs {
  override fun toString(): String = "CouponAddArgs(id=$couponId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponAddArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = CouponAddArgs::class.java.classLoader
      val __couponId : String?
      if (bundle.containsKey("id")) {
        __couponId = bundle.getString("id")
        if (__couponId == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return CouponAddArgs(__couponId)
    }
  }
}
