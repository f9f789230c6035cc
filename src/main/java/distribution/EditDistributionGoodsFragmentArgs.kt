/*
 * Carries the required spuId navigation argument for the edit distribution goods screen and
 * rebuilds it from a Bundle.
 */
package distribution

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditDistributionGoodsFragmentArgs(
    val spuId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDistributionGoodsFragmentArgs {
            bundle.setClassLoader(EditDistributionGoodsFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null both end in IllegalArgumentException, so a
            // returned instance always has a non-null spuId.
            val spuId : String?
            if (bundle.containsKey("spuId")) {
                spuId = bundle.getString("spuId")
                if (spuId == null) {
                    throw IllegalArgumentException("Argument \"spuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spuId\" is missing and does not have an android:defaultValue")
            }
            return EditDistributionGoodsFragmentArgs(spuId)
        }
    }
}
