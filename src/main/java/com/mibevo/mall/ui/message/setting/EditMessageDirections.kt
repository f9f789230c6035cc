/*
 * Builds navigation directions for two actions. One carries a welcome text string and the other a
 * nullable question entity. Each pairs an action id with an arguments Bundle that is built on
 * demand. The companion functions are the entry points, and two of them only forward to the
 * others. The receiving screens must read the arguments under the keys "content" and "e".
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mibevo.mall.repository.entity.UsualQuestionEntity
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class EditMessageDirections {
  public data class EditWelcomeAction(
    public val content: String,
  ) : NavDirections {
    public override val actionId: Int = com.mibevo.mall.R.id.action_to_edit_welcome_fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is created on every read of arguments, so changes made to a returned Bundle
        // are lost.
        val result = Bundle()
        result.putString("content", this.content)
        return result
      }

    public override fun toString(): String = "ActionToEditWelcomeFragment(content=$content)"
  }

  public data class EditUsualQuestionAction(
    public val entity: UsualQuestionEntity?,
  ) : NavDirections {
    public override val actionId: Int =
        com.mibevo.mall.R.id.action_to_edit_usual_question_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The entity class is checked at each read, and Parcelable is tried before Serializable. A
        // null entity is still stored, as a null value under "e".
        if (Parcelable::class.java.isAssignableFrom(UsualQuestionEntity::class.java)) {
          result.putParcelable("e", this.entity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UsualQuestionEntity::class.java)) {
          result.putSerializable("e", this.entity as Serializable?)
        } else {
          // Thrown whenever the class implements neither interface, even when the entity itself is
          // null.
          throw UnsupportedOperationException(UsualQuestionEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun toString(): String = "ActionToEditUsualQuestionFragment(e=$entity)"
  }

  public companion object {
    public fun actionToEditWelcome(content: String): NavDirections = EditWelcomeAction(content)

    public fun actionToEditUsualQuestion(entity: UsualQuestionEntity?): NavDirections =
        EditUsualQuestionAction(entity)

    /**
     * Aliases that return the same objects as actionToEditWelcome and actionToEditUsualQuestion.
     */
    public fun actionEditWelcome(content: String): NavDirections = actionToEditWelcome(content)

    public fun actionToEdit(entity: UsualQuestionEntity?): NavDirections = actionToEditUsualQuestion(entity)
  }
}
