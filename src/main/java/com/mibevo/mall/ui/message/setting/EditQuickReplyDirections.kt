/*
 * Builds the directions for the single navigation action toward the quick-reply editing screen,
 * passing a nullable quick-reply entity under the key "e". The companion function creates the data
 * class. NavController then takes its action id and the arguments Bundle, which the getter
 * rebuilds on every access.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mibevo.mall.repository.entity.QuickReplyEntity
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class EditQuickReplyDirections {
  public data class EditQuickReplyAction(
    public val entity: QuickReplyEntity?,
  ) : NavDirections {
    public override val actionId: Int =
        com.mibevo.mall.R.id.action_to_edit_quick_reply_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A class implementing both interfaces is stored as Parcelable because that branch is
        // checked first. A null entity becomes a null value under "e".
        if (Parcelable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
          result.putParcelable("e", this.entity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
          result.putSerializable("e", this.entity as Serializable?)
        } else {
          throw UnsupportedOperationException(QuickReplyEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun toString(): String = "ActionToEditQuickReplyFragment(e=$entity)"
  }

  public companion object {
    public fun actionToEditQuickReply(entity: QuickReplyEntity?): NavDirections =
        EditQuickReplyAction(entity)
  }
}
