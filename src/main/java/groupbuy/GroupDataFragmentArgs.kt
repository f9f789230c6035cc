/*
 * Carries one navigation argument, a possibly null GroupListEntity stored under the bundle key
 * "e", and rebuilds it from a Bundle; equality, hashing and the string form depend only on that
 * entity.
 */
package groupbuy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.GroupListEntity
import java.io.Serializable

class GroupDataFragmentArgs(
        val groupEntity: GroupListEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupDataFragmentArgs {
            // The class loader is set before reading so the bundled entity can be unmarshalled.
            bundle.classLoader = GroupDataFragmentArgs::class.java.classLoader
            // The key must be present even though its value may be null; a missing key throws
            // instead of falling back to a default.
            val group = if (bundle.containsKey("e")) {
                if (!Parcelable::class.java.isAssignableFrom(GroupListEntity::class.java) &&
                        !Serializable::class.java.isAssignableFrom(GroupListEntity::class.java)) {
                    throw UnsupportedOperationException(GroupListEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("e") as GroupListEntity?
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }

            return GroupDataFragmentArgs(group)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupDataFragmentArgs) return false
        if (groupEntity != other.groupEntity) return false
        return true
    }

    override fun hashCode(): Int {
        // A null entity hashes to 0, consistent with two null-holding args being equal.
        return groupEntity?.hashCode() ?: 0
    }

    override fun toString() = "GroupDataFragmentArgs(e=$groupEntity)"
}
