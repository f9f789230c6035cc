/*
 * Builds the navigation arguments from a Bundle, requiring a non-null buyerId. A missing key or a
 * null value throws IllegalArgumentException.
 */
package app.goods5

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 选择商品发送fragment的参数
 */
data class GoodsSelectForConversationFragmentArgs(val buyerId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsSelectForConversationFragmentArgs {
            // Sets the class loader before reading so the Bundle can unparcel its contents with
            // this class's loader.
            bundle.setClassLoader(GoodsSelectForConversationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("buyerId")) {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
            // Covers the case where the key exists but holds null.
            val buyerId = bundle.getString("buyerId")
                ?: throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
            return GoodsSelectForConversationFragmentArgs(buyerId)
        }
    }
}
