/*
 * Builds NavDirections for two actions that leave the reduction screen: one to reduction data with
 * an id, and one to the edit-reduction graph with an id and an activity type. Each private data
 * class supplies its action id and builds a new Bundle on every access. The Bundle keys must match
 * the argument names the destinations read. The companion object is the only way to create these
 * directions, and actionAddReduction and actionToReductionData are aliases for the other two
 * factories.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class ReductionFragmentDirections private constructor() {
  private data class ActionToReductionDataFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_reductionDataFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  private data class ActionToGraphEditPromotionReduction(
    val id: String,
    val fullReductionActivityType: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_graph_edit_promotion_reduction

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      result.putString("fullReductionActivityType", this.fullReductionActivityType)
      return result
    }
  }

  companion object {
    fun toReductionDataFragment(id: String): NavDirections = ActionToReductionDataFragment(id)

    fun toGraphEditPromotionReduction(id: String, fullReductionActivityType: String): NavDirections
        = ActionToGraphEditPromotionReduction(id, fullReductionActivityType)

    fun actionAddReduction(id: String, fullReductionActivityType: String): NavDirections =
        toGraphEditPromotionReduction(id, fullReductionActivityType)

    fun actionToReductionData(id: String): NavDirections = toReductionDataFragment(id)
  }
}
