/*
 * Reads the navigation argument checkedIdArray from a Bundle into a typed holder. fromBundle
 * throws IllegalArgumentException if the key is absent or maps to null, so callers must always
 * supply a non-null string array.
 */
package app.selection

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class holding an Array, equals compares the array by reference, not by contents.
 */
data class RoleLimitSelectFragmentArgs(
    val checkedIdArray: Array<String>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoleLimitSelectFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = RoleLimitSelectFragmentArgs::class.java.classLoader
            val checkedIdArray : Array<String>?
            if (bundle.containsKey("checkedIdArray")) {
                checkedIdArray = bundle.getStringArray("checkedIdArray")
                if (checkedIdArray == null) {
                    throw IllegalArgumentException("Argument \"checkedIdArray\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkedIdArray\" is missing and does not have an android:defaultValue")
            }
            return RoleLimitSelectFragmentArgs(checkedIdArray)
        }
    }
}
