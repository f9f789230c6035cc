/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.mibevo.mall.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(
    val fragment: Fragment
) : () -> Bundle {
    override operator fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
