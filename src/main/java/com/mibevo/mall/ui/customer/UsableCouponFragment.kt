/*
 * Shows a buyer's coupons as a tabbed pager, with one CouponListFragment per status code. onCreate
 * reads the buyer id from navigation arguments before init builds the tabs and the pager. The
 * pager adapter passes that id to each page it creates. Tab clicks move the pager, and the tab
 * layout is also bound to the pager.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import app.databinding.TabPagerBaseBinding
import app.util.NavigationUtils
import app.buyer.label.UsableCouponFragmentArgs
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter

class UsableCouponFragment : BaseStatusFragment<TabPagerBaseBinding, UiModelViewModel>() {

    companion object {
        /**
         * tabTitles and statusCodes are paired by index: getItem uses the page position to pick a
         * status code, so both lists must keep the same length.
         */
        val tabTitles = listOf("未使用", "已使用", "已失效")
        val statusCodes = listOf(1, 2, 3)

        fun navigateToUsableCoupons(navController: NavController?, buyerId: String) {
            // With a null controller this returns quietly and does not navigate.
            navController ?: return
            NavigationUtils.navigate(
                navController,
                CustomerInfoNavDirections.actionUsableCoupons(buyerId)
            )
        }
    }

    override val layoutId = R.layout.app_fragment_gift
    override val viewModel: UiModelViewModel by viewModels()
    private val args: UsableCouponFragmentArgs by navArgs()

    private var buyerId = ""
    private val pagerAdapter by lazy { CouponPagerAdapter(childFragmentManager) }

    override fun init(savedInstanceState: Bundle?) {
        binding.contentFrame.visibility = View.GONE
        binding.toolbar.title = "优惠券"
        setupTabs()
        setupPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any page is created, because getItem reads buyerId when it builds
        // each page.
        buyerId = args.buyerId
    }

    private fun setupTabs() {
        binding.tabLayout.setTabMode(2)
        binding.tabLayout.setContentAdapter(
            TabItemAdapter(
                tab = binding.tabLayout,
                tabNameList = tabTitles,
                horizontalPadding = 20f
            ) { _, position ->
                binding.viewPager.currentItem = position
            }
        )
    }

    private fun setupPager() {
        // With three tabs this limit is three, so every page stays alive when switching tabs.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    private inner class CouponPagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<CouponListFragment>(fm, 1) {

        override fun getCount(): Int = tabTitles.size

        /**
         * Position 0 maps to status code 1, position 1 to 2, and position 2 to 3.
         */
        override fun getItem(position: Int) = CouponListFragment.newInstance(statusCodes[position], buyerId)
    }
}
