/*
 * Navigation argument holder whose only value, intentFlag, defaults to -1 both in the constructor
 * and when fromBundle finds no such key in the bundle.
 */
package app.qrscan

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrScanFragmentArgs(
    val intentFlag: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrScanFragmentArgs {
            bundle.classLoader = QrScanFragmentArgs::class.java.classLoader
            val __intentFlag : Int
            if (bundle.containsKey("intentFlag")) {
                __intentFlag = bundle.getInt("intentFlag")
            } else {
                __intentFlag = -1
            }
            return QrScanFragmentArgs(__intentFlag)
        }
    }
}
