/*
 * Holds the preview screen's navigation arguments and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when a required entry is missing.
 */
package distribution

import android.os.Bundle
import androidx.navigation.NavArgs

data class DistributionGoodsPreviewFragmentArgs(
  val spuId: String,
  val vendorSpuId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DistributionGoodsPreviewFragmentArgs {
      bundle.classLoader = DistributionGoodsPreviewFragmentArgs::class.java.classLoader
      val __spuId : String?
      if (bundle.containsKey("spuId")) {
        __spuId = bundle.getString("spuId")
        if (__spuId == null) {
          throw IllegalArgumentException("Argument \"spuId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spuId\" is missing and does not have an android:defaultValue")
      }
      val __vendorSpuId : String?
      if (bundle.containsKey("vendorSpuId")) {
        __vendorSpuId = bundle.getString("vendorSpuId")
      } else {
        throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
      }
      return DistributionGoodsPreviewFragmentArgs(spuId = __spuId, vendorSpuId = __vendorSpuId)
    }
  }
}
