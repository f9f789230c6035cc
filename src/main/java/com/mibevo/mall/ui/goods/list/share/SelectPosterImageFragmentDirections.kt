/*
 * Describes the navigation action to the poster image picker, carrying the preselected positions
 * and all image URLs. The private constructor leaves the companion factory as the only entry
 * point, and the action packs both arrays into a Bundle whose keys match the property names.
 */
package com.mibevo.mall.ui.goods.list.share

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import java.util.Arrays

class SelectPosterImageFragmentDirections private constructor() {
  data class ActionToSelectPosterImageFragment(
    val selectedImagePositionList: IntArray,
    val allImageList: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.action_toSelectPosterImageFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so callers never share one.
        val result = Bundle()
        result.putIntArray("selectedImagePositionList", this.selectedImagePositionList)
        result.putStringArray("allImageList", this.allImageList)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSelectPosterImageFragment) return false
      if (this.selectedImagePositionList != other.selectedImagePositionList) return false
      if (this.allImageList != other.allImageList) return false
      return true
    }

    override fun hashCode(): Int {
      // Hashes array contents, not identity, combining the two with the usual multiplier 31.
      var result = Arrays.hashCode(selectedImagePositionList)
      result = 31 * result + Arrays.hashCode(allImageList)
      return result
    }

    /**
     * Arrays.toString prints the elements rather than the array's identity.
     */
    override fun toString(): String =
        "ActionToSelectPosterImageFragment(selectedImagePositionList=${Arrays.toString(selectedImagePositionList)}, allImageList=${Arrays.toString(allImageList)})"
  }

  companion object {
    /**
     * Returns the NavDirections interface type, so callers only see actionId and arguments.
     */
    public fun actionToSelectPosterImageFragment(
      selectedImagePositionList: IntArray,
      allImageList: Array<String>
    ): NavDirections = ActionToSelectPosterImageFragment(selectedImagePositionList,
        allImageList)
  }
}
