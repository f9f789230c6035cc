/*
 * Rebuilds the add-promoter screen's navigation arguments from a Bundle. Both the "id" and "e"
 * keys must be present, but either may hold null because both properties are nullable.
 */
package app.promoter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.PromoterDetailEntity
import java.io.Serializable

data class AddPromoterFragmentArgs(
    val id: String?,
    val e: PromoterDetailEntity?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPromoterFragmentArgs {
            // The class loader is set before any read so that the stored entity object can be
            // unmarshalled with this app's classes.
            bundle.classLoader = AddPromoterFragmentArgs::class.java.classLoader
            val promoterId: String?
            if (bundle.containsKey("id")) {
                // containsKey only proves that the key exists, so getString may still return null
                // here, and that is accepted.
                promoterId = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val promoterDetail: PromoterDetailEntity?
            if (bundle.containsKey("e")) {
                if (Parcelable::class.java.isAssignableFrom(PromoterDetailEntity::class.java) || Serializable::class.java.isAssignableFrom(PromoterDetailEntity::class.java)) {
                    promoterDetail = bundle.get("e") as PromoterDetailEntity?
                } else {
                    throw UnsupportedOperationException(PromoterDetailEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            return AddPromoterFragmentArgs(promoterId, promoterDetail)
        }
    }
}
