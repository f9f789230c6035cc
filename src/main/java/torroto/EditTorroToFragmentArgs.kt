/*
 * Carries the two navigation arguments for the return-address edit screen: the current address
 * count and an optional address to edit. fromBundle rebuilds them from a Bundle, requiring both
 * keys to be present.
 */
package torroto

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.TorroToEntity
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class EditTorroToFragmentArgs(
    val currentAddressCount: Int,
    val address: TorroToEntity?
) : NavArgs {

    /**
     * Combines the fields with the usual 31 multiplier, and a null address counts as 0. For
     * example, count 3 with no address gives 31*3+0 = 93.
     */
    override fun hashCode(): Int {
        var result = currentAddressCount
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditTorroToFragmentArgs(currentAddressCount=$currentAddressCount, address=$address)"
    }

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTorroToFragmentArgs {
            // Uses this class's loader so the bundle can rebuild the TorroToEntity it holds.
            bundle.classLoader = EditTorroToFragmentArgs::class.java.classLoader
            val curAddCount: Int
            // Each argument is required and has no default, so a Bundle missing either key fails
            // here rather than producing partial args.
            if (bundle.containsKey("currentAddressCount")) {
                curAddCount = bundle.getInt("currentAddressCount")
            } else {
                throw IllegalArgumentException("Required argument \"currentAddressCount\" is missing and does not have an android:defaultValue")
            }
            val address: TorroToEntity?
            if (bundle.containsKey("address")) {
                // The entity type must be Parcelable or Serializable to come back out of a Bundle;
                // otherwise the key is rejected even when present.
                if (Parcelable::class.java.isAssignableFrom(TorroToEntity::class.java) || Serializable::class.java.isAssignableFrom(
                        TorroToEntity::class.java
                    )
                ) {
                    // The key may hold null, which yields a null address; any non-null value must
                    // already be a TorroToEntity or the cast throws.
                    address = bundle.get("address") as TorroToEntity?
                } else {
                    throw UnsupportedOperationException(TorroToEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return EditTorroToFragmentArgs(curAddCount, address)
        }
    }
}
