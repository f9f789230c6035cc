/*
 * Hosts a paged goods list with one tab per status and a slide-in advanced filter panel, and
 * pushes the combined keyword and filter criteria to every child list page. The shared view model
 * holds the filter fields: applyFilter copies panel selections into it, resetFilter clears it, and
 * dispatchFilterToChildren sends it to each attached GoodsListFragment. Category and group data
 * for the panel arrive through saveResult after showFilterPanel calls loadCategories, and
 * refreshUi rebuilds the panel lists from the view model. Keyword edits are debounced before
 * dispatch, and a bus event re-sends the current filter. Action buttons and the more menu are
 * shown or hidden according to permission codes checked through PermissionCache.
 */
package com.mibevo.mall.ui.goods.list

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import app.classlist.ClassListAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.ui.goods.batch.GoodsBatchManageFragment
import com.mibevo.mall.ui.goods.distribution.DistributionGoodsListFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import com.mibevo.mall.ui.goods.group.GoodsGroupManageFragment
import app.config.AppContextHolder
import app.databinding.FormScreenBinding
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import goods.price.GoodsModifyPriceViewModel
import ui.home.HomeNavDirections
import ui.home.MineViewModel
import app.util.InputFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.share.AppUtils
import app.share.DialogHelper
import app.share.PermissionCache
import app.share.PlaceholderViews
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.util.LoadingViews
import app.util.click
import app.util.NavigationUtils.navigate
import app.util.parseDoubleOrDefault

/**
 * Tab titles, tab ids, filter fields and panel data all live in the view model, so the pager
 * adapter, the tab adapter and the panel read the same state.
 */
class GoodsManageFragment : BaseStatusFragment<FormScreenBinding, GoodsModifyPriceViewModel>() {

    companion object {

        /**
         * Navigates to the home destination; a null controller makes this a no-op.
         */
        fun navigateToHome(navController: NavController?) {
            if (navController == null) return
            navigate(navController, HomeNavDirections.toHome())
        }
    }

    override val viewModel: GoodsModifyPriceViewModel by viewModels()
    private val vm get() = viewModel

    override val layoutId: Int = R.layout.app_fragment_goods_manage

    // 选项卡数据适配器
    private val tabAdapter by lazy {
        // Tab clicks move the pager, and setViewPager in setupTabLayout links the pager back to
        // the tabs, so the selected tab and the current page stay in step.
        TabItemAdapter(
            binding.tabLayout, vm.statuses
        ) { _, index ->
            // 选项卡点击监听
            binding.pager.setCurrentItem(index)
        }
    }

    private val pagerAdapter by lazy {
        // Created lazily on first access in setupViewPager; it builds one GoodsListFragment per
        // tab id.
        TabPagerAdapter(this, childFragmentManager)
    }

    /**
     * Six single-choice adapters: goods class and label choices (thirdList, sixthList), a
     * two-level category picker (firstList over fourthList) and a two-level group picker
     * (secondList over fifthList).
     */
    private val goodsClassAdapter = ClassListAdapter()
    private val goodsTypeAdapter = ClassListAdapter()
    private val categoryAdapter = ClassListAdapter()
    private val subCategoryAdapter = ClassListAdapter()
    private val filterCategoryAdapter = ClassListAdapter()
    private val filterSubCategoryAdapter = ClassListAdapter()

    // 搜索关键字防抖任务
    private var searchJob: Job? = null

    override fun init(savedInstanceState: Bundle?) {
        binding.setFormViewModel(vm)
        binding.toolbar.elevation = 0F
        bindClickListeners()
        // ViewPager
        setupViewPager()
        // TabLayout
        setupTabLayout()
        // 构造过滤弹出栏数据
        setupRecyclerViews()
        // 添加返回事件
        addBackPressedCallback {
            // Back first closes the filter panel when it is showing; only when the panel is hidden
            // does back pop the navigation stack.
            when {
                binding.contentFrame.isVisible -> {
                    animateFilterOut()
                }
                else -> {
                    navController?.popBackStack()
                }
            }
        }
        addTrackedViews(binding.remarkInput, binding.codeInput, binding.nameInput)
        // firstText is shown only in the standard environment; the permission checks below can
        // hide it further but never show it again.
        binding.firstText.isGone = !AppUtils.isStandardEnv()
        // 权限
        if (!PermissionCache.hasPermission("03030103") && !PermissionCache.hasPermission("030304")) {
            binding.actionRow.isGone = true
        } else {
            if (!PermissionCache.hasPermission("03030103")) {
                binding.thirdText.isGone = true
            }
            if (!PermissionCache.hasPermission("030304")) {
                binding.firstText.isGone = true
            }
        }
        // The more icon stays only when at least one of the two codes that add entries in
        // showMoreMenu is held, so the menu never opens empty.
        if (!PermissionCache.hasPermission("030302") && !PermissionCache.hasPermission("03030102")) {
            binding.thirdIcon.isGone = true
        }
    }

    override fun initView() {
        // Any post on this bus key re-applies the current filter to the child lists; the posted
        // string itself is ignored.
        LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java)
            .observe(this) {
                // 更新商品列表
                dispatchFilterToChildren()
            }
    }

    override fun initObserver() {
        vm.keywordInput.observe(this) {
            // An unchanged value is dropped, so a repeated emission of the same text does not
            // trigger another query.
            if (it == vm.keyword) return@observe
            vm.keyword = it
            // Each new keyword cancels the pending search, so fast typing dispatches only the last
            // text. A non-empty keyword waits 500 ms, while an empty one dispatches at once. For
            // example, typing "a" and then "ab" within 200 ms sends only "ab", about 500 ms after
            // the second keystroke.
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                if (it.isNotEmpty()) {
                    delay(500)
                }
                dispatchFilterToChildren()
            }
        }
    }

    override fun onPageShow() {
        // 观察加载分类树结果
        vm.saveResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // The success branch proceeds only when tryConsume returns true, while a failure shows
            // the retry placeholder every time it is observed.
            if (result.isSuccess && result.tryConsume()) {
                if (result.data == null) return@observe
                refreshUi()
                // 移除占位
                LoadingViews.removeLoadingViews(binding.scrollView)
            } else if (!result.isSuccess) {
                // 显示错误占位
                PlaceholderViews.showPlaceholder(
                    binding.scrollView,
                    R.drawable.img_error,
                    getString(R.string.app_bad_network),
                    -1,
                    getString(R.string.retry)
                ) {
                    // Retry reloads the categories, and the outcome comes back through this same
                    // observer.
                    vm.loadCategories()
                }
            }
        }
        // Writes the counts into the first three tabs, and the casts expect those tab children to
        // be KDSizeMorphingTextTab. For example, onSaleCount 12 gives the first status title
        // followed by "（12）". A failed or empty result leaves the titles unchanged.
        vm.goodsCountResult.observe(viewLifecycleOwner) { result ->
            // 数字
            if (!result.isSuccess) return@observe
            val res = result.data ?: return@observe
            (binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab).text =
                "${vm.statuses[0]}（${res.onSaleCount}）"
            (binding.tabLayout.getChildAt(1) as KDSizeMorphingTextTab).text =
                "${vm.statuses[1]}（${res.inWarehouseCount}）"
            (binding.tabLayout.getChildAt(2) as KDSizeMorphingTextTab).text =
                "${vm.statuses[2]}（${res.soldOutCount}）"
        }
        // The activity-scoped MineViewModel is looked up inside a posted runnable; when activity
        // is null, nothing is observed.
        binding.root.post {
            val mineViewModel = activity?.let {
                ViewModelProvider(
                    it, SavedStateViewModelFactory(
                        AppContextHolder.application, it
                    )
                ).get(MineViewModel::class.java)
            }
            // The loadingState value is added in pixels to the clear button's 30 dp bottom margin,
            // so at density 3 with a value of 120 the margin is 90 + 120 = 210 px. A nonzero value
            // sets loadingMore to true, and zero also removes focus from remarkInput.
            mineViewModel?.loadingState?.observe(viewLifecycleOwner) {
                (binding.ninthText.layoutParams as ViewGroup.MarginLayoutParams).also { mlp ->
                    mlp.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        30F,
                        AppContextHolder.application.resources.displayMetrics
                    ).toInt() + it
                    binding.ninthText.layoutParams = mlp
                }
                vm.loadingMore.postValue(it != 0)
                if (it == 0) {
                    binding.remarkInput.clearFocus()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the stored panel load result on pause; showFilterPanel reads that value to decide
        // whether to show the loading overlay.
        vm.clearSaveResult()
    }

    /**
     * 设置 ViewPager
     */
    private fun setupViewPager() {
        binding.pager.apply {
            // With the offscreen limit equal to the tab count, every list page stays created, so
            // dispatchFilterToChildren reaches all of them and not only the visible one.
            offscreenPageLimit = vm.tabIds.size
            adapter = pagerAdapter
            // ViewPager 页码跳转监听
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Every page change, whether from a swipe or a tab click, is reported with
                    // that tab's status title.
                    EventTracker.trackTabClick(
                        binding.tabLayout,
                        vm.statuses[position]
                    )
                }
            })
        }
    }

    /**
     * 设置 TabLayout
     */
    private fun setupTabLayout() {
        binding.tabLayout.apply {
            tabMode = 2
            setContentAdapter(tabAdapter)
            setViewPager(binding.pager)
        }
    }

    /**
     * 设置 RecyclerViews
     */
    private fun setupRecyclerViews() {
        // Both price boxes accept only decimal input; nameInput holds the minimum and codeInput
        // the maximum, as applyFilter reads them.
        binding.nameInput.filters = arrayOf(InputFilters.decimalFilter())
        binding.codeInput.filters = arrayOf(InputFilters.decimalFilter())
        // 过滤器开关
        binding.firstIcon.click {
            showFilterPanel()
        }
        binding.headerDivider.click {
            animateFilterOut()
        }
        // 清空过滤器
        binding.ninthText.click {
            resetFilter()
            // resetFilter has already set noSelectionText to the none summary, so this event
            // reports it.
            EventTracker.trackButtonClickSingle(
                binding.ninthText,
                binding.ninthText.text,
                mapOf("search_info" to vm.noSelectionText)
            )
        }
        // 筛选商品条件
        binding.tenthText.click {
            applyFilter()
            // Tracked after applyFilter so the event carries the summary that method just built.
            EventTracker.trackButtonClickSingle(
                binding.tenthText,
                binding.tenthText.text,
                mapOf("search_info" to vm.noSelectionText)
            )
        }
        // The goods class and label lists toggle a single selection, which applyFilter later reads
        // through selectedItem.
        goodsClassAdapter.setOnItemClickListener { _, _, position ->
            goodsClassAdapter.toggleSelection(position)
        }
        binding.thirdList.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = goodsClassAdapter
        }
        // 商品标签
        goodsTypeAdapter.setOnItemClickListener { _, _, position ->
            goodsTypeAdapter.toggleSelection(position)
        }
        binding.sixthList.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = goodsTypeAdapter
        }
        // 一级分类
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.getItem(position).also {
                val ps = categoryAdapter.selectedPosition
                if (ps != null && ps == 0) {
                    if (it.parent == null) {
                        categoryAdapter.selectedPosition = null
                        categoryAdapter.setNewData(it.parallelList)
                        subCategoryAdapter.setNewData(null)
                    } else {
                        categoryAdapter.selectedPosition = 0
                        categoryAdapter.setNewData(mutableListOf(it.parent!!))
                        subCategoryAdapter.setNewData(it.parallelList)
                    }
                } else {
                    categoryAdapter.selectedPosition = 0
                    categoryAdapter.setNewData(mutableListOf(it))
                    subCategoryAdapter.setNewData(it.children)
                }
            }
        }
        binding.firstList.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = categoryAdapter
        }
        // 二级分类
        subCategoryAdapter.setOnItemClickListener { _, _, position ->
            subCategoryAdapter.getItem(position).also {
                // Picking a sub item makes it the single selected item of the upper list and shows
                // its children below, which drills one level deeper.
                categoryAdapter.selectedPosition = 0
                categoryAdapter.setNewData(mutableListOf(it))
                subCategoryAdapter.setNewData(it.children)
            }
        }
        binding.fourthList.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = subCategoryAdapter
        }
        // 一级商品分组
        filterCategoryAdapter.setOnItemClickListener { _, _, position ->
            filterCategoryAdapter.getItem(position).also {
                val ps = filterCategoryAdapter.selectedPosition
                if (ps != null && ps == 0) {
                    if (it.parent == null) {
                        filterCategoryAdapter.selectedPosition = null
                        filterCategoryAdapter.setNewData(it.parallelList)
                        filterSubCategoryAdapter.setNewData(null)
                    } else {
                        filterCategoryAdapter.selectedPosition = 0
                        filterCategoryAdapter.setNewData(mutableListOf(it.parent!!))
                        filterSubCategoryAdapter.setNewData(it.parallelList)
                    }
                } else {
                    filterCategoryAdapter.selectedPosition = 0
                    filterCategoryAdapter.setNewData(mutableListOf(it))
                    filterSubCategoryAdapter.setNewData(it.children)
                }
            }
        }
        binding.secondList.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = filterCategoryAdapter
        }
        // 二级商品分组
        filterSubCategoryAdapter.setOnItemClickListener { _, _, position ->
            filterSubCategoryAdapter.getItem(position).also {
                // Drills one group level deeper, in the same way as the category sub list.
                filterCategoryAdapter.selectedPosition = 0
                filterCategoryAdapter.setNewData(mutableListOf(it))
                filterSubCategoryAdapter.setNewData(it.children)
            }
        }
        binding.fifthList.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = filterSubCategoryAdapter
        }
    }

    /**
     * 显示筛选界面
     */
    private fun showFilterPanel() {
        // Slides the panel into view. At animation start, the content frame becomes visible, the
        // loading overlay is shown unless the last load succeeded, and the categories are reloaded
        // every time the panel opens.
        binding.headerDivider.animate().alpha(1F)
        binding.rootLayout.animate().translationX(0F).withStartAction {
            binding.contentFrame.isVisible = true
            // 取值验证，头部是否显示加载框
            if (vm.saveResult.value?.isSuccess != true) {
                LoadingViews.showLoading(binding.scrollView, -1)
            }
            vm.loadCategories()
        }
    }

    /**
     * 重置过滤条件
     */
    private fun resetFilter() {
        vm.maxPrice = null
        vm.minPrice = null
        vm.type = null
        vm.selectedCategory = null
        vm.label = null
        vm.selectedGroup = null
        // refreshUi resets the panel widgets from the cleared fields before the child lists are
        // queried again.
        refreshUi()
        dispatchFilterToChildren()
        updatePostFilterState()
        // Holds one none marker in each of the four slots that applyFilter fills.
        vm.noSelectionText = "无_无_无_无"
    }

    /**
     * 刷新UI界面
     */
    private fun refreshUi() {

        // indexOfFirst returns -1 when no code matches, for example when type is null and no entry
        // has a null code, so nothing is shown selected.
        goodsClassAdapter.selectedPosition =
            vm.businessTypes.indexOfFirst { it.code == vm.type }
        // The data is set only on the first fill; later calls only redraw with the new selection.
        if (goodsClassAdapter.data.isEmpty()) goodsClassAdapter.setNewData(vm.businessTypes)
        else goodsClassAdapter.notifyDataSetChanged()

        goodsTypeAdapter.selectedPosition =
            vm.selectedList.indexOfFirst { it.code == vm.label }
        if (goodsTypeAdapter.data.isEmpty()) goodsTypeAdapter.setNewData(vm.selectedList)
        else goodsTypeAdapter.notifyDataSetChanged()

        // A stored category is shown collapsed as the single selected item with its children
        // below; otherwise the full top level is shown with an empty sub list. These are the same
        // states the click handlers produce.
        vm.selectedCategory.also {
            if (it == null) {
                categoryAdapter.selectedPosition = null
                categoryAdapter.setNewData(vm.classList)
                subCategoryAdapter.setNewData(null)
            } else {
                categoryAdapter.selectedPosition = 0
                categoryAdapter.setNewData(mutableListOf(it))
                subCategoryAdapter.setNewData(it.children)
            }
        }

        // With no groups, the whole group section (both lists, the divider and the title) is
        // hidden.
        vm.groupList.also {
            if (it.isNullOrEmpty()) {
                binding.secondList.isGone = true
                binding.fifthList.isGone = true
                binding.dividerTop.isGone = true
                binding.sixthText.isGone = true
            } else {
                binding.secondList.isGone = false
                binding.fifthList.isGone = false
                binding.dividerTop.isGone = false
                binding.sixthText.isGone = false
                vm.selectedGroup.also { gp ->
                    if (gp == null) {
                        filterCategoryAdapter.selectedPosition = null
                        filterCategoryAdapter.setNewData(vm.groupList)
                        filterSubCategoryAdapter.setNewData(null)

                    } else {
                        filterCategoryAdapter.selectedPosition = 0
                        filterCategoryAdapter.setNewData(mutableListOf(gp))
                        filterSubCategoryAdapter.setNewData(gp.children)
                    }
                }
            }
        }

        // Puts the cursor after the restored text.
        binding.nameInput.setText(vm.minPrice, TextView.BufferType.NORMAL)
        binding.nameInput.setSelection(binding.nameInput.length())
        binding.codeInput.setText(vm.maxPrice, TextView.BufferType.NORMAL)
        binding.codeInput.setSelection(binding.codeInput.length())
    }

    /**
     * 高级筛选--应用按钮点击事件
     */
    private fun applyFilter() {
        animateFilterOut()
        // Reads the raw text, so an empty box stores "" and not null; updatePostFilterState counts
        // both as unset.
        vm.maxPrice = binding.codeInput.text.toString()
        vm.minPrice = binding.nameInput.text.toString()
        // Swaps the bounds when both are given and the maximum is below the minimum: min "50" and
        // max "20" become min "20" and max "50".
        vm.maxPrice?.takeIf { it.isNotBlank() }?.also { maxPrice ->
            vm.minPrice?.takeIf { it.isNotBlank() }?.also { minPrice ->
                val nh = maxPrice.parseDoubleOrDefault()
                val nl = minPrice.parseDoubleOrDefault()
                if (nh < nl) {
                    vm.maxPrice = minPrice
                    vm.minPrice = maxPrice
                }
            }
        }

        // Copies each adapter's selectedItem into the view model, keeping codes for class and
        // label and whole items for category and group.
        vm.type = goodsClassAdapter.selectedItem?.code
        vm.selectedCategory = categoryAdapter.selectedItem
        vm.selectedGroup = filterCategoryAdapter.selectedItem
        vm.label = goodsTypeAdapter.selectedItem?.code
        dispatchFilterToChildren()
        updatePostFilterState()

        // Builds the tracking summary as class_label_price_category, with "无" in each empty slot.
        // For example, only prices 20 and 50 gives "无_无_20~50_无", and only a maximum of 50 gives a
        // price slot of "~50".
        val class1 = goodsClassAdapter.selectedItem?.name ?: "无"
        val class2 = goodsTypeAdapter.selectedItem?.name ?: "无"
        val class3 = if (!vm.minPrice.isNullOrEmpty() || !vm.maxPrice.isNullOrEmpty())
            "${vm.minPrice}~${vm.maxPrice}" else "无"
        val class4 = vm.selectedCategory?.name ?: "无"
        vm.noSelectionText = "${class1}_${class2}_${class3}_${class4}"
    }

    /**
     * 分发过滤器到子列表
     */
    private fun dispatchFilterToChildren() {
        // Only the child fragments currently held by the child fragment manager receive the
        // filter. The keyword is trimmed, the category is passed by code and the group by id.
        childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().forEach {
            it.applyFilter(
                vm.keywordInput.value.trim(),
                vm.maxPrice,
                vm.minPrice,
                vm.type,
                vm.selectedCategory?.code,
                vm.selectedGroup?.id,
                vm.label,
            )
        }
    }

    private fun updatePostFilterState() {
        // noAdvancedFilter is true only when no advanced filter is set; the search keyword is not counted,
        // so the posted state means "some advanced filter is active".
        val noAdvancedFilter = vm.maxPrice.isNullOrEmpty() &&
                vm.minPrice.isNullOrEmpty() &&
                vm.type.isNullOrEmpty() &&
                vm.selectedCategory == null &&
                vm.label.isNullOrEmpty() &&
                vm.selectedGroup == null
        // Null and empty strings both count as unset here, so emptying the price boxes alone does
        // not mark a filter as active.
        vm.refreshing.postValue(!noAdvancedFilter)
    }

    private fun animateFilterOut() {
        binding.headerDivider.animate().alpha(0F)
        // Slides the panel 300 dp to the right and hides the frame only when the animation ends,
        // so contentFrame still reads as visible while the slide runs.
        binding.rootLayout.animate().translationX(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300F,
                AppContextHolder.application.resources.displayMetrics
            )
        ).withEndAction { binding.contentFrame.isGone = true }
    }

    private fun bindClickListeners() {
        // 更多按钮
        binding.thirdIcon.click {
            showMoreMenu()
        }
        // 输入框旁的清空按钮
        binding.secondIcon.click {
            // Clears the text of remarkInput in place.
            binding.remarkInput.editableText.clear()
        }
        binding.firstText.click {
            EventTracker.trackButtonClickSingle(
                binding.firstText,
                binding.firstText.text
            )
            DistributionGoodsListFragment.navigateTo(navController)
        }
        // 新增商品
        binding.thirdText.click {
            EventTracker.trackButtonClickSingle(
                binding.thirdText,
                binding.thirdText.text
            )
            EditGoodsFragment.navigateTo(navController)
        }
    }

    private fun showMoreMenu() {
        val options = mutableListOf<String>().also {
            // Entries are added per permission code, and the click looks up the chosen label in
            // the same list, so positions match whichever entries were added.
            if (PermissionCache.hasPermission("030302")) {
                it.add("分组管理")
            }
            if (PermissionCache.hasPermission("03030102")) {
                it.add("批量管理")
            }
        }
        DialogHelper.showPopupMenu(
            options.toTypedArray(), activity, { position ->
                when (options[position]) {
                    "分组管理" -> {
                        GoodsGroupManageFragment.navigateTo(navController)
                    }
                    "批量管理" -> {
                        GoodsBatchManageFragment.navigateTo(navController)
                    }
                }
            }
        )
    }

    /**
     * Pages are built from the view model's tab ids and status titles at matching indexes;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
     */
    private inner class TabPagerAdapter(
        private val fragment: GoodsManageFragment, fm: FragmentManager,
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragment.vm.tabIds.size

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is already
         * attached, so each tab's list is created once and then reused.
         */
        override fun getItem(position: Int): Fragment {
            val id = fragment.vm.tabIds[position]
            val label = fragment.vm.statuses[position]
            return GoodsListFragment.newInstance(id, label)
        }
    }
}
