/*
 * Wraps the single required navigation argument spuId. fromBundle rebuilds it from a Bundle and
 * throws IllegalArgumentException when the key is missing or holds null, so a built instance never
 * has a null spuId.
 */
package goods.price

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodsModifyStoreCountFragmentArgs(
        val spuId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsModifyStoreCountFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = GoodsModifyStoreCountFragmentArgs::class.java.classLoader
            val __spuId : String?
            if (bundle.containsKey("spuId")) {
                __spuId = bundle.getString("spuId")
                if (__spuId == null) {
                    throw IllegalArgumentException("Argument \"spuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spuId\" is missing and does not have an android:defaultValue")
            }
            return GoodsModifyStoreCountFragmentArgs(__spuId)
        }
    }
}
