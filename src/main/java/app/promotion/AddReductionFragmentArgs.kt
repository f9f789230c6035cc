/*
 * Rebuilds the add-reduction screen's arguments from a navigation Bundle. fromBundle requires both
 * the "id" and "fullReductionActivityType" string entries to be present and non-null, and throws
 * IllegalArgumentException otherwise, so the screen fails at once rather than running without an
 * id. The resulting object compares, hashes and prints by these two strings.
 */
package app.promotion

import android.os.Bundle
import androidx.navigation.NavArgs

class AddReductionFragmentArgs(
    val id: String,
    val fullReductionActivityType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReductionFragmentArgs {
            // The class loader is set before any value is read, so bundle contents can be unpacked
            // with this app's classes.
            bundle.classLoader = AddReductionFragmentArgs::class.java.classLoader
            val __id : String
            // A key that is present but holds null fails with a different message than a missing
            // key, which tells the two cases apart in a crash report.
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException(
                    "Argument \"id\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"id\" is missing and does not have an android:defaultValue"
                )
            }
            // Filled from the "fullReductionActivityType" key and passed as the constructor's
            // second parameter.
            val __promotionType : String
            if (bundle.containsKey("fullReductionActivityType")) {
                __promotionType = bundle.getString("fullReductionActivityType") ?: throw IllegalArgumentException(
                    "Argument \"fullReductionActivityType\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"fullReductionActivityType\" is missing and does not have an android:defaultValue"
                )
            }
            return AddReductionFragmentArgs(__id, __promotionType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddReductionFragmentArgs) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (fullReductionActivityType != other.fullReductionActivityType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier scheme over both strings, so equal id and type pairs give equal
        // hashes.
        var result = id.hashCode()
        result = 31 * result + fullReductionActivityType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddReductionFragmentArgs(" +
                "id=$id, " +
                "fullReductionActivityType=$fullReductionActivityType" +
                ")"
    }
}
