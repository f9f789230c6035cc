/*
 * Holds the two navigation arguments of the order manager screen and reads them from a Bundle; a
 * key missing from the bundle falls back to 0, the same as the constructor defaults.
 */
package app.order.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderManagerFragmentArgs(
    val index: Int = 0,
    val orderTabIndex: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderManagerFragmentArgs {
            // Set before any value is read from the bundle.
            bundle.classLoader = OrderManagerFragmentArgs::class.java.classLoader
            val __index : Int
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                __index = 0
            }
            val __orderTabIndex : Int
            if (bundle.containsKey("orderTabIndex")) {
                __orderTabIndex = bundle.getInt("orderTabIndex")
            } else {
                __orderTabIndex = 0
            }
            return OrderManagerFragmentArgs(__index, __orderTabIndex)
        }
    }
}
