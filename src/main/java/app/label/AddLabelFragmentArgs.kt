/*
 * Wraps the nullable label id handed to the add-label screen, and compares instances by that id
 * alone. fromBundle reads the id from the "id" key, and a null id hashes to 0 so that equals and
 * hashCode stay consistent.
 */
package app.label

import android.os.Bundle
import androidx.navigation.NavArgs

class AddLabelFragmentArgs(val labelId: String?) :
    NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddLabelFragmentArgs) return false
        if (labelId != other.labelId) return false
        return true
    }

    override fun hashCode(): Int {
        return labelId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddLabelFragmentArgs(id=" + labelId + ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLabelFragmentArgs {
            bundle.classLoader = AddLabelFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return AddLabelFragmentArgs(bundle.getString("id"))
        }
    }
}
