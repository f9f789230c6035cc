/*
 * Builds the navigation actions that leave the coupon screen: one carries a coupon entity under
 * the key "e", the other an id string under the key "id". Callers go through the companion
 * factories, and each read of arguments builds a fresh Bundle for the navigation library.
 */
package com.mibevo.mall.ui.promotion.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.CouponListEntity
import java.io.Serializable

class CouponFragmentDirections2 private constructor() {
    data class ActionToCouponData(val entity: CouponListEntity?) : NavDirections {
        override val actionId: Int get() = R.id.action_couponFragment_to_couponDataFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch depends only on the declared class, never on the value, so a null entity
            // is still stored under "e" as null; if the class were neither Parcelable nor
            // Serializable, reading arguments would throw instead.
            if (Parcelable::class.java.isAssignableFrom(CouponListEntity::class.java)) {
                result.putParcelable("e", this.entity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CouponListEntity::class.java)) {
                result.putSerializable("e", this.entity as Serializable?)
            } else {
                throw UnsupportedOperationException(CouponListEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ActionToCouponDataFragment(e=$entity)"
    }

    data class ActionToAddCoupon(val id: String) : NavDirections {
        override val actionId: Int get() = R.id.action_graphCouponList_to_addCouponFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun toString(): String = "ActionToGraphAddCoupon(id=$id)"
    }

    companion object {
        fun toCouponData(entity: CouponListEntity?): NavDirections = ActionToCouponData(entity)

        fun toAddCoupon(id: String): NavDirections = ActionToAddCoupon(id)

        /**
         * Editing uses the same action and the same "id" argument as adding.
         */
        fun toEditCoupon(id: String): NavDirections = toAddCoupon(id)
    }
}
