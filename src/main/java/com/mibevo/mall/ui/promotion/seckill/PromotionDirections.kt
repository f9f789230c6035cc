/*
 * Builds navigation actions for the promotion screens. Each companion function wraps its arguments
 * in a private NavDirections object, and the navigation library reads that object's actionId and
 * arguments. Argument values stay in fields and are copied into a new Bundle each time arguments
 * is read. Equality and hashing follow the same fields, so two directions with equal values
 * compare equal.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.SecKillEntity
import java.io.Serializable

class PromotionDirections private constructor() {
    companion object {
        /**
         * Alias of actionToSecKillSetting; for the same entity both return equal objects.
         */
        fun actionSecKillSettingFragment(e: SecKillEntity?): NavDirections = actionToSecKillSetting(e)

        fun actionToSecKillSetting(e: SecKillEntity?): NavDirections =
                ActionToSecKillSettingFragment(e)

        /**
         * The two flags travel unchanged under the keys singleSpu and singleSku, beside
         * promotionType.
         */
        fun actionToSelectGoods(promotionType: String, singleSpu: Boolean, singleSku: Boolean): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)
    }

    private class ActionToSecKillSettingFragment(
        private val e: SecKillEntity?
    ) : NavDirections {
        override val actionId: Int = R.id.actionToSecKillSettingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is picked from the declared class, not from the runtime value. A null
                // entity therefore still takes the Parcelable or Serializable put and is stored as
                // null. If the class implements neither interface, every read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(SecKillEntity::class.java)) {
                    result.putParcelable("e", e as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SecKillEntity::class.java)) {
                    result.putSerializable("e", e as Serializable?)
                } else {
                    throw UnsupportedOperationException(SecKillEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionToSecKillSettingFragment) {
                return false
            }
            if (e != other.e) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null entity hashes to 0, which matches equals, where two nulls compare equal.
            return e?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToSecKillSettingFragment(e=$e)"
        }
    }

    private class ActionToSelectGoodsForPromotionFragment( private val promotionType: String, private val singleSpu: Boolean, private val singleSku: Boolean ) : NavDirections {
        override val actionId: Int = R.id.actionToSelectGoodsForPromotionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("promotionType", promotionType)
                result.putBoolean("singleSpu", singleSpu)
                result.putBoolean("singleSku", singleSku)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionToSelectGoodsForPromotionFragment) {
                return false
            }
            if (promotionType != other.promotionType) {
                return false
            }
            if (singleSpu != other.singleSpu) {
                return false
            }
            if (singleSku != other.singleSku) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields together with the multiplier 31. For example, type "A" (hash 65)
            // with singleSpu true and singleSku false gives 65*31+1 = 2016, then 2016*31+0 =
            // 62496.
            var result = promotionType.hashCode()
            result = 31 * result + (if (singleSpu) 1 else 0)
            result = 31 * result + (if (singleSku) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToSelectGoodsForPromotionFragment(promotionType=$promotionType, singleSpu=$singleSpu, singleSku=$singleSku)"
        }
    }
}
