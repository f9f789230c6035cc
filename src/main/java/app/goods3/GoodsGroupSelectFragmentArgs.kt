/*
 * Carries the ids of already selected goods groups as a required string array and rebuilds it from
 * a Bundle, throwing IllegalArgumentException when the key is missing or null.
 */
package app.goods3

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because this data class holds an Array, equals and hashCode compare selectedIdList by reference,
 * not by content.
 */
public data class GoodsGroupSelectFragmentArgs(
    /**
     * 已选中的商品分组
     */
    public val selectedIdList: Array<String>,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GoodsGroupSelectFragmentArgs {
            bundle.setClassLoader(GoodsGroupSelectFragmentArgs::class.java.classLoader)
            val __selectedIdList : Array<String>?
            if (bundle.containsKey("selectedIdList")) {
                __selectedIdList = bundle.getStringArray("selectedIdList")
                if (__selectedIdList == null) {
                    throw IllegalArgumentException("Argument \"selectedIdList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedIdList\" is missing and does not have an android:defaultValue")
            }
            return GoodsGroupSelectFragmentArgs(__selectedIdList)
        }
    }
}
