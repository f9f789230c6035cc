/*
 * Shows the delivery tracking for one order as a tab pager with one page per package. init copies
 * the order number from the navigation arguments into the view model, and initLifecycle shows a
 * loading view and calls loadDetails. onPageShow observes the result and builds the pager and tabs
 * once details arrive. The companion's navigate calls open this screen and do nothing when given a
 * null controller.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.TabPagerBinding
import delivery.DeliveryDetailFragmentArgs
import delivery.DeliveryDetailListViewModel
import app.login.navigation.SellerNavDirections
import tabs.TabItemAdapter
import app.util.LoadingViews
import app.util.NavigationUtils

/**
 * 物流追踪
 */
class DeliveryDetailFragment : BaseStatusFragment<TabPagerBinding, DeliveryDetailListViewModel>() {

    companion object {
        /**
         * A non-empty trackingId makes the screen open on the package whose id matches it.
         */
        fun navigate(
            navController: NavController?,
            orderSn: String,
            trackingId: String?
        ) {
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    SellerNavDirections.actionGlobalToDeliveryDetail(
                        orderSn = orderSn,
                        trackingId = trackingId
                    )
                )
            }
        }

        /**
         * Same as the other navigate but with no tracking id, so the pager starts on the first
         * package.
         */
        fun navigate(navController: NavController?, orderSn: String) {
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    SellerNavDirections.actionGlobalToDeliveryDetail(
                        orderSn = orderSn,
                        trackingId = null
                    )
                )
            }
        }
    }

    override val viewModel: DeliveryDetailListViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_delivery_detail

    private val navArgs: DeliveryDetailFragmentArgs by navArgs()

    override fun initLifecycle() {
        LoadingViews.showLoading(binding.viewPager)
        viewModel.loadDetails()
    }

    private val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    private fun setupPager() {
        // Keeps every package page alive offscreen; for example, 3 details give a limit of 3, so
        // no page is dropped while swiping.
        binding.viewPager.offscreenPageLimit = viewModel.details.size
        binding.viewPager.adapter = pagerAdapter
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            visibility = View.VISIBLE
            setTabMode(0)
            // Builds one label per detail, such as "包裹1" and "包裹2"; the 10 is only the starting
            // capacity. Tapping a tab moves the pager to that position.
            setContentAdapter(TabItemAdapter(binding.tabLayout, ArrayList<String>(10).apply {
                for (i in viewModel.details.indices) {
                    add("包裹${i + 1}")
                }
            }, 20f) { _, position ->
                binding.viewPager.currentItem = position
            })
            setViewPager(binding.viewPager)
        }
        // An empty or null id leaves the first page selected. If several details share the id, the
        // last match wins.
        navArgs.trackingId?.let { trackingId ->
            if (trackingId.isNotEmpty()) {
                viewModel.details.forEachIndexed { i, deliveryEntity ->
                    if (deliveryEntity.id == trackingId) {
                        binding.viewPager.currentItem = i
                    }
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        viewModel.orderSn = navArgs.orderSn
    }

    override fun onPageShow() {
        // The loading view is removed on every result. A failure or an empty list leaves the pager
        // without an adapter and does not set up the tabs.
        viewModel.result.observe(viewLifecycleOwner) { data ->
            LoadingViews.removeLoadingViews(binding.viewPager)
            if (data.isSuccess) {
                if (viewModel.details.isNotEmpty()) {
                    setupPager()
                    setupTabs()
                }
            }
        }
    }

    /**
     * Only the visible page is resumed, and the page count always follows viewModel.details.
     */
    inner class TabPagerAdapter(
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = viewModel.details.size

        /**
         * A page receives only its position.
         */
        override fun getItem(position: Int): Fragment =
            DeliveryInfoFragment.newInstance(index = position)
    }
}
