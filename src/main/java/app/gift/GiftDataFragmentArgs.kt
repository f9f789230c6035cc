/*
 * Rebuilds this screen's single argument, a required non-null GiftEntity under key "e", from a
 * Bundle. fromBundle first checks by reflection that GiftEntity is Parcelable or Serializable. If
 * it is neither, it throws UnsupportedOperationException. If it is, it reads the value with
 * Bundle.get and casts it. A missing key or a stored null throws IllegalArgumentException.
 */
package app.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.GiftEntity
import java.io.Serializable
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class GiftDataFragmentArgs(
    val e: GiftEntity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftDataFragmentArgs {
            bundle.classLoader = GiftDataFragmentArgs::class.java.classLoader
            val __e :  GiftEntity?
            if (bundle.containsKey("e")) {
                if (Parcelable::class.java.isAssignableFrom(GiftEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(GiftEntity::class.java)) {
                    // Bundle.get returns whatever was stored, so a value of another type makes
                    // this cast throw ClassCastException.
                    __e = bundle.get("e") as GiftEntity?
                } else {
                    throw UnsupportedOperationException(GiftEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__e == null) {
                    throw IllegalArgumentException("Argument \"e\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            return GiftDataFragmentArgs(__e)
        }
    }
}
