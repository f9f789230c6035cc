/*
 * Carries the after-sale detail screen's single navigation argument and rebuilds it from a Bundle,
 * failing fast when the refund number is absent.
 */
package aftersale

import android.os.Bundle
import androidx.navigation.NavArgs

data class AfterSaleDetailArgs(
        val refundSn: String
) : NavArgs {
    override fun toString(): String {
        return "AfterSaleDetailFragmentArgs(refundSn=$refundSn)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AfterSaleDetailArgs {
            bundle.classLoader = AfterSaleDetailArgs::class.java.classLoader
            val refundSnValue : String?
            if (bundle.containsKey("refundSn")) {
                refundSnValue = bundle.getString("refundSn")
                if (refundSnValue == null) {
                    throw IllegalArgumentException("Argument \"refundSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a stored null both throw IllegalArgumentException, so any
                // instance returned here holds a non-null refundSn.
                throw IllegalArgumentException("Required argument \"refundSn\" is missing and does not have an android:defaultValue")
            }
            return AfterSaleDetailArgs(refundSnValue)
        }
    }
}
