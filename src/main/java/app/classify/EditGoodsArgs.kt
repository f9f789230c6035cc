/*
 * Reads the edit-goods navigation argument from a Bundle; vendorSpuId may be null but its key must
 * be present.
 */
package app.classify

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditGoodsArgs(
        val vendorSpuId: String?
) : NavArgs {
    override fun toString(): String {
        return "EditGoodsFragmentArgs(" +
                "vendorSpuId=" + vendorSpuId +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGoodsArgs {
            bundle.setClassLoader(EditGoodsArgs::class.java.classLoader)
            val __vendorSpuId : String?
            if (bundle.containsKey("vendorSpuId")) {
                __vendorSpuId = bundle.getString("vendorSpuId")
            } else {
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            return EditGoodsArgs(__vendorSpuId)
        }
    }
}
