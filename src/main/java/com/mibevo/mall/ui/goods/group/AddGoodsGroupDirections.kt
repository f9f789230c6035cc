/*
 * Builds the Navigation directions that open the level-2 goods group add screen, packing a parent
 * id, a parent name and an optional GoodsGroupEntity into a Bundle. The directions class is
 * private and the outer constructor is private, so callers get instances only from the companion
 * factories, typed as NavDirections. The arguments Bundle is rebuilt on each read, and equals and
 * hashCode compare all three values, so two directions built from equal inputs are equal.
 */
package com.mibevo.mall.ui.goods.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import java.io.Serializable

class AddGoodsGroupDirections private constructor() {
  private data class ActionToAddLevel2(
    public val parentId: String,
    public val parentName: String,
    public val level2Entity: GoodsGroupEntity?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_AddGoodsGroupLevel2Fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parentId", this.parentId)
        result.putString("parentName", this.parentName)
        // The check is on the class, not the value, so the branch is the same for every call, and
        // a null level2Entity is stored as a null Parcelable or Serializable. If GoodsGroupEntity
        // implements neither, every read of arguments throws, even when level2Entity is null.
        if (Parcelable::class.java.isAssignableFrom(GoodsGroupEntity::class.java)) {
          result.putParcelable("level2Entity", this.level2Entity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoodsGroupEntity::class.java)) {
          result.putSerializable("level2Entity", this.level2Entity as Serializable?)
        } else {
          throw UnsupportedOperationException(GoodsGroupEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToAddLevel2) return false
      if (parentId != other.parentId) return false
      if (parentName != other.parentName) return false
      if (level2Entity != other.level2Entity) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = parentId.hashCode()
      result = 31 * result + parentName.hashCode()
      // Kotlin's hashCode on a nullable value gives 0 for null, so a null entity adds nothing: the
      // result is 31 * (31 * parentId.hashCode() + parentName.hashCode()).
      result = 31 * result + level2Entity.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionToAddGoodsGroupLevel2Fragment(parentId=$parentId, parentName=$parentName, level2Entity=$level2Entity)"
  }

  public companion object {
    public fun actionToAddLevel2(
      parentId: String,
      parentName: String,
      level2Entity: GoodsGroupEntity?
    ): NavDirections = ActionToAddLevel2(parentId, parentName, level2Entity)

    /**
     * Targets a different action id, and ActionOnlyNavDirections supplies an empty arguments
     * Bundle.
     */
    public fun actionNoArgs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_noArgs)

    /**
     * Returns exactly what actionToAddLevel2 returns for the same three values.
     */
    fun actionAddGoodsGroup(parentId: String, parentName: String, level2Entity: GoodsGroupEntity?): NavDirections =
        actionToAddLevel2(parentId, parentName, level2Entity)
  }
}
