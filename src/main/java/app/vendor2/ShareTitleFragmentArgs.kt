/*
 * Carries the one required "shareTitle" string passed to a navigation destination and rebuilds it
 * from a Bundle. fromBundle checks that the key exists before reading it. It throws
 * IllegalArgumentException when the key is missing or its value is null, so a returned instance
 * always holds a non-null title. equals, hashCode and toString compare, hash and print only that
 * title.
 */
package app.vendor2

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
class ShareTitleFragmentArgs(
    val shareTitle: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareTitleFragmentArgs) return false
        if (shareTitle != other.shareTitle) return false
        return true
    }

    override fun hashCode(): Int {
        return shareTitle.hashCode()
    }

    override fun toString(): String {
        return "SetShareTitleFragmentArgs(shareTitle=$shareTitle)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareTitleFragmentArgs {
            bundle.setClassLoader(ShareTitleFragmentArgs::class.java.classLoader)
            val __shareTitle : String?
            if (bundle.containsKey("shareTitle")) {
                __shareTitle = bundle.getString("shareTitle")
                // A present key with a null value fails here, separately from the missing-key case
                // below.
                if (__shareTitle == null) {
                    throw IllegalArgumentException("Argument \"shareTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareTitle\" is missing and does not have an android:defaultValue")
            }
            return ShareTitleFragmentArgs(__shareTitle)
        }
    }
}
