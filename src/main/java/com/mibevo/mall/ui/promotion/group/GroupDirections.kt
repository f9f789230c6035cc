/*
 * Builds navigation directions for two screens: the group edit page, given an activity id string,
 * and the group data page, given a GroupListEntity that may be null. Both action classes are
 * private, so the companion functions are the only way to make them, and two of those functions
 * just forward to the other two. Each action joins a fixed action id with a Bundle that is built
 * again every time arguments is read. Equality and hashing depend only on the carried value, so
 * two directions with equal payloads compare as equal.
 */
package com.mibevo.mall.ui.promotion.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GroupListEntity
import java.io.Serializable

class GroupDirections {
    /**
     * 携带拼团活动 id 跳转到编辑页面的操作
     */
    private class EditPromotionGroupAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToGraphEditPromotionGroup

        /**
         * A new Bundle is made on each read. The id is always stored under the key "id".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", id)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is EditPromotionGroupAction) {
                return false
            }
            return id == other.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToGraphEditPromotionGroup(id=$id)"
        }
    }

    /**
     * 携带 [GroupListEntity] 跳转到拼团数据页面的操作
     */
    private class GroupDataFragmentAction(
        val entity: GroupListEntity?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToGroupDataFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This tests the declared class, not the instance, so the same branch runs every
                // time. If both interfaces matched, Parcelable would win because it is checked
                // first. A null entity is cast to a nullable type and stored as null.
                if (Parcelable::class.java.isAssignableFrom(GroupListEntity::class.java)) {
                    result.putParcelable("e", entity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupListEntity::class.java)) {
                    result.putSerializable("e", entity as Serializable?)
                } else {
                    // This is thrown when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        GroupListEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GroupDataFragmentAction) {
                return false
            }
            // This relies on GroupListEntity's own equals. Two null entities count as equal.
            return entity == other.entity
        }

        override fun hashCode(): Int {
            // A null entity hashes to 0, which agrees with equals treating two nulls as equal.
            return entity?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToGroupDataFragment(e=$entity)"
        }
    }

    companion object {
        /**
         * 跳转到编辑拼团活动页面
         */
        fun toEditPromotionGroup(id: String): NavDirections {
            return EditPromotionGroupAction(id)
        }

        fun toGroupDataFragment(entity: GroupListEntity?): NavDirections {
            return GroupDataFragmentAction(entity)
        }

        /**
         * These aliases return exactly the same action objects as the functions they call.
         */
        fun actionAddGroupFragment(id: String): NavDirections = toEditPromotionGroup(id)

        fun toGroupData(entity: GroupListEntity?): NavDirections = toGroupDataFragment(entity)
    }
}
