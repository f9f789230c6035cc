/*
 * Rebuilds this fragment's one required argument from a navigation Bundle. It throws
 * IllegalArgumentException when the key is absent or holds null, so a returned instance always has
 * a non-null vendorSpuId.
 */
package goods.price

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodsModifyPriceFragmentArgs(
        val vendorSpuId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsModifyPriceFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(GoodsModifyPriceFragmentArgs::class.java.classLoader)
            val __vendorSpuId : String?
            if (bundle.containsKey("vendorSpuId")) {
                __vendorSpuId = bundle.getString("vendorSpuId")
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
                if (__vendorSpuId == null) {
                    throw IllegalArgumentException("Argument \"vendorSpuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            return GoodsModifyPriceFragmentArgs(__vendorSpuId)
        }
    }
}
