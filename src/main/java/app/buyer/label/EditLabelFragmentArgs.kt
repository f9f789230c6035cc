/*
 * Rebuilds the edit-label screen's navigation arguments from a Bundle. fromBundle reads the label
 * array and then the buyer id, and both keys must be present. The label array must also be
 * non-null. Any breach throws IllegalArgumentException before the args object is built.
 */
package app.buyer.label

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.LabelEntity
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class EditLabelFragmentArgs(
    val selectedLabelList: Array<LabelEntity>,
    val buyerId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditLabelFragmentArgs {
            // The class loader is set before any read so the parcelables in the array can be
            // unmarshalled into LabelEntity.
            bundle.classLoader = EditLabelFragmentArgs::class.java.classLoader
            val __selectedLabelList : Array<LabelEntity>?
            if (bundle.containsKey("selectedLabelList")) {
                val __array = bundle.getParcelableArray("selectedLabelList")
                // getParcelableArray returns an array of Parcelable, so each element is cast into
                // a new typed array; an element of another type throws ClassCastException.
                __selectedLabelList = if (__array != null) Array(__array.size, {__array[it] as LabelEntity}) else null
                if (__selectedLabelList == null) {
                    throw IllegalArgumentException("Argument \"selectedLabelList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLabelList\" is missing and does not have an android:defaultValue")
            }
            val __buyerId : String?
            if (bundle.containsKey("buyerId")) {
                // Only the key is required here: a null value stored under "buyerId" is accepted
                // and passed on.
                __buyerId = bundle.getString("buyerId")
            } else {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
            return EditLabelFragmentArgs(__selectedLabelList, __buyerId)
        }
    }
}
