/*
 * Rebuilds the agree-refund screen's navigation argument from a Bundle by reading the after-sale
 * entity stored under the key "e".
 */
package aftersale

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.AfterSaleEntity
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AgreeRefundFragmentArgs(val e: AfterSaleEntity?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreeRefundFragmentArgs {
            // The class loader is set first so the bundle can unmarshal the AfterSaleEntity value
            // using this app's classes.
            bundle.setClassLoader(AgreeRefundFragmentArgs::class.java.classLoader)
            // The key must be present, but its value may be null, which yields args holding a null
            // entity.
            if (!bundle.containsKey("e")) {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java) &&
                !Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)
            ) {
                throw UnsupportedOperationException(
                    AfterSaleEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val entity = bundle.get("e") as AfterSaleEntity?
            return AgreeRefundFragmentArgs(entity)
        }
    }
}
