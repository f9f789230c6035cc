/*
 * Returns the same wrapped fragment on every call.
 */
package com.mibevo.mall.ui.goods.distribution

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
