/*
 * Carries the two arguments for the receive-goods screen and rebuilds them from a navigation
 * Bundle. Both keys must be present, but either value may be null. Equality, hash and text form
 * are written out by hand and cover both fields.
 */
package aftersale

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

import com.mibevo.mall.repository.entity.AfterSaleEntity

import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ReceiveGoodsFragmentArgs(
    val e: AfterSaleEntity?,
    val appActionId: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other == null || other !is ReceiveGoodsFragmentArgs) return false
        if (e != other.e) return false

        if (appActionId != other.appActionId) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Kotlin's nullable hashCode gives 0 for null, so with both fields null the result is 31 *
        // 0 + 0 = 0.
        var result = e.hashCode()
        result = 31 * result + appActionId.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "ReceiveGoodsFragmentArgs(" +
                "e=${this.e}, " +
                "appActionId=${this.appActionId}" +
        ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiveGoodsFragmentArgs {
            // Sets the class loader before reading, so the stored AfterSaleEntity can be rebuilt
            // with the app's classes.
            bundle.setClassLoader(ReceiveGoodsFragmentArgs::class.java.classLoader)
            val __e : AfterSaleEntity?
            if (bundle.containsKey("e")) {
                // A runtime check: if the entity type is neither Parcelable nor Serializable, the
                // read is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                    __e = bundle.get("e") as AfterSaleEntity?
                } else {
                    throw UnsupportedOperationException(AfterSaleEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails; a key that is present but holds null gives a null
                // field.
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            val __appActionId : String?
            if (bundle.containsKey("appActionId")) {
                // getString yields null when the stored value is null, which the nullable field
                // accepts.
                __appActionId = bundle.getString("appActionId")
            } else {
                throw IllegalArgumentException("Required argument \"appActionId\" is missing and does not have an android:defaultValue")
            }
            return ReceiveGoodsFragmentArgs(__e, __appActionId)
        }
    }
}
