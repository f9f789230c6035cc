/*
 * Carries the navigation arguments for picking poster images: an int array of selected positions
 * and a string array of all images. fromBundle reads both keys and throws IllegalArgumentException
 * when either one is absent or null, so a Bundle never yields partial arguments. equals compares
 * the arrays by reference, while hashCode and toString use their contents.
 */
package app.goods4

import android.os.Bundle
import androidx.navigation.NavArgs

class SelectPosterImageFragmentArgs(
        val selectedImagePositionList: IntArray,
        val allImageList: Array<out String>) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPosterImageFragmentArgs {
            @Suppress("NAME_SHADOWING")
            bundle.setClassLoader(SelectPosterImageFragmentArgs::class.java.classLoader)
            // The key must exist and hold a non-null int array, and a missing key gets a different
            // message from a null value.
            val __selectedImagePositionList : IntArray?
            if (bundle.containsKey("selectedImagePositionList")) {
                __selectedImagePositionList = bundle.getIntArray("selectedImagePositionList")
                if (__selectedImagePositionList == null) {
                    throw IllegalArgumentException("Argument \"selectedImagePositionList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedImagePositionList\" is missing and does not have an android:defaultValue")
            }
            val __allImageList : Array<out String>?
            if (bundle.containsKey("allImageList")) {
                // A temporary holds the read value, so __allImageList is assigned only after the
                // null check passes.
                val __allImageList1 = bundle.getStringArray("allImageList")
                if (__allImageList1 == null) {
                    throw IllegalArgumentException("Argument \"allImageList\" is marked as non-null but was passed a null value.")
                } else {
                    __allImageList = __allImageList1
                }
            } else {
                throw IllegalArgumentException("Required argument \"allImageList\" is missing and does not have an android:defaultValue")
            }
            return SelectPosterImageFragmentArgs(__selectedImagePositionList, __allImageList)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SelectPosterImageFragmentArgs

        // arrays are compared by reference
        if (selectedImagePositionList != other.selectedImagePositionList) return false
        if (allImageList != other.allImageList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the content hashes with the usual multiplier of 31. Equal references always
        // give equal hashes, so hashCode stays consistent with equals.
        var result = selectedImagePositionList.contentHashCode()
        result = 31 * result + allImageList.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements instead of the array identity.
        return "SelectPosterImageFragmentArgs(selectedImagePositionList=${selectedImagePositionList.contentToString()}, allImageList=${allImageList.contentToString()})"
    }
}
