/*
 * Hosts a tabbed pager of GoodsBatchFragment pages, one for each status code in the view model,
 * and sends the batch actions (delete, shelf action, group change, select all) to whichever page
 * is current. StatusPagerAdapter.setPrimaryItem keeps currentPage pointing at the visible page, so
 * every action and the group-selection result reach only that page. Keyword input is debounced and
 * then pushed to all child pages at once. A successful result from the view model clears the
 * current page's selection, and a loading state read from an activity-scoped MineViewModel drives
 * the refresh flag and the search focus.
 */
package com.mibevo.mall.ui.goods.batch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.goods.group.GoodsGroupSelectFragment
import com.mibevo.mall.ui.goods.list.GoodsListDirections
import app.config.AppContextHolder
import app.databinding.TabsBinding
import ui.home.MineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tabs.TabItemAdapter
import app.util.navigateSafely
import app.util.showShortToast
import app.tabs.GoodsGroupViewModel

class GoodsBatchManageFragment : BaseStatusFragment<TabsBinding, GoodsGroupViewModel>() {

    override val viewModel: GoodsGroupViewModel by viewModels()
    private val vm get() = viewModel
    /**
     * Set only by StatusPagerAdapter.setPrimaryItem and null until the pager has a primary page,
     * so every use goes through ?. and does nothing before then.
     */
    private var currentPage: GoodsBatchFragment? = null
    private var searchJob: Job? = null

    private val statusPagerAdapter by lazy { StatusPagerAdapter(childFragmentManager) }
    private val tabAdapter by lazy {
        // Tapping a tab only moves the pager; setViewPager in initTabs links the other direction.
        // statusLabels and statusCodes are read by the same index.
        TabItemAdapter(binding.tabLayout, vm.statusLabels, 32f) { _, position ->
            binding.viewPager.currentItem = position
        }
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_goods_batch_manage

    override fun initObserver() {
        // Receives the group IDs chosen in GoodsGroupSelectFragment; updateGroup runs only when
        // the current page has checked goods and at least one group came back.
        observeSavedState<List<String>>("TAG_SELECTED_ID_LIST") {
            val checkedVendorIds = currentPage?.getCheckedVendorIds()
            if (!checkedVendorIds.isNullOrEmpty() && it.isNotEmpty()) {
                vm.updateGroup(checkedVendorIds, it)
            }
        }

        vm.keywordInput.observe(this) { keyword ->
            if (keyword == vm.keyword) {
                return@observe
            }
            vm.keyword = keyword

            // Debounce the search while the keyword is being typed
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                // An empty keyword (a cleared field) searches at once, while a non-empty one waits
                // 500 ms. A new keystroke in that window cancels the pending job, so only the last
                // keyword is searched.
                if (keyword.isNotEmpty()) {
                    delay(500)
                }
                searchPages()
            }
        }

        vm.resultLive.observe(this) {
            if (it.isSuccess) {
                currentPage?.clearSelection()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(vm)
        binding.toolbar.elevation = 0f

        initClickListeners()
        // initViewPager runs before initTabs because setViewPager needs the pager's adapter
        // already set.
        initViewPager()
        initTabs()

        addTrackedViews(binding.searchInput)
    }

    override fun initData() {
        // Posting defers the lookup until after the view is attached. The MineViewModel is scoped
        // to the activity, so its state is shared with other screens.
        binding.root.post {
            activity?.let {
                ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application(), it))
                    .get(MineViewModel::class.java)
            }?.loadingState?.observe(viewLifecycleOwner) {
                // refreshState is true for null or any nonzero value; only 0 turns it off, and
                // that same 0 also clears the search focus.
                vm.refreshState.postValue(it == null || it != 0)
                // Drop the search focus once the keyboard is hidden
                if (it != null && it == 0) {
                    binding.searchInput.clearFocus()
                }
            }
        }
    }

    private fun initClickListeners() {
        binding.clearButton.setOnClickListener(ClearSearchClickListener(this))
        binding.filterToggle.setOnClickListener {
            // Flips the Boolean held in loadingState and applies it to the current page as
            // select-all or select-none. This needs loadingState to have a non-null value before
            // the first click.
            vm.loadingState.value = !vm.loadingState.value!!
            currentPage?.selectAll(vm.loadingState.value!!)
        }
        binding.labelTwo.setOnClickListener(DeleteClickListener(this))
        binding.labelThree.setOnClickListener(OffShelveClickListener(this))
        binding.labelFour.setOnClickListener(ChangeGroupClickListener(this))
    }

    private fun initTabs() {
        binding.tabLayout.tabMode = 1
        binding.tabLayout.contentAdapter = tabAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    private fun initViewPager() {
        binding.viewPager.apply {
            // Keeping every page offscreen keeps them all in childFragmentManager, which is how
            // searchPages reaches each one.
            offscreenPageLimit = vm.statusCodes.size
            adapter = statusPagerAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    currentPage?.updateSelectAllState()
                    // Page 0 shows one shelf-action label and every other page shows the other;
                    // either way, labelThree opens showShelfActionDialog on the current page.
                    if (position == 0) {
                        binding.labelThree.text = "下架"
                    } else {
                        binding.labelThree.text = "上架"
                    }
                }
            })
        }
    }

    private fun searchPages() {
        childFragmentManager.fragments
            .filterIsInstance<GoodsBatchFragment>()
            .forEach { page ->
                page.search(vm.keywordInput.value!!.trim())
            }
    }

    private inner class StatusPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(
            manager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        override fun getCount(): Int = vm.statusCodes.size

        /**
         * Called only when the FragmentManager holds no fragment for this position; the new page
         * gets the status code and label at the same index.
         */
        override fun getItem(position: Int): Fragment {
            val statusCode = vm.statusCodes[position]
            val title = vm.statusLabels[position]
            return GoodsBatchFragment.newInstance(statusCode, title)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // Any object that is not a GoodsBatchFragment leaves currentPage null instead of
            // throwing.
            currentPage = obj as? GoodsBatchFragment
            super.setPrimaryItem(container, position, obj)
        }
    }

    // Ignores clicks that follow the previous accepted one within the interval
    private abstract class SingleClickListener(private val interval: Long = 500L) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // With the 500 ms interval, clicks at 1000 and 1400 ms accept only the first; a third
            // at 1600 ms is accepted (600 > 500). Only accepted clicks move lastClickTime, and
            // each listener instance keeps its own.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                onSingleClick(v)
            }
        }

        abstract fun onSingleClick(v: View)
    }

    private class ClearSearchClickListener(private val fragment: GoodsBatchManageFragment) :
        SingleClickListener() {
        override fun onSingleClick(v: View) {
            fragment.binding.searchInput.editableText.clear()
        }
    }

    private class DeleteClickListener(private val fragment: GoodsBatchManageFragment) :
        SingleClickListener() {
        override fun onSingleClick(v: View) {
            fragment.currentPage?.showDeleteDialog()
        }
    }

    private class OffShelveClickListener(private val fragment: GoodsBatchManageFragment) :
        SingleClickListener() {
        override fun onSingleClick(v: View) {
            fragment.currentPage?.showShelfActionDialog()
        }
    }

    private class ChangeGroupClickListener(private val fragment: GoodsBatchManageFragment) :
        SingleClickListener() {
        override fun onSingleClick(v: View) {
            val ids = fragment.currentPage?.getCheckedVendorIds()
            // Opens group selection only when goods are checked; the chosen groups come back
            // through the TAG_SELECTED_ID_LIST observer in initObserver.
            if (ids.isNullOrEmpty()) {
                "请先选择商品".showShortToast()
            } else {
                GoodsGroupSelectFragment.navigate(fragment.navController())
            }
        }
    }

    companion object {
        fun navigateBack(navController: NavController?) {
            // Uses navigateSafely for the way back, while navigateTo calls navigate directly on
            // the action ID.
            navController?.navigateSafely(GoodsListDirections.actionBackToGoodsList())
        }

        fun navigateTo(navController: NavController?) {
            navController?.navigate(R.id.a_to_goods_batch_manage_fragment)
        }
    }
}
