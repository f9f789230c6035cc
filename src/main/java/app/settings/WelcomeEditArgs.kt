/*
 * Reads the welcome text for the edit screen from a navigation Bundle under key "content",
 * rejecting a missing key or a null value.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeEditArgs(val content:String) : NavArgs {

    override fun toString(): String = "EditWelcomeFragmentArgs(content=$content)"

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeEditArgs {
            bundle.classLoader = WelcomeEditArgs::class.java.classLoader
            val __content : String?
            if (bundle.containsKey("content")) {
                // getString gives null both for a stored null and for a value that is not a
                // String.
                __content = bundle.getString("content")
                // Unlike the entity args, a null value here throws, so content is never null.
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return WelcomeEditArgs(__content)
        }
    }
}
