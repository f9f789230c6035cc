/*
 * Shows a tabbed screen with one web page per guide. When the lifecycle starts, a loading view
 * covers the pager and the view model loads the guides. Each time guidesData emits, the loading
 * view is removed and the tabs and pager are built from viewModel.guides(), or skipped if that
 * list is empty. A tab click moves the pager, and a page change reports the selected guide's title
 * to EventTracker.
 */
package com.mibevo.mall.ui.statistics

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.ToolbarTabPagerBinding
import app.login.navigation.SellerNavDirections
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.util.LoadingViews
import app.util.NavigationUtils
import app.viewmodel.DataStatisticsViewModel

class DataStatisticsFragment :
    BaseStatusFragment<ToolbarTabPagerBinding, DataStatisticsViewModel>() {

    override val viewModel: DataStatisticsViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.app_fragment_data_statistics
    }

    override fun init(savedInstanceState: Bundle?) {
        // Remove the toolbar shadow
        requireBinding().toolbar.elevation = 0.0f
    }

    override fun initLifecycle() {
        // The loading view stays over the pager until guidesData emits in initObserver.
        LoadingViews.showLoading(requireBinding().viewPager)

        viewModel.loadGuides()
    }

    override fun initObserver() {
        viewModel.guidesData.observe(this) {
            binding?.viewPager?.let { LoadingViews.removeLoadingViews(it) }
            setupTabs()
        }
    }

    private fun setupTabs() {
        // With no guides, no tab adapter or pager adapter is set, so the screen stays blank.
        if (viewModel.guides().isEmpty()) {
            return
        }
        // Setup tab layout
        requireBinding().tabLayout.setTabMode(2)
        // Tab labels are the guide titles in list order, so tab index n and pager position n refer
        // to the same guide.
        requireBinding().tabLayout.setContentAdapter(
            TabItemAdapter(
                requireBinding().tabLayout,
                viewModel.guides().map { it.title },
                20.0f
            ) { _, position ->
                requireBinding().viewPager.currentItem = position
            }
        )

        // Setup view pager
        setupViewPager()
    }

    private fun setupViewPager() {
        requireBinding().viewPager.adapter =
            object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {

                override fun getCount(): Int {
                    return viewModel.guides().size
                }

                override fun getItem(position: Int): Fragment {
                    // Each page gets a new WebViewFragment built from the url of the guide at that
                    // position.
                    return WebViewFragment.newInstance(viewModel.guides()[position].url)
                }
            }

        requireBinding().tabLayout.setViewPager(requireBinding().viewPager)

        requireBinding().viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                EventTracker.trackTabClick(
                    requireBinding().tabLayout,
                    viewModel.guides()[position].title
                )
            }
        })
    }

    override fun createViewModel(): DataStatisticsViewModel {
        return viewModel
    }

    companion object {
        //region ------ Navigation ------
        /**
         * 跳转到数据统计页
         */
        fun navigate(navController: NavController?) = navController.navigateToDataStatistics()

        /**
         * A null controller makes this a no-op.
         */
        fun NavController?.navigateToDataStatistics() {
            this?.let { NavigationUtils.navigate(it, SellerNavDirections.actionToDataStatistics()) }
        }
        //endregion
    }
}
