/*
 * Holds the two string arguments of a navigation destination and rebuilds them from a Bundle,
 * rejecting the bundle when either key is absent or maps to null.
 */
package app.goods3

import android.os.Bundle
import androidx.navigation.NavArgs

public data class GoodsGroupRelatedGoodsListFragmentArgs(
    public val groupId: String,
    public val groupName: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GoodsGroupRelatedGoodsListFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels with this app's
            // classes.
            bundle.setClassLoader(GoodsGroupRelatedGoodsListFragmentArgs::class.java.classLoader)
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                // A key present with a null value is rejected the same as a missing key, which
                // keeps both properties non-null.
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            // groupId is checked first, so when both keys are missing the exception names groupId.
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }
            return GoodsGroupRelatedGoodsListFragmentArgs(__groupId, __groupName)
        }
    }
}
