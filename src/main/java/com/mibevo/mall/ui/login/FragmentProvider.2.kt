/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.mibevo.mall.ui.login

import androidx.fragment.app.Fragment

class FragmentProvider<T>(private val fragment: T) : () -> T where T : Fragment {

    override fun invoke(): T = fragment
}
