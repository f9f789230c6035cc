/*
 * Navigation arguments for the system-message screen, rebuilt from a Bundle by fromBundle. Both
 * keys are required: type is read as an Int, and msgTypeList is read as a parcelable array of
 * MsgTypeEntity. A missing key, or a null array, throws IllegalArgumentException rather than
 * falling back to a default.
 */
package app.message

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.MsgTypeEntity

data class SystemMsgFragmentArgs(val type: Int, val msgTypeList: Array<MsgTypeEntity>) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SystemMsgFragmentArgs {
            // The class's own loader is set before reading so the bundle can unmarshal
            // MsgTypeEntity parcelables.
            bundle.classLoader =
                SystemMsgFragmentArgs::class.java.classLoader
            val type: Int
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            val msgTypeList: Array<MsgTypeEntity>?
            if (bundle.containsKey("msgTypeList")) {
                // Each element is cast to MsgTypeEntity, so any other parcelable in the array
                // throws ClassCastException. A present key holding a null array becomes null here
                // and is rejected just below.
                msgTypeList = bundle.getParcelableArray("msgTypeList")
                    ?.map { it as MsgTypeEntity }?.toTypedArray()
                if (msgTypeList == null) {
                    throw IllegalArgumentException("Argument \"msgTypeList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"msgTypeList\" is missing and does not have an android:defaultValue")
            }

            return SystemMsgFragmentArgs(type, msgTypeList)
        }
    }
}
