/*
 * Carries the order detail screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle requires orderSn and defaults fromScan to false. Equality and hashing cover both
 * fields, so two instances built from equal values compare equal.
 */
package app.order.dialog

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public class OrderDetailFragmentArgs(
    public val orderSn: String,
    public val fromScan: Boolean,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailFragmentArgs) return false
        if (orderSn != other.orderSn) return false
        if (fromScan != other.fromScan) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderSn.hashCode()
        // Folds the boolean in as 1 or 0; for example, orderSn hash h and fromScan true give 31 *
        // h + 1.
        result = 31 * result + (if (fromScan) 1 else 0)
        return result
    }

    override fun toString(): String =
        "OrderDetailFragmentArgs(orderSn=$orderSn, fromScan=$fromScan)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            val __orderSn : String?
            if (bundle.containsKey("orderSn")) {
                __orderSn = bundle.getString("orderSn")
                // A key that is present but holds null is rejected separately from a key that is
                // absent.
                if (__orderSn == null) {
                    throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            val __fromScan : Boolean
            if (bundle.containsKey("fromScan")) {
                __fromScan = bundle.getBoolean("fromScan")
            } else {
                // An absent fromScan is not an error; it falls back to false.
                __fromScan = false
            }
            return OrderDetailFragmentArgs(__orderSn, __fromScan)
        }
    }
}
