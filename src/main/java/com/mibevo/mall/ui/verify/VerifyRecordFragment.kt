/*
 * Shows records as a tab bar over a pager, with one page for each type the view model loads.
 * initLifecycle starts the load. onPageShow observes the result and builds the pager and then the
 * tabs, but only after a successful load with a non-empty type list. The pager adapter reads the
 * type list straight from this fragment's view model, so the list must already be filled when the
 * adapter is attached.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.TabPagerBinding4
import app.login.navigation.SellerNavDirections
import tabs.TabItemAdapter
import app.verify2.VerifyTypeViewModel

/**
 * 核销记录
 */
class VerifyRecordFragment : BaseStatusFragment<TabPagerBinding4, VerifyTypeViewModel>() {
    override val viewModel: VerifyTypeViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_verify_record

    override fun init(arguments: Bundle?) = Unit

    override fun onPageShow() {
        //加载类型没有成功时不设置viewpager和tab
        viewModel.typesResult.observe(viewLifecycleOwner) {
            if (it.isSuccess && viewModel.verifyTypes.isNotEmpty()) {
                setupPager()
                setupTabs()
            }
        }
    }

    override fun initLifecycle() {
        viewModel.loadVerifyTypes()
    }

    private fun setupPager() {
        // Sets the off-screen limit to the type count, so with 3 types every created page stays
        // alive while switching tabs.
        binding.viewPager.offscreenPageLimit = viewModel.verifyTypes.size
        binding.viewPager.adapter = pagerAdapter
    }

    /**
     * Lazy, so the adapter is created on the first setupPager call and the same instance is reused
     * if the observer fires again.
     */
    private val pagerAdapter by lazy {
        VerifyPagerAdapter(
            this@VerifyRecordFragment,
            childFragmentManager
        )
    }

    private fun setupTabs() {
        binding.tabLayout.tabMode = 1
        // Tab titles come from each type's name, in the same order as the pager pages, so a tab
        // click moves the pager to the matching position.
        binding.tabLayout.contentAdapter = TabItemAdapter(binding.tabLayout,
            viewModel.verifyTypes.map { it.name },
            horizontalPadding = 30f,
            clickListener = { _, position: Int ->
                binding.viewPager.currentItem = position
            })
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    class VerifyPagerAdapter(
        private val fragment: VerifyRecordFragment,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragment.viewModel.verifyTypes.size

        /**
         * Each call builds a new list page for the type at that index.
         */
        override fun getItem(position: Int): Fragment {
            return VerifyListFragment.newInstance(
                fragment.viewModel.verifyTypes[position].type
            )
        }
    }

    companion object {
        fun navigateToVerifyRecord(controller: NavController?) {
            // The safe call makes a null controller a no-op.
            controller?.navigate(SellerNavDirections.toVerifyRecord())
        }
    }
}
