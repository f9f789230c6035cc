/*
 * Holds the gift id passed to the add-gift screen; fromBundle throws IllegalArgumentException only
 * when the "id" key is absent, while a null stored under it is accepted.
 */
package app.gift

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class AddGiftFragmentArgs(
    val id: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGiftFragmentArgs {
            bundle.classLoader = AddGiftFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return AddGiftFragmentArgs(__id)
        }
    }
}
