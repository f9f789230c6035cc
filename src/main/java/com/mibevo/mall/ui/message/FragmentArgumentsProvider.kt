/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException if the
 * arguments are null when it is called.
 */
package com.mibevo.mall.ui.message

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val args = fragment.arguments
        checkNotNull(args) { "Fragment $fragment has null arguments" }
        return args
    }
}
