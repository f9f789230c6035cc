/*
 * Supplies the fragment's arguments Bundle on each call, throwing IllegalStateException if none
 * are set.
 */
package com.mibevo.mall.ui.goods.distribution

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment " + fragment + " has null arguments"
    )
}
