/*
 * Reads the quick-reply entity handed to the edit screen from a navigation Bundle under key "e".
 * The key is required, but its value may be null.
 */
package app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.QuickReplyEntity
import java.io.Serializable

data class QuickReplyEditArgs(val entity: QuickReplyEntity?) : NavArgs {

    override fun toString(): String = "EditQuickReplyFragmentArgs(e=$entity)"

    @SuppressWarnings("unchecked")
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickReplyEditArgs {
            // Sets the loader before reading, so unparceling can resolve QuickReplyEntity.
            bundle.classLoader = QuickReplyEditArgs::class.java.classLoader
            val __entity : QuickReplyEntity?
            if (bundle.containsKey("e")) {
                // The test is on the entity class, not the value, so every call takes the same
                // branch.
                if (Parcelable::class.java.isAssignableFrom(QuickReplyEntity::class.java) || Serializable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
                    __entity = bundle.get("e") as QuickReplyEntity?
                } else {
                    throw UnsupportedOperationException(QuickReplyEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            return QuickReplyEditArgs(__entity)
        }
    }
}
