/*
 * Shows group-buy statistics in a collapsing header above a tab strip and a ViewPager with one
 * page per status. onCreate copies the navigation argument into the view model. init then sizes
 * the header for the status bar, links the toolbar colours to the collapse progress, and sets up
 * the pager before the tabs. initObserver writes the observed counts into the tab labels.
 * PagerAdapter2 reads its titles, status values and activity id from the same view model.
 */
package com.mibevo.mall.ui.promotion.group

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import com.google.android.material.appbar.AppBarLayout
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GroupListEntity
import databinding.GroupDataPageBinding
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import groupbuy.GroupDataFragmentArgs
import groupbuy.GroupDetailViewModel
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.util.statusBarHeight
import app.util.safeNavigate

/**
 * 拼团数据
 */
class GroupDataFragment : BaseStatusFragment<GroupDataPageBinding, GroupDetailViewModel>() {
    companion object {
        /**
         * With a null controller nothing happens; otherwise the entity travels as the
         * destination's navigation argument.
         */
        fun navigateToDetail(
            controller: NavController?,
            entity: GroupListEntity?,
        ) {
            controller?.safeNavigate(GroupDirections.toGroupData(entity))
        }
    }

    val navArgs by navArgs<GroupDataFragmentArgs>()

    override val viewModel by viewModels<GroupDetailViewModel>()

    override val layoutId: Int = R.layout.collapsing_profile

    /**
     * Lazy, so the adapter is first built in initViewPager; childFragmentManager makes the pages
     * children of this fragment.
     */
    val pagerAdapterLazy by lazy { PagerAdapter2(this, childFragmentManager) }

    override fun initObserver() {
        // Indexes 0, 1 and 2 assume the tab strip has at least three KDSizeMorphingTextTab
        // children, in the same order as statusTitles.
        viewModel.waitNum.observe(this) { value: String? ->
            (binding.tab.getChildAt(0) as KDSizeMorphingTextTab).text = "待成团(${value})"
        }
        viewModel.successNum.observe(this) { value: String? ->
            (binding.tab.getChildAt(1) as KDSizeMorphingTextTab).text = "已成团(${value})"
        }
        viewModel.failNum.observe(this) { value: String? ->
            (binding.tab.getChildAt(2) as KDSizeMorphingTextTab).text = "成团失败(${value})"
        }
    }

    fun initTabs() {
        binding.tab.tabMode = 0
        binding.tab.contentAdapter = TabItemAdapter(
            binding.tab, viewModel.statusTitles,
            horizontalPadding = 20f,
            clickListener = { _, position ->
                // 选中对应的页面
                binding.vp.currentItem = position
            })
        // Runs after initViewPager in init, so the pager already has its adapter when the tabs are
        // bound to it.
        binding.tab.setViewPager(binding.vp)
    }

    fun initViewPager() {
        binding.vp.adapter = pagerAdapterLazy
        // Tracks the title of each selected page, whether the change came from a swipe or a tab
        // click.
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                EventTracker.trackTabClick(
                    binding.tab,
                    viewModel.statusTitles[position]
                )
            }
        })
    }


    override fun init(savedInstanceState: Bundle?) {
        binding.setProfileModel(viewModel)
        // The status bar height is added to each of these sizes, so the background extends under
        // the status bar while the content stays below it.
        binding.bgTop.updateLayoutParams { height += statusBarHeight }
        binding.blockActivity.updateLayoutParams<FrameLayout.LayoutParams> { topMargin += statusBarHeight }
        binding.appToolbar.updateLayoutParams { height += statusBarHeight }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { abl, verticalOffset ->
            val offset = (-verticalOffset / abl.totalScrollRange.toFloat())
            // 随折叠进度改变标题栏背景色以及标题、返回按钮颜色
            val bgColor =
                viewModel.argbEvaluator.evaluate(offset, 0x00FFFFFF, Color.WHITE) as Int
            binding.appToolbar.setBackgroundColor(bgColor)
            val color =
                viewModel.argbEvaluator.evaluate(offset, Color.WHITE, Color.BLACK) as Int
            binding.tvTitle.setTextColor(color)
            binding.ivBack.imageTintList = ColorStateList.valueOf(color)
        })
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always passes the 500 ms check.
            var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // 忽略 500ms 内的重复点击
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    navController?.popBackStack()
                }
            }
        })
        initViewPager()
        initTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel.activity changes only when the argument is non-null.
        navArgs.groupEntity?.let {
            viewModel.activity = it
        }
    }

    override fun initLifecycle() {
        viewModel.loadStatistics()
    }


    class PagerAdapter2(
        private val fragment: GroupDataFragment,
        fm: FragmentManager,
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Count comes from statusTitles while getItem indexes statusValues, so both lists must be
         * at least this long.
         */
        override fun getCount(): Int = fragment.viewModel.statusTitles.size

        override fun getItem(position: Int): Fragment {
            return GroupDataFragment2.newInstance(
                fragment.viewModel.statusValues[position],
                fragment.viewModel.activity.id
            )
        }
    }
}
