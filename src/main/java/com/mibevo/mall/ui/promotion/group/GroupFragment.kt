/*
 * Shows group promotion lists as a tabbed pager, with one GroupListFragment for each entry in
 * PromotionListEntity.TAB_LIST. init connects the tab strip and the ViewPager to one shared
 * adapter, so tapping a tab and swiping pages stay in step. A page-change listener, registered one
 * message after setup, refreshes the newly selected list and records a tab event. initLifecycle
 * also posts its refresh of the current page, so it runs after the pager has had a chance to
 * create its child fragments.
 */
package com.mibevo.mall.ui.promotion.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import app.databinding.TabPagerBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.util.debounceClick
import app.util.navigateSafely

class GroupFragment : BaseStatusFragment<TabPagerBinding, UiModelViewModel>() {

    companion object {
        fun openGroupList(navController: NavController?) {
            navController?.navigateSafely(SellerNavDirections.toSellerHome())
        }

        fun openGroupDetail(navController: NavController?) {
            navController?.navigateSafely(SellerNavDirections.toSellerHome())
        }
    }

    private val groupViewModel: UiModelViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.app_fragment_group

    /**
     * Lazy and owned by this fragment, so the tab click handler, the page listener and
     * refreshCurrentPage all reach the same fragment list.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    private fun setupTabLayout() {
        binding.tabLayout.run {
            // 2 = tab mode of KDTabLayout
            setTabMode(2)
            setContentAdapter(TabItemAdapter(binding.tabLayout, PromotionListEntity.TAB_LIST,
                horizontalPadding = 20f, clickListener = { _: View, position: Int ->
                    binding.viewPager.currentItem=position
                }))
        }
    }

    private fun setupViewPager() {
        // Keeps every tab's fragment alive off screen, so switching tabs refreshes an existing
        // list instead of recreating it.
        binding.viewPager.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // Posting delays registration to a later message on the view's queue, so page selection
        // during this setup pass reaches no listener.
        binding.viewPager.post { addPageListener() }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()
        // Debounced click opens AddGroupFragment, then tracks the button's text. The cast holds
        // because the view is looked up as a TextView.
        binding.root.findViewById<android.widget.TextView>(R.id.tv_add_group).debounceClick {
            AddGroupFragment.navigate(navController, "")
            EventTracker.trackButtonClick(it, (it as TextView).text)
        }
    }

    override fun initLifecycle() {
        binding.viewPager.post {
            refreshCurrentPage()
        }
    }

    private fun addPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull and the safe calls skip the refresh when the adapter has not yet
                // created the fragment at this position.
                pagerAdapter.getFragments()?.getOrNull(position)?.refreshList()
                // position stays within TAB_LIST because getCount returns that list's size.
                EventTracker.trackTabClick(binding.tabLayout, PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    private fun refreshCurrentPage() {
        try {
            pagerAdapter.getFragments()?.getOrNull(binding.viewPager.currentItem)?.refreshList()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun createViewModel(): UiModelViewModel = groupViewModel

    /**
     * Only the current page reaches RESUMED, and other pages are held at STARTED.
     */
    class TabPagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<GroupListFragment>(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = PromotionListEntity.TAB_LIST.size

        override fun getItem(position: Int): GroupListFragment {
            // Code and title come from two parallel lists at the same index, so TAB_LIST_CODE
            // needs at least as many entries as TAB_LIST.
            return GroupListFragment.newInstance(PromotionListEntity.TAB_LIST_CODE[position],PromotionListEntity.TAB_LIST[position])
        }
    }
}
