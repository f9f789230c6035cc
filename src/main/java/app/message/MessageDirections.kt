/*
 * Builds navigation actions for editing a quick reply and for picking goods in a conversation.
 * Callers go through the companion factories, since the class itself cannot be instantiated, and
 * each action packs its argument into a fresh Bundle every time arguments is read.
 */
package app.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.QuickReplyEntity
import java.io.Serializable

class MessageDirections private constructor() {
    private data class EditQuickReplyAction(
        val entity: QuickReplyEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.edit_quick_reply

        override val arguments: Bundle get() {
            val result = Bundle()
            // Chooses how to store the entity by checking at runtime whether its class is
            // Parcelable or Serializable; a null entity is stored as null under key e.
            if (Parcelable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
                result.putParcelable("e", this.entity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
                result.putSerializable("e", this.entity as Serializable?)
            } else {
                // Reached only when the entity class implements neither interface, so the failure
                // comes when arguments are read, not when the action is created.
                throw UnsupportedOperationException(QuickReplyEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ActionToEditQuickReplyFragment(e=$entity)"
    }

    private data class GoodsSelectAction(
        val buyerId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.goods_select

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("buyerId", this.buyerId)
            return result
        }

        override fun toString(): String = "ActionToGoodsSelectForConversationFragment(buyerId=$buyerId)"
    }

    companion object {
        fun toEditQuickReply(entity: QuickReplyEntity?): NavDirections = EditQuickReplyAction(entity)

        fun toGoodsSelect(buyerId: String): NavDirections = GoodsSelectAction(buyerId)

        /**
         * Gives the same result as toEditQuickReply, which it delegates to.
         */
        fun actionToEditQuickReply(entity: QuickReplyEntity?): NavDirections = toEditQuickReply(entity)
    }
}
