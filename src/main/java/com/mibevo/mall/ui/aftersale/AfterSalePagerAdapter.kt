/*
 * Builds one AfterSaleListFragment for each tab title, passing it the tab value at the same index.
 * This means tabValues must line up with tabTitles and be at least as long.
 */
package com.mibevo.mall.ui.aftersale

import androidx.fragment.app.FragmentManager
import app.pager.FragmentListPagerAdapter
import aftersale.RefundCountViewModel

class AfterSalePagerAdapter(
    private val viewModel: RefundCountViewModel,
    manager: FragmentManager
) : FragmentListPagerAdapter<AfterSaleListFragment>(manager, 1) {

    override fun getCount(): Int {
        return viewModel.tabTitles.size
    }

    override fun getItem(position: Int): AfterSaleListFragment {
        return AfterSaleListFragment.newInstance(viewModel.tabValues[position])
    }
}
