/*
 * Function wrapper that returns the same fragment instance on every call.
 */
package com.mibevo.mall.ui.message

import androidx.fragment.app.Fragment

class FragmentProvider<T: Fragment>(private val fragment: T) : () -> T {

    override fun invoke(): T = fragment
}
