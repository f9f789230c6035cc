/*
 * Rebuilds the navigation arguments for the verify-rights screen from a Bundle and requires two
 * non-null strings, id and furtherType.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyRightsFragmentArgs
    (
        public val id: String,
        public val furtherType: String
    )
    : NavArgs
{
    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle):  VerifyRightsFragmentArgs
        {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = VerifyRightsFragmentArgs::class.java.getClassLoader()

            if (!bundle.containsKey("id"))
            {
                throw (IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue"))
            }

            val id : String?
            id = bundle.getString("id")


            // A key that is present but mapped to null passes the containsKey check, so this null
            // test rejects it separately.
            if (id == null)
            {
                throw (IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value."))
            }

            // furtherType is checked only after id has passed, so a bundle missing both keys
            // reports id first.
            if (!bundle.containsKey("furtherType"))
            {
                throw (IllegalArgumentException("Required argument \"furtherType\" is missing and does not have an android:defaultValue"))
            }

            val furtherType : String?
            furtherType = bundle.getString("furtherType")

            if (furtherType == null)
            {
                throw (IllegalArgumentException("Argument \"furtherType\" is marked as non-null but was passed a null value."))
            }

            return(
                VerifyRightsFragmentArgs(
                    id,
                    furtherType
                )
            )
        }
    }
}
