/*
 * Rebuilds the three navigation arguments from a Bundle, checking keys in declaration order so the
 * first missing one is the one reported. A missing key, or a null string for either id, raises
 * IllegalArgumentException.
 */
package app.goods4

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodsSharePosterFragmentArgs(
    val vendorSpuId: String,
    val vendorSkuId: String,
    val forMiniProgram: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsSharePosterFragmentArgs {
            // Sets the class loader so the bundle can unparcel its contents with the app's loader.
            bundle.classLoader = GoodsSharePosterFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("vendorSpuId")) {
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            val vendorSpuId = bundle.getString("vendorSpuId")
                ?: throw IllegalArgumentException("Argument \"vendorSpuId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("vendorSkuId")) {
                throw IllegalArgumentException("Required argument \"vendorSkuId\" is missing and does not have an android:defaultValue")
            }
            val vendorSkuId = bundle.getString("vendorSkuId")
                ?: throw IllegalArgumentException("Argument \"vendorSkuId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("forMiniProgram")) {
                throw IllegalArgumentException("Required argument \"forMiniProgram\" is missing and does not have an android:defaultValue")
            }
            // Key presence is checked above, so false here means a stored false, or a value of
            // another type, which getBoolean reads as false.
            val forMiniProgram = bundle.getBoolean("forMiniProgram")

            return GoodsSharePosterFragmentArgs(vendorSpuId, vendorSkuId, forMiniProgram)
        }
    }
}
