package app.dialog2

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * @desc Dialog的转换器和监听器
 */
abstract class ViewConverter() : Parcelable {

    /**
     * This reads nothing, since writeToParcel writes nothing.
     */
    constructor(parcel: Parcel) : this()

    abstract fun convert(dialogView: View, dialog: DialogFragment)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    class ViewConverterCreator : Parcelable.Creator<ViewConverter> {
        override fun createFromParcel(parcel: Parcel): ViewConverter {
            // Whatever subclass was saved, the restored converter is this anonymous one, which
            // cannot bind the views, so it closes the restored dialog.
            return object : ViewConverter(parcel) {
                override fun convert(dialogView: View, dialog: DialogFragment) {
                    dialog.dismiss()
                }
            }
        }

        override fun newArray(size: Int): Array<ViewConverter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ViewConverterCreator()
    }
}
