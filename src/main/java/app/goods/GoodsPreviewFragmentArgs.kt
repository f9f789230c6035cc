/*
 * Holds the three navigation arguments for the goods preview screen and rebuilds them from a
 * Bundle, requiring each key to be present.
 */
package app.goods

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GoodsPreviewFragmentArgs(
    val vendorSpuId: String?,
    val vendorSkuId: String?,
    val goodsName: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsPreviewFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = GoodsPreviewFragmentArgs::class.java.classLoader
            // Each key must be present, but its value may be null
            if (!bundle.containsKey("vendorSpuId")) {
                // A missing key makes fromBundle throw IllegalArgumentException rather than return
                // a partly filled object.
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            // getString returns null both for a stored null and for a value under this key that is
            // not a String.
            val vendorSpuId = bundle.getString("vendorSpuId")
            if (!bundle.containsKey("vendorSkuId")) {
                throw IllegalArgumentException("Required argument \"vendorSkuId\" is missing and does not have an android:defaultValue")
            }
            val vendorSkuId = bundle.getString("vendorSkuId")
            if (!bundle.containsKey("goodsName")) {
                throw IllegalArgumentException("Required argument \"goodsName\" is missing and does not have an android:defaultValue")
            }
            val goodsName = bundle.getString("goodsName")
            return GoodsPreviewFragmentArgs(
                vendorSpuId,
                vendorSkuId,
                goodsName
            )
        }
    }
}
