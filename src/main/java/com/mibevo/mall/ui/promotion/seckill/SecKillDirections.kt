/*
 * Builds navigation actions that carry a single string id. Each companion function returns a
 * private NavDirections object holding the id, and the navigation library reads its actionId and
 * the Bundle built from it. actionSecKillData and actionTo are aliases of the two longer-named
 * functions, so either name yields an equal object.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class SecKillDirections private constructor() {
    companion object {
        fun actionSecKillData(id: String): NavDirections = actionToSecKillData(id)

        fun actionTo(id: String): NavDirections = actionToGraphEditPromotionSecKill(id)

        fun actionToSecKillData(id: String): NavDirections = ActionToSecKillDataFragment(id)

        fun actionToGraphEditPromotionSecKill(id: String): NavDirections =
                ActionToGraphEditPromotionSecKill(id)
    }

    private class ActionToSecKillDataFragment( private val id: String ) : NavDirections {
        override val actionId: Int = R.id.actionToSecKillDataFragment

        /**
         * A fresh Bundle is built on every read, so changing a returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", id)
                return result
            }

        /**
         * Equality checks the class first, so the two action classes never compare equal, even
         * with the same id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionToSecKillDataFragment) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToSecKillDataFragment(id=$id)"
        }
    }

    private class ActionToGraphEditPromotionSecKill( private val id: String ) : NavDirections {
        override val actionId: Int = R.id.actionToGraphEditPromotionSecKill

        /**
         * Uses the same key "id" as the data action; only actionId tells the two actions apart.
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
            if (other !is ActionToGraphEditPromotionSecKill) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToGraphEditPromotionSecKill(id=$id)"
        }
    }
}
