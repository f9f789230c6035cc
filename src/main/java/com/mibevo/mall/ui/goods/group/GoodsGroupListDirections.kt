/*
 * Builds the Navigation directions that open the related goods list for one goods group, passing
 * its id and name as string arguments. Only the companion factories create them, and two
 * directions with the same id and name are equal.
 */
package com.mibevo.mall.ui.goods.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class GoodsGroupListDirections private constructor() {
  private data class ActionToRelatedGoodsList(
    public val groupId: String,
    public val groupName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_goods_group_related_goods_list_fragment

    /**
     * A new Bundle is built on each read, so changes a caller makes to it don't carry into later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("groupName", this.groupName)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToRelatedGoodsList) return false
      if (groupId != other.groupId) return false
      if (groupName != other.groupName) return false
      return true
    }

    /**
     * Example: the result is 31 * groupId.hashCode() + groupName.hashCode().
     */
    public override fun hashCode(): Int {
      var result = groupId.hashCode()
      result = 31 * result + groupName.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionToGoodsGroupRelatedGoodsListFragment(groupId=$groupId, groupName=$groupName)"
  }

  public companion object {
    public fun actionToRelatedGoodsList(groupId: String, groupName: String): NavDirections =
        ActionToRelatedGoodsList(groupId, groupName)

    /**
     * Gives the same directions as actionToRelatedGoodsList.
     */
    public fun relatedGoods(groupId: String, groupName: String): NavDirections =
        actionToRelatedGoodsList(groupId, groupName)
  }
}
