package app.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The parcel carries no fields. A converter unparceled through CREATOR is an anonymous instance
 * that cannot bind the views, so its bindView closes the restored dialog.
 */
abstract class ViewConverter() : Parcelable {

    constructor(parcel: Parcel) : this() {
    }

    abstract fun bindView(dialogView: View, dialog: DialogFragment)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, matching the constructor that reads nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<ViewConverter> {

        override fun createFromParcel(parcel: Parcel): ViewConverter {
            return object : ViewConverter(parcel) {

                override fun bindView(dialogView: View, dialog: DialogFragment) {
                    dialog.dismiss()
                }

            }
        }

        override fun newArray(size: Int): Array<ViewConverter?> {
            return arrayOfNulls(size)
        }

    }

}
