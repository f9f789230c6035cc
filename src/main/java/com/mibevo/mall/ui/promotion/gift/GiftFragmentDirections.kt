/*
 * Builds navigation requests for the gift screens. Each NavDirections class pairs a fixed action
 * id with a Bundle of its arguments. The outer class cannot be instantiated; callers use the
 * companion factories.
 */
package com.mibevo.mall.ui.promotion.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GiftEntity
import java.io.Serializable

class GiftFragmentDirections private constructor() {
  data class ActionToGiftDataFragment(
    private val e: GiftEntity
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_giftDataFragment

    /**
     * A new Bundle is built on each read. Parcelable is checked before Serializable, so a type
     * implementing both is stored as Parcelable under key "e". If it implements neither,
     * UnsupportedOperationException is thrown when arguments are read, not when the action is
     * created.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GiftEntity::class.java)) {
        result.putParcelable("e", this.e as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GiftEntity::class.java)) {
        result.putSerializable("e", this.e as Serializable)
      } else {
        throw UnsupportedOperationException(GiftEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionToGraphEditPromotionGift(
    private val id: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.edit_promotion_gift

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null id is stored as null under "id".
      result.putString("id", this.id)
      return result
    }
  }

  companion object {
    fun toGiftDataFragment(e: GiftEntity): NavDirections =
        ActionToGiftDataFragment(e)

    fun toGraphEditPromotionGift(id: String?): NavDirections = ActionToGraphEditPromotionGift(id)

    /**
     * Same action as toGraphEditPromotionGift under another name.
     */
    fun actionToAddGift(id: String?): NavDirections = toGraphEditPromotionGift(id)

    /**
     * Same action as toGiftDataFragment under another name.
     */
    fun actions(e: GiftEntity): NavDirections = toGiftDataFragment(e)
  }
}
