/*
 * Shows rights cards as a tab strip over a ViewPager, with one list page per card status; the
 * titles and page codes are parallel lists indexed by page position. Tapping a tab moves the
 * pager. Selecting a page refreshes that page's cards and records a tab click. initLifecycle
 * refreshes whichever page is current, and navigate opens this screen.
 */
package com.mibevo.mall.ui.rights.card

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import app.databinding.ViewPagerTabBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import app.tracking.EventTracker
import app.util.NavigationUtils
import tabs.TabItemAdapter

class RightsCardFragment : BaseStatusFragment<ViewPagerTabBinding, UiModelViewModel>() {
    override val layoutId: Int
        get() = R.layout.app_fragment_rights_card

    override fun init(bundle: Bundle?) {
        setupTabs()
        setupViewPager()
    }

    override val viewModel: UiModelViewModel by viewModels()

    private fun setupTabs() {
        requireBinding().tabLayout.setTabMode(2)
        requireBinding().tabLayout.setContentAdapter(
            TabItemAdapter(requireBinding().tabLayout, statusTitles, 20F) { _, i ->
                requireBinding().viewPager.setCurrentItem(i)
            }
        )
    }

    private fun setupViewPager() {
        // The limit equals the page count (3), so every page is kept alive and only refreshed on
        // selection rather than recreated.
        requireBinding().viewPager.offscreenPageLimit = statusTitles.size
        requireBinding().viewPager.adapter = pagerAdapter
        requireBinding().tabLayout.setViewPager(requireBinding().viewPager)

        // The listener is registered in a posted runnable, so it attaches only after the pending
        // layout pass; the current page's refresh on showing comes from initLifecycle instead.
        requireBinding().viewPager.post {
            requireBinding().viewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // getFragments may be null or shorter than position while pages are still
                    // being built, and getOrNull then skips the refresh instead of throwing.
                    pagerAdapter.getFragments()?.getOrNull(position)?.let {
                        it.refreshCards()
                    }

                    // Indexing statusTitles by position is in range because getCount returns
                    // statusTitles.size.
                    EventTracker.trackTabClick(
                        requireBinding().tabLayout,
                        statusTitles[position]
                    )
                }
            })
        }
    }

    override fun initLifecycle() {
        // Posted so the pager has laid out before currentItem is read; on first show currentItem
        // is 0, so the first page is refreshed. An IndexOutOfBoundsException here is only printed.
        requireBinding().viewPager.post {
            try {
                pagerAdapter.getFragments()?.getOrNull(requireBinding().viewPager.currentItem)
                    ?.let {
                        it.refreshCards()
                    }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Lazy, so childFragmentManager is read on first use in setupViewPager, after the fragment is
     * attached.
     */
    private val pagerAdapter: RightsCardPagerAdapter by lazy {
        RightsCardPagerAdapter(childFragmentManager)
    }

    //使用中 已禁用 已过期
    private val statusTitles = listOf("使用中", "已禁用", "已过期")
    /**
     * Must match statusTitles in length and order: position 1 gets code "2" together with the
     * second title.
     */
    private val pageCodes = listOf("1", "2", "3") //1=使用中 2=已禁用 3=已过期
    private inner class RightsCardPagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<RightsCardListFragment>(fm, 1) {
        override fun getItem(position: Int): RightsCardListFragment {
            return RightsCardListFragment.newInstance(pageCodes[position], statusTitles[position])
        }

        override fun getCount(): Int {
            return statusTitles.size
        }
    }

    companion object {
        /**
         * Does nothing when controller is null.
         */
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(
                    it, SellerNavDirections.directions.toRightsCard()
                )
            }
        }
    }
}
