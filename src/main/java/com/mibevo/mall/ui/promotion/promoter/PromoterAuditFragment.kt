/*
 * Shows one promoter list page per status from the shared PromoterFilterViewModel. The status
 * labels feed the tab strip and the page count, and the status codes feed each page's list
 * fragment. init builds the tabs before attaching the adapter. A page-change listener, registered
 * on a later view post, refreshes each newly selected page, and initLifecycle refreshes the
 * current page once after layout.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.ToolbarTabViewPagerBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter
import app.util.navigateCompat
import app.promoter.PromoterFilterViewModel

/**
 * 推广员 - 提佣审核
 */
class PromoterAuditFragment : BaseStatusFragment<ToolbarTabViewPagerBinding, PromoterFilterViewModel>() {

    companion object {

        /**
         * 跳转到提现审核列表
         */
        fun navigateToAudit(controller: NavController?) {
            // A null controller makes the call return without navigating instead of throwing.
            val view = controller ?: return
            view.navigateCompat(SellerNavDirections.toPromoterWithdrawApplyList())
        }

        /**
         * 跳转到提现审核列表
         */
        fun navigateToAuditRecord(controller: NavController?) {
            val nav = controller ?: return
            nav.navigateCompat(SellerNavDirections.toPromoterWithdrawApplyList())
        }
    }

    override val layoutId: Int = R.layout.app_fragment_promoter_audit

    override val viewModel by viewModels<PromoterFilterViewModel>()

    private val adapter by lazy { PromoterPagerAdapter(this, childFragmentManager) }

    override fun initLifecycle() {
        // Posting delays the refresh until the pager has laid out and the adapter has created its
        // fragments, so the current page can be found.
        binding.viewPager.post { dispatchCurrentPageVisible() }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabs()
        setupViewPager()
    }

    fun setupTabs() {
        binding.tabLayout.tabMode = 2
        binding.tabLayout.contentAdapter =
            TabItemAdapter(
                tab = binding.tabLayout,
                tabNameList = viewModel.statusLabels,
                horizontalPadding = 20f
            ) { _, position ->
                binding.viewPager.setCurrentItem(position)
            }
    }

    fun setupViewPager() {
        // With three labels the limit is 3, so every status page stays alive while switching tabs,
        // and each page reloads its data when selected.
        binding.viewPager.offscreenPageLimit = viewModel.statusLabels.size
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.post { registerPageListener() }
    }

    /**
     * 注册切换页面事件:进入页面自动 [PromoterListFragment2.refreshData]
     */
    private fun registerPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips a position whose fragment is not created yet, and a null
                // fragment list skips the refresh entirely.
                adapter.getFragments()?.getOrNull(position)?.refreshData()
            }
        })
    }

    /**
     * 手动刷新当前页面
     */
    private fun dispatchCurrentPageVisible() {
        try {
            adapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.refreshData()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * 推广员 - 提佣审核分页列表
     */
    private class PromoterPagerAdapter(
        private val fragment: PromoterAuditFragment,
        manager: FragmentManager
    ) : FragmentListPagerAdapter<PromoterListFragment2>(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): PromoterListFragment2 {
            // statusCodes is read at the same position as statusLabels, so both lists need
            // matching length and order; tab 1 gets the code at index 1.
            return PromoterListFragment2.newInstance(fragment.viewModel.statusCodes[position])
        }

        override fun getCount(): Int = fragment.viewModel.statusLabels.size
    }
}
