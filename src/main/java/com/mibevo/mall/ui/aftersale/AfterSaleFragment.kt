/*
 * Shows after-sale lists as a tab strip over a ViewPager, with one AfterSaleListFragment page for
 * each title in the view model's tabTitles. init sets up the tabs first and then the pager, so
 * that tab clicks and swipes each drive the other. Four count LiveData values fill the labels of
 * tabs 0 to 3. Each page change reloads the selected page and reports a tab-click event.
 */
package com.mibevo.mall.ui.aftersale

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseHomeModuleFragment
import com.mibevo.mall.R
import app.databinding.TabPagerBinding
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import tabs.TabItemAdapter
import app.tracking.EventTracker
import aftersale.RefundCountViewModel

/**
 * @Description 售后
 */
class AfterSaleFragment : BaseHomeModuleFragment<TabPagerBinding, RefundCountViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_after_sale

    override val viewModel: RefundCountViewModel by viewModels()

    /**
     * This is lazy so that binding and viewModel are only read on first use inside init. A tab
     * click sets the pager's current item, which then fires onPageSelected.
     */
    private val tabAdapter by lazy {
        TabItemAdapter(binding.tabLayout, viewModel.tabTitles, 8f, clickListener = { _, position ->
            binding.viewPager.currentItem = position
        })
    }

    private val pagerAdapter by lazy {
        AfterSalePagerAdapter(viewModel, childFragmentManager)
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()
    }

    override fun onPageShow() {
        // Each count is written to a fixed child index, so the order of tabTitles must match these
        // labels; for example, a vendor count of 3 shows as 待商家处理(3).
        viewModel.vendorCount.observe(viewLifecycleOwner) {
            val tab = binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab
            tab.setText("待商家处理($it)")
        }
        viewModel.buyerCount.observe(viewLifecycleOwner) {
            val tab = binding.tabLayout.getChildAt(1) as KDSizeMorphingTextTab
            tab.setText("待买家处理($it)")
        }
        viewModel.supplierCount.observe(viewLifecycleOwner) {
            val tab = binding.tabLayout.getChildAt(2) as KDSizeMorphingTextTab
            tab.setText("待供应商处理($it)")
        }
        viewModel.totalCount.observe(viewLifecycleOwner) {
            val tab = binding.tabLayout.getChildAt(3) as KDSizeMorphingTextTab
            tab.setText("全部($it)")
        }
    }

    override fun initLifecycle() {
        // This is posted to a later main-loop pass so that the pager's adapter and current item
        // are in place before the reload is asked for.
        binding.viewPager.post {
            notifyCurrentPageVisible()
        }
    }

    /**
     * A missing list or an out-of-range index does nothing here, and the catch only logs an
     * IndexOutOfBoundsException raised inside the call.
     */
    private fun notifyCurrentPageVisible() {
        try {
            pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.reloadData()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.run {
            setTabMode(0)
            setContentAdapter(tabAdapter)
        }
    }

    private fun setupViewPager() {
        binding.run {
            // Keeps every page retained off screen, so switching tabs reuses the same fragment
            // instances.
            viewPager.offscreenPageLimit = viewModel.tabTitles.size
            viewPager.adapter = pagerAdapter
            tabLayout.setViewPager(viewPager)
            // The listener is registered one pass after setViewPager has run.
            viewPager.post { addPageChangeListener() }
        }
    }

    private fun addPageChangeListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.getFragments()?.getOrNull(position)?.run {
                    reloadData()
                }
                EventTracker.trackTabClick(binding.tabLayout, "售后", viewModel.tabTitles[position])
            }

        })
    }
}
