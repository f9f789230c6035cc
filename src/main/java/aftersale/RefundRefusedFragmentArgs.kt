/*
 * Carries the two arguments for the refund-refused screen and rebuilds them from a navigation
 * Bundle. Both keys must be present, though either value may be null. Equality, hash and text form
 * are written by hand over both fields.
 */
package aftersale

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

import com.mibevo.mall.repository.entity.AfterSaleEntity

import java.io.Serializable

@StabilityInferred(parameters = 0)
data class RefundRefusedFragmentArgs(
    val e: AfterSaleEntity?,
    val appActionId: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other == null || other !is RefundRefusedFragmentArgs) return false
        if (e != other.e) return false

        if (appActionId != other.appActionId) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Null fields hash to 0 through Kotlin's nullable hashCode, so two null fields give 31 * 0
        // + 0 = 0.
        var result = e.hashCode()
        result = 31 * result + appActionId.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "RefundRefusedFragmentArgs(" +
                "e=${this.e}, " +
                "appActionId=${this.appActionId}" +
        ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundRefusedFragmentArgs {
            // The class loader is set first, so the entity stored under "e" can be rebuilt from
            // app classes.
            bundle.setClassLoader(RefundRefusedFragmentArgs::class.java.classLoader)
            val __e : AfterSaleEntity?
            if (bundle.containsKey("e")) {
                // Checked at runtime: an entity type that is neither Parcelable nor Serializable
                // makes the read fail with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                    __e = bundle.get("e") as AfterSaleEntity?
                } else {
                    throw UnsupportedOperationException(AfterSaleEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails here; a present key holding null leaves the field null.
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            val __appActionId : String?
            if (bundle.containsKey("appActionId")) {
                // A stored null string comes back as null, which the nullable field allows.
                __appActionId = bundle.getString("appActionId")
            } else {
                throw IllegalArgumentException("Required argument \"appActionId\" is missing and does not have an android:defaultValue")
            }
            return RefundRefusedFragmentArgs(__e, __appActionId)
        }
    }
}
