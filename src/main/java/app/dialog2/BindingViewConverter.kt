/*
 * An abstract Parcelable base for callbacks that wire up a data-bound dialog layout, given the
 * inflated root view, its binding and the owning DialogFragment. Subclasses supply convert.
 * Parceling writes and reads no data, so a subclass's own fields are not carried across save and
 * restore, and CREATOR decides what comes back.
 */
package app.dialog2

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * @desc 使用DataBinding的Dialog转换器
 */
abstract class BindingViewConverter<in D : ViewDataBinding>() : Parcelable {

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
     */
    constructor(parcel: Parcel) : this()

    //将事件注册到dialog的root view上
    abstract fun convert(dialogView: View, dialogBinding: D, dialog: DialogFragment)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so the parcel carries no record of the concrete subclass or its state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Whatever subclass was saved, this restores a BindingConverterImpl, which cannot bind the
     * views, so its convert closes the restored dialog.
     */
    class BindingConverterCreator : Parcelable.Creator<BindingViewConverter<ViewDataBinding>> {
        override fun createFromParcel(parcel: Parcel): BindingViewConverter<ViewDataBinding> {
            return BindingConverterImpl(parcel)
        }

        override fun newArray(size: Int): Array<BindingViewConverter<ViewDataBinding>?> {
            return arrayOfNulls(size)
        }

        class BindingConverterImpl(parcel: Parcel) : BindingViewConverter<ViewDataBinding>(parcel) {
            override fun convert(dialogView: View, dialogBinding: ViewDataBinding, dialog: DialogFragment) {
                dialog.dismiss()
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = BindingConverterCreator()
    }
}
