/*
 * Rebuilds the coupon-data screen's navigation argument from a Bundle by requiring the "e" key and
 * casting its value to a nullable coupon list entry.
 */
package app.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.CouponListEntity
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CouponDataFragmentArgs(
    val e: CouponListEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDataFragmentArgs {
            // Sets the class loader so the parcelled or serialized entry can be unmarshalled by
            // get.
            bundle.setClassLoader(CouponDataFragmentArgs::class.java.classLoader)
            // Only the key's presence is checked, so a bundle that maps "e" to null yields args
            // with a null entry.
            if (!bundle.containsKey("e")) {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CouponListEntity::class.java)
                && !Serializable::class.java.isAssignableFrom(CouponListEntity::class.java)
            ) {
                throw UnsupportedOperationException(CouponListEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val e = bundle.get("e") as CouponListEntity?
            return CouponDataFragmentArgs(e)
        }
    }
}
