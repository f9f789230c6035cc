/*
 * Carries a role's id and name as navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires both keys to hold non-null strings and throws IllegalArgumentException naming the bad
 * argument otherwise.
 */
package app.picker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args for [WorkersManageFragment]
 */
data class WorkersManageFragmentArgs(
    /**
     * 角色id
     */
    val id: String,
    /**
     * 角色name
     */
    val roleName: String
) : NavArgs {

    companion object {
        /**
         * Creates an instance of these args from the given [Bundle]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkersManageFragmentArgs {
            // The class loader is set on the bundle before any value is read, so values are read
            // with this class's loader.
            bundle.classLoader = WorkersManageFragmentArgs::class.java.classLoader
            val id: String
            // A key that is present but holds null and a key that is absent fail with different
            // messages; an empty string passes.
            if (bundle.containsKey("id")) {
                id = bundle.getString("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val roleName: String
            if (bundle.containsKey("roleName")) {
                roleName = bundle.getString("roleName") ?:
                        throw IllegalArgumentException("Argument \"roleName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"roleName\" is missing and does not have an android:defaultValue")
            }
            return WorkersManageFragmentArgs(id = id, roleName = roleName)
        }
    }
}
