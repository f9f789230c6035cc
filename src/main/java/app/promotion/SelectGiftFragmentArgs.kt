/*
 * Reads the required selectedGiftList argument from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is missing or maps to null.
 */
package app.promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.GiftInfoEntity

data class SelectGiftFragmentArgs(
    val selectedGiftList: Array<GiftInfoEntity>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectGiftFragmentArgs {
            // Set first so the parcelable entries are read with this class's loader.
            bundle.classLoader = SelectGiftFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("selectedGiftList")) {
                throw IllegalArgumentException("Required argument \"selectedGiftList\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to GiftInfoEntity, so any other parcelable type in the array
            // throws ClassCastException.
            val selectedGiftList = bundle.getParcelableArray("selectedGiftList")?.map { it as GiftInfoEntity }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"selectedGiftList\" is marked as non-null but was passed a null value.")

            return SelectGiftFragmentArgs(selectedGiftList)
        }
    }
}
