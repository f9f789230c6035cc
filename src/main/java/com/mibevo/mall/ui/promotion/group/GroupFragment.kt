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
import databinding.TabPagerBinding
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import tabs.TabItemAdapter
import app.tracking.EventTracker
import util.debounceClick
import util.navigateSafely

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
        get() = R.layout.tab_pager

    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    private fun setupTabLayout() {
        binding.tab.run {
            // 2 = tab mode of KDTabLayout
            setTabMode(2)
            setContentAdapter(TabItemAdapter(binding.tab, PromotionListEntity.TAB_LIST,
                fontSize = 20f, clickListener = { _: View, position: Int ->
                    binding.vp.currentItem=position
                }))
        }
    }

    private fun setupViewPager() {
        // Keeps every tab's page alive once created, so the adapter's fragment list can cover all
        // positions.
        binding.vp.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)
        // Registered on a later pass, so only selections made after setup refresh a list and send
        // a tracking event.
        binding.vp.post { addPageListener() }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupTabLayout()
        setupViewPager()
        binding.tvAddGroup.debounceClick {
            AddGroupFragment.openAddGroup(navController, "")
            EventTracker.trackButtonClick(it, (it as TextView).text)
        }
    }

    override fun initLifecycle() {
        // Posted so the pager has created its pages before the visible one is refreshed.
        binding.vp.post {
            refreshCurrentPage()
        }
    }

    private fun addPageListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull tolerates a null list, or one shorter than the tab count while pages
                // are still being created.
                pagerAdapter.fragments?.getOrNull(position)?.refreshList()
                EventTracker.trackTabClick(binding.tab, PromotionListEntity.TAB_LIST[position])
            }
        })
    }

    private fun refreshCurrentPage() {
        try {
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.refreshList()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun createViewModel(): UiModelViewModel = groupViewModel

    class TabPagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<GroupListFragment>(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = PromotionListEntity.TAB_LIST.size

        override fun getItem(position: Int): GroupListFragment {
            // Both lists are read at the same index, so they must share order and hold at least
            // TAB_LIST.size entries.
            return GroupListFragment.newInstance(PromotionListEntity.TAB_LIST_CODE[position],PromotionListEntity.TAB_LIST[position])
        }
    }
}
