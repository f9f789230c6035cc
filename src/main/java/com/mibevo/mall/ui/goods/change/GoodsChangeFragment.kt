/*
 * Shows goods in tabbed pages, one GoodsListFragment per status value from GoodsCountViewModel,
 * with a search box that filters every page. Two things lead to refreshChildFragments: a keyword
 * change, delayed while the user types, and a "BUS_UPDATE_GOODS_LIST" event. That method reloads
 * the tab counts and pushes the trimmed keyword to each page that exists. Count results rewrite
 * the titles of the first two tabs. After the view is laid out, an activity-scoped MineViewModel
 * sets the pager's bottom margin and the loading flag.
 */
package com.mibevo.mall.ui.goods.change

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.TabPagerSearchBinding
import app.goods2.GoodsCountViewModel
import app.util.navigateSafely
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tabs.TabItemAdapter
import ui.home.HomeNavDirections
import ui.home.MineViewModel

/**
 * 商品变更页，按状态分页并支持搜索
 */
class GoodsChangeFragment : BaseStatusFragment<TabPagerSearchBinding, GoodsCountViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_goods_change

    override val viewModel by viewModels<GoodsCountViewModel>()

    /**
     * Lazy, so childFragmentManager is only read when initViewPager first uses it.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }
    /**
     * Reads binding, so it must not be touched before the binding exists; initTabLayout is the
     * first use.
     */
    private val tabLayoutHelper by lazy {
        TabItemAdapter(
            binding.tabLayout,
            viewModel.statusLabels,
            clickListener = { _, position ->
                binding.viewPager.currentItem = position
            })
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.state = viewModel
        binding.toolbar.elevation = 0f

        bindClickListeners()
        // The pager gets its adapter before initTabLayout hands the pager to the tab layout.
        initViewPager()
        initTabLayout()
    }

    override fun initView() {
        // 商品列表需要更新时刷新各子页面
        LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java)
            .observe(this) {
                refreshChildFragments()
            }
    }

    override fun createViewModel(): GoodsCountViewModel = viewModel

    private fun bindClickListeners() {
        // Each listener keeps its own lastClickTime, so the two icons are throttled separately.
        // The first click always passes because the time starts at 0.
        binding.iconStart.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // 500ms 内的重复点击忽略
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    binding.searchInput.editableText.clear()
                }
            }
        })
        binding.iconEnd.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // 500ms 内的重复点击忽略
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    GoodsChangeSettingFragment.navigateToSetting(navController)
                }
            }
        })
    }

    private fun initTabLayout() {
        binding.tabLayout.setTabMode(2)
        binding.tabLayout.setContentAdapter(tabLayoutHelper)
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    private fun initViewPager() {
        // Keeps every status page alive, so a refresh reaches all of them and not only the
        // neighbours of the current page.
        binding.viewPager.offscreenPageLimit = viewModel.statusValues.size
        binding.viewPager.adapter = pagerAdapter
    }

    private fun refreshChildFragments() {
        // The tabs' counts follow the same keyword as the pages.
        viewModel.loadCount()
        // Only pages that have already been created receive the keyword. The !! requires the
        // keyword to hold a value whenever a refresh runs.
        childFragmentManager.fragments.filterIsInstance<GoodsListFragment>()
            .forEach { fragment -> fragment.updateKeyword(viewModel.keyword.value!!.trim()) }
    }

    /**
     * Holds the pending delayed refresh so that a newer keyword can cancel it.
     */
    private var searchJob: Job? = null

    override fun initObserver() {
        viewModel.keyword.observe(this) {
            // If "a" and then "b" are typed quickly, the job for "a" is cancelled while it waits.
            // Only one refresh runs, 500 ms after "b".
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                // 输入中延迟 500ms 再刷新，清空时立即刷新
                if (it.isNotEmpty()) {
                    delay(500)
                }
                refreshChildFragments()
            }
        }
    }

    override fun initLiveObserver() {
        viewModel.countResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { stat ->
                    val tabLayout = binding.tabLayout
                    // Assumes tab 0 and tab 1 match statusLabels[0] and statusLabels[1]. With an
                    // onSaleCount of 12, the title becomes the label followed by "（12）".
                    val tabOnSale = tabLayout.getChildAt(0) as KDSizeMorphingTextTab
                    tabOnSale.text = viewModel.statusLabels[0] + "（${stat.onSaleCount}）"
                    val tabInWarehouse = tabLayout.getChildAt(1) as KDSizeMorphingTextTab
                    tabInWarehouse.text = viewModel.statusLabels[1] + "（${stat.inWarehouseCount}）"
                }
            }
        }
        // post delays observeBottomMargin to a later pass of the main thread.
        binding.root.post {
            observeBottomMargin()
        }
    }

    private fun observeBottomMargin() {
        // With no activity, nothing is observed. The loading value is used as a bottom margin in
        // pixels. A non-zero value sets loading to true. Zero sets it to false and drops focus
        // from the search box.
        activity?.let { activity ->
            ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.application, activity))
                .get(MineViewModel::class.java)
        }?.loadingState?.observe(viewLifecycleOwner) {
            binding.viewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = it
            }
            viewModel.loading.postValue(it != 0)
            if (it == 0) binding.searchInput.clearFocus()
        }
    }

    /**
     * Pages are built per position from statusValues. The count is also taken from statusValues,
     * so pages, tabs and the offscreen limit stay in step.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment =
            GoodsListFragment.newInstance(viewModel.statusValues[position])

        override fun getCount(): Int = viewModel.statusValues.size

    }

    companion object {
        /**
         * A null controller means no navigation happens.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                controller.navigateSafely(HomeNavDirections.actionHome())
            }
        }
    }
}
