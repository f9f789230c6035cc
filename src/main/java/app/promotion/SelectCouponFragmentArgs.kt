/*
 * Rebuilds the coupon-selection screen's arguments from a Bundle that holds a parcelable array of
 * already chosen coupons. fromBundle turns that array into a typed array and throws
 * IllegalArgumentException if the key is missing or holds null. toString prints the array's
 * contents rather than its identity.
 */
package app.promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.CouponListEntity
import java.util.Arrays

class SelectCouponFragmentArgs(
    val selectedCouponList: Array<CouponListEntity>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCouponFragmentArgs {
            bundle.classLoader = SelectCouponFragmentArgs::class.java.classLoader
            val __goodsList : Array<CouponListEntity>?
            if (bundle.containsKey("selectedCouponList")) {
                // getParcelableArray returns Parcelable elements, so each one is cast into a new
                // list, which is then turned into a typed array. An element of any other type
                // makes the cast throw ClassCastException.
                __goodsList = bundle.getParcelableArray("selectedCouponList")?.mapTo(mutableListOf()) {
                    it as CouponListEntity
                }?.toTypedArray()
                // Null here means the key was present but held null, because a present non-null
                // array always maps to a non-null result.
                if (__goodsList == null) {
                    throw IllegalArgumentException(
                        "Argument \"selectedCouponList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"selectedCouponList\" is missing and does not have an android:defaultValue")
            }
            return SelectCouponFragmentArgs(__goodsList)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectCouponFragmentArgs) {
            return false
        }
        if (selectedCouponList != other.selectedCouponList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes by the elements, so arrays holding equal coupons in the same order give the same
        // hash.
        return Arrays.hashCode(selectedCouponList)
    }

    override fun toString(): String {
        return "SelectCouponFragmentArgs(" +
                "selectedCouponList=${selectedCouponList.contentToString()}" +
                ")"
    }
}
