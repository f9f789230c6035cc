/*
 * Reads the usual-question entity handed to the edit screen from a navigation Bundle under key
 * "e". The key must exist, though its value may be null.
 */
package app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.UsualQuestionEntity
import java.io.Serializable

data class UsualQuestionEditArgs(val entity: UsualQuestionEntity?) : NavArgs {

    override fun toString(): String = "EditUsualQuestionFragmentArgs(e=$entity)"

    @SuppressWarnings("unchecked")
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsualQuestionEditArgs {
            // Sets the loader before reading, so unparceling can resolve UsualQuestionEntity.
            bundle.classLoader = UsualQuestionEditArgs::class.java.classLoader
            val __entity : UsualQuestionEntity?
            if (bundle.containsKey("e")) {
                // This depends only on UsualQuestionEntity's type, so the outcome is identical for
                // every bundle.
                if (Parcelable::class.java.isAssignableFrom(UsualQuestionEntity::class.java) || Serializable::class.java.isAssignableFrom(UsualQuestionEntity::class.java)) {
                    __entity = bundle.get("e") as UsualQuestionEntity?
                } else {
                    throw UnsupportedOperationException(UsualQuestionEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            return UsualQuestionEditArgs(__entity)
        }
    }
}
