/*
 * Holds the promotion type and the single-SPU and single-SKU flags passed by navigation, and
 * rebuilds them from a Bundle in which all three keys are required.
 */
package app.promotion2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectGoodsFragmentArgs(
  val promotionType: String,
  val singleSpu: Boolean,
  val singleSku: Boolean
) : NavArgs {
  override fun toString(): String = "SelectGoodsFragmentArgs(promotionType=$promotionType, singleSpu=$singleSpu, singleSku=$singleSku)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectGoodsFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = SelectGoodsFragmentArgs::class.java.classLoader
      // promotionType must be present and non-null; otherwise IllegalArgumentException is thrown.
      val __promotionType : String?
      if (bundle.containsKey("promotionType")) {
        __promotionType = bundle.getString("promotionType")
        if (__promotionType == null) {
          throw IllegalArgumentException("Argument \"promotionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionType\" is missing and does not have an android:defaultValue")
      }
      // A Boolean cannot be null, so only a missing key throws here.
      val __singleSpu : Boolean
      if (bundle.containsKey("singleSpu")) {
        __singleSpu = bundle.getBoolean("singleSpu")
      } else {
        throw IllegalArgumentException("Required argument \"singleSpu\" is missing and does not have an android:defaultValue")
      }
      // Checked only after promotionType and singleSpu, so the first missing key decides the
      // exception message.
      val __singleSku : Boolean
      if (bundle.containsKey("singleSku")) {
        __singleSku = bundle.getBoolean("singleSku")
      } else {
        throw IllegalArgumentException("Required argument \"singleSku\" is missing and does not have an android:defaultValue")
      }
      return SelectGoodsFragmentArgs(__promotionType, __singleSpu, __singleSku)
    }
  }
}
