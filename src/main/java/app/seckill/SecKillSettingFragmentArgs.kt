/*
 * Rebuilds the settings screen's navigation argument from a Bundle. fromBundle checks that key "e"
 * exists and that SecKillEntity is Parcelable or Serializable, then reads the value, which may be
 * null, into the data class.
 */
package app.seckill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.SecKillEntity
import java.io.Serializable

data class SecKillSettingFragmentArgs(
    val e: SecKillEntity?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecKillSettingFragmentArgs {
            // The class loader is set before reading so that a custom Parcelable entity can be
            // unmarshalled.
            bundle.classLoader = SecKillSettingFragmentArgs::class.java.classLoader
            // Only a missing key throws here; a key that is present but holds null is accepted.
            if (!bundle.containsKey("e")) {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SecKillEntity::class.java) && !Serializable::class.java.isAssignableFrom(
                    SecKillEntity::class.java
                )
            ) {
                throw UnsupportedOperationException(SecKillEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val e = bundle.get("e") as SecKillEntity?
                return SecKillSettingFragmentArgs(e)
            }
        }
    }
}
