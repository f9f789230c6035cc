/*
 * Lets the user pick goods from a paged list for the promotion editor that opened this page. It
 * either returns one item right away (single mode, when filterChecked is true) or toggles items in
 * viewModel.selectedItems until a confirm dialog hands the whole set back (multi mode). The editor
 * is reached through tabViewModel, a view model taken from that editor's back-stack entry and
 * chosen by pageType. Results go back through selectPromotion or replacePromotions, plus the nav
 * result "TAG_SELECT_GOODS_CHANGED", and then the back stack is popped. onCreate must set pageType
 * and the mode from the nav args before the later setup and click handlers read them.
 */
package com.mibevo.mall.ui.promotion

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionEntity
import com.mibevo.mall.ui.promotion.coupon.CouponEditFragmentDirections
import com.mibevo.mall.ui.promotion.group.GroupEditFragmentDirections
import com.mibevo.mall.ui.promotion.seckill.SecKillEditFragmentDirections
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.share.createContentConfirmDialog
import app.config.AppContextHolder
import app.coupon.CouponEditViewModel
import app.databinding.ImageRecyclerBinding
import app.databinding.RefreshOrderListBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import discount.DiscountEditFragmentDirections
import promotion.PromotionEditViewModel
import freeshipping.FreeShippingFragmentDirections
import app.freeshipping.FreeShippingViewModel
import gift.GiftEditFragmentDirections
import app.gift.SimpleSavedStateViewModel
import groupbuy.GroupEditViewModel
import app.promotion2.GoodsProductAdapter
import app.promotion2.PromotionGoodsAdapter
import app.promotion2.PromotionViewModel
import app.promotion2.SelectGoodsAdapter
import app.promotion2.SelectGoodsFragmentArgs
import app.promotion2.SelectedGoodsViewModel
import ui.adapter.base.showEmptyView
import reduction.ReductionEditFragmentDirections
import app.promotion.ReductionEditViewModel
import app.seckill.SecKillEditViewModel
import ui.home.MineViewModel
import app.util.debounceClick
import app.util.hideKeyboard
import app.util.navigateSafely
import app.util.parseIntOrDefault
import app.util.screenHeight
import app.util.showShortToast

class SelectGoodsForPromotionFragment :
    BaseStatusFragment<RefreshOrderListBinding, PromotionViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_select_goods_for_promotion

    /**
     * Scoped to this fragment, so selectedItems and pageType belong to this page and not to the
     * editor.
     */
    override val viewModel: PromotionViewModel by viewModels()

    /**
     * Built when the fragment is constructed, but its listeners read viewModel only when fired, by
     * which time onCreate has applied pageType and the mode. Load-more asks the view model for
     * more data when the list end is reached.
     */
    private val goodsAdapter: SelectGoodsAdapter = SelectGoodsAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        // 点击事件
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // pageType 5 is the gift entry (toSelectForGift passes "5"), where any preSaleType
            // other than "0" is refused with a toast.
            if (viewModel.pageType == 5 && item.preSaleType != "0") {
                showShortToast("预售商品不支持设置赠品")
            } else if ((viewModel.pageType == 4
                    || viewModel.pageType == 1
                    || viewModel.pageType == 6) && item.preSaleType == "2") {
                showShortToast("定金预售商品不支持")
            } else if (viewModel.filterChecked.value == true) {
                // 单选：已参与其他活动的商品不可选
                if (viewModel.pageType != 5 &&
                    ((viewModel.pageType != 1 && item.promotionTypes.contains(1)) ||
                        item.promotionTypes.contains(4) ||
                        (viewModel.pageType != 6 && item.promotionTypes.contains(6)))) {
                    return@setOnItemClickListener
                }
                // Only seckill and gift items with specs go through the spec dialog, and that
                // dialog does the hand-back itself. Any other single-mode pick is passed whole to
                // the editor.
                if (item.hasSpec && (viewModel.pageType == 6 || viewModel.pageType == 5)) {
                    // 多规格商品先选择规格
                    showSpecDialog(item)
                } else {
                    tabViewModel.selectPromotion(item)
                    setNavResult("TAG_SELECT_GOODS_CHANGED", true)
                    navController?.popBackStack()
                }
            } else {
                // In multi mode only the discount page filters, silently ignoring items already in
                // type 1 or 6.
                if (viewModel.pageType == 4 &&
                    (item.promotionTypes.contains(1) || item.promotionTypes.contains(6))) {
                    return@setOnItemClickListener
                }

                when {
                    // Removal matches on vendorSpuId, so every copy of the spu leaves the list.
                    // New picks go to index 0, so the newest pick is listed first.
                    item.checked -> {
                        // 如果已选择
                        viewModel.selectedItems.removeAll { it.vendorSpuId == item.vendorSpuId }
                    }
                    else -> {
                        // 未选择,将商品添加到第一位
                        viewModel.selectedItems.add(0, item)
                    }
                }
                // 更新当前item选择状态
                item.checked = !item.checked
                // 刷新当前选择item,避免全局刷新
                notifyItemChanged(position)
                updateSelectedCount()
                // Recomputes the select-all state from the rows loaded so far, since one toggle
                // can make them all checked or not.
                viewModel.updateAllSelected(data)
            }
        }
    }

    /**
     * The discount page shows the count inside the select-all checkbox label, and every other page
     * shows it on the total text. The safe calls skip the update when no binding exists.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectedCount() {
        if (viewModel.pageType == 4) {
            bindingOrNull?.selectAllCheck?.text = "全选（已选中${viewModel.selectedItems.size}条）"
        } else {
            bindingOrNull?.totalText?.text = "已选择(${viewModel.selectedItems.size}件)"
        }
    }

    /**
     * Resolved on first use, after pageType is set. It asks the nav controller for the back-stack
     * entry of the editor that launched this page, and Navigation throws if that destination is
     * not on the back stack. Because the provider uses that entry's store, it returns the instance
     * the editor already holds, so changes made here are seen there. Types 2 and 9 share the
     * reduction editor's view model.
     */
    private val tabViewModel by lazy {
        // 按活动类型取上一层编辑页的共享ViewModel
        val (mViewModelStoreOwner, clazz) = when (viewModel.pageType) {
            1 -> R.id.groupActivity to GroupEditViewModel::class.java
            2, 9 -> R.id.navigation_promotion to ReductionEditViewModel::class.java
            3 -> R.id.couponFragment to CouponEditViewModel::class.java
            4 -> R.id.add_discount to PromotionEditViewModel::class.java
            5 -> R.id.giftFragment to SimpleSavedStateViewModel::class.java
            6 -> R.id.secKillEditFragment to SecKillEditViewModel::class.java
            7 -> R.id.freeShippingNavigation to FreeShippingViewModel::class.java
            else -> 0 to SelectedGoodsViewModel::class.java
        }
        findNavController().getBackStackEntry(mViewModelStoreOwner)
            .run { ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[clazz] }
    }
    private val navArgs by navArgs<SelectGoodsFragmentArgs>()

    override fun init(savedInstanceState: Bundle?) {
        // The binding takes the view model so layout expressions can read its state. The list
        // adapter is attached later in initRefresh.
        binding.setOrderModel(viewModel)
        binding.toolbar.elevation = 0f
        // 下拉刷新
        initRefresh()

        bindClickListeners()

        addTrackedViews(binding.searchInput, binding.clearButton)

        // Gaining focus shows the search area. onPageShow clears focus when the keyboard closes,
        // so the next tap can fire this again.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.searchVisible.value = true
            }
        }
    }

    /**
     * Reads the nav args into the view model. Example: toSelectForGift passes ("5", true, true),
     * giving pageType 5, single mode, and hasMore true. The adapter's edit mode follows single
     * mode, and a null filterChecked counts as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            val promotionType = navArgs.promotionType
            applyPageType(promotionType.parseIntOrDefault())
            filterChecked.value = navArgs.singleSpu
            hasMore = navArgs.singleSku
            goodsAdapter.setEditMode(filterChecked.value ?: false)
        }
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        // 清除输入框
        binding.clearButton.debounceClick {
            // Only clears the keyword. In this file the list is refreshed by the search action
            // below.
            viewModel.keyword.value = ""
        }

        // 搜索按钮
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideKeyboard()
                viewModel.refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 全选
        binding.selectAllCheck.debounceClick {
            // Toggles over the loaded rows only, then redraws the whole list because any number of
            // rows may change.
            viewModel.toggleSelection(goodsAdapter.data)
            updateSelectedCount()
            goodsAdapter.notifyDataSetChanged()
        }

        // 查看已选
        binding.totalText.debounceClick {
            showSelectedDialog()
        }

        // 确定
        binding.submitText.debounceClick {
            // 保护一下如果用户未选择
            if (viewModel.selectedItems.isEmpty()) {
                showShortToast("至少选择一个商品")
                return@debounceClick
            }
            // 确认后回传值(集合)给上一层的fragment
            showConfirmDialog()
        }
    }

    override fun initObserver() {
        // 列表数据观察
        viewModel.result.observe(this) {
            // bindResult fills the list and drives the refresh layout. It shows the empty-goods
            // view with a retry that calls refresh.
            it.bindResult(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.recyclerView,
                goodsAdapter,
                { viewModel.refresh() },
                R.drawable.ic_empty_goods,
                getString(R.string.app_empty_goods)
            )
            // Newly loaded rows may be unchecked, so the select-all state is recomputed after each
            // result.
            viewModel.updateAllSelected(goodsAdapter.data)
        }
    }

    override fun onPageShow() {
        // 下拉刷新
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        // 键盘高度为0时清除搜索框焦点
        binding.root.post {
            hostActivity?.let {
                ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.getApp(), it))[MineViewModel::class.java]
            }?.keyboardHeight?.observe(viewLifecycleOwner) {
                if (it == 0) {
                    binding.searchInput.clearFocus()
                }
            }
        }
    }

    override fun initLifecycle() {
        // In multi mode, selectedItems is reset to a copy of the editor's current promotions.
        // Goods chosen earlier stay selected, and confirming replaces the editor's whole set. In
        // single mode the list is left untouched.
        viewModel.refresh()
        if (viewModel.filterChecked.value != true) {
            viewModel.selectedItems.clear()
            viewModel.selectedItems.addAll(tabViewModel.promotions)
            updateSelectedCount()
        }
    }

    /**
     * 下拉刷新
     */
    private fun initRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.recyclerView.adapter = goodsAdapter
        goodsAdapter.setPromotionType(viewModel.pageType)
    }

    private fun showConfirmDialog() {
        // On confirm, the dialog closes before the editor's promotions are replaced with
        // selectedItems and the page pops.
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            title = getString(R.string.app_confirm),
            confirmText = getString(R.string.app_confirm),
            content = "确定选择这${viewModel.selectedItems.size}件商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                tabViewModel.replacePromotions(viewModel.selectedItems)
                setNavResult("TAG_SELECT_GOODS_CHANGED", true)
                navController?.popBackStack()
            }).show(childFragmentManager)
    }


    private fun showSelectedDialog() {
        BaseDialogFragment(
            layoutId = R.layout.app_dialog_goods_select,
            viewConverter = object : BindingViewConverter<ImageRecyclerBinding>() {
                override fun convert(
                    view: View,
                    binding: ImageRecyclerBinding,
                    dialog: DialogFragment
                ) {

                    // Local function so it can be passed as a click-listener reference that closes
                    // the dialog.
                    fun onCloseClick(view: View) {
                        dialog.dismiss()
                    }

                    binding.imageView.setOnClickListener(::onCloseClick)

                    val maxHeightRecyclerView = binding.recyclerView
                    // 最大70%
                    maxHeightRecyclerView.maxHeight = (screenHeight.times(0.7f)).toInt()

                    val mSelectGoodsAdapter = PromotionGoodsAdapter()
                    if (viewModel.selectedItems.isEmpty()) {
                        mSelectGoodsAdapter.showEmptyView(
                            iconRes = R.drawable.ic_empty_list,
                            text = getString(R.string.app_empty_list)
                        )
                    } else {
                        // The adapter is given viewModel.selectedItems itself. The removal below
                        // edits that list and then notifies this adapter, so the dialog relies on
                        // both showing the same list.
                        mSelectGoodsAdapter.setNewInstance(viewModel.selectedItems)
                    }
                    mSelectGoodsAdapter.setOnItemChildClickListener { _, _, position ->
                        val item = viewModel.selectedItems[position]

                        // Unchecks every main-list row with the same vendorSpuId and drops
                        // select-all, since at least one row is now unchecked.
                        for (i in goodsAdapter.data.indices) {
                            val it = goodsAdapter.getItem(i)
                            if (item.vendorSpuId == it.vendorSpuId) {
                                it.checked = false
                                goodsAdapter.notifyDataSetChanged()
                                if (viewModel.allSelected.value == true) {
                                    viewModel.allSelected.value = false
                                }
                            }
                        }

                        viewModel.selectedItems.remove(item)
                        mSelectGoodsAdapter.notifyDataSetChanged()
                        // Removing the last item swaps in the empty view. The count label updates
                        // after every removal.
                        if (viewModel.selectedItems.isEmpty()) {
                            mSelectGoodsAdapter.showEmptyView(
                                iconRes = R.drawable.ic_empty_list,
                                text = getString(R.string.app_empty_list)
                            )
                        }
                        updateSelectedCount()
                    }

                    maxHeightRecyclerView.adapter = mSelectGoodsAdapter
                }
            },
            gravity = Gravity.BOTTOM,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    private fun showSpecDialog(b: PromotionEntity) {
        // 多选时默认勾选全部规格
        b.goodsProducts.iterator().forEach { it.check = !viewModel.hasMore }

        // Converts 38 dp to pixels for the dialog with the app's display metrics. For example, a
        // density of 3 gives 114 px.
        val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38F, AppContextHolder.getApp().resources.displayMetrics).toInt()
        ConverterDialog(R.layout.item_sku_dialog, object : ViewConverter() {

            private fun onConfirmClick(e: PromotionEntity, dialog: DialogFragment) {
                val goodsProducts = e.goodsProducts
                // An empty goodsProducts list also counts as none checked, so confirm is refused.
                val noneChecked = goodsProducts.none { it.check }
                if (noneChecked) {
                    showShortToast("至少勾选一个")
                } else {
                    dialog.dismiss()
                    // The whole entity goes to the editor, carrying the check flags set in this
                    // dialog.
                    tabViewModel.selectPromotion(e)
                    setNavResult("TAG_SELECT_GOODS_CHANGED", true)
                    navController?.popBackStack()
                }
            }

            override fun convert(view: View, dialog: DialogFragment) {

                val rv = view.findViewById<RecyclerView>(R.id.rvSku)
                rv.run {
                    layoutManager = LinearLayoutManager(context)
                    val adapter_ = GoodsProductAdapter(viewModel.hasMore)
                    // toMutableList copies only the list. The product objects are shared, so they
                    // are the same ones onConfirmClick inspects.
                    adapter_.setNewInstance(b.goodsProducts.toMutableList())
                    adapter_.setOnItemClickListener { _, _, position ->
                        adapter_.selectItem(position)
                    }
                    adapter = adapter_
                }

                view.findViewById<View>(R.id.tvClose).setOnClickListener {
                    dialog.dismiss()
                }

                view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
                    onConfirmClick(b, dialog)
                }
            }

        }, pixel, gravity = Gravity.CENTER).show(childFragmentManager)
    }

    /**
     * Each entry point passes the type code, then singleSpu (single mode), then singleSku
     * (hasMore). Bargain "9" and reduction "2" both start from the reduction editor.
     */
    companion object {

        fun toSelectForCoupon(controller: NavController?) {
            controller?.navigateSafely(CouponEditFragmentDirections.actionToSelectGoodsForPromotion("3", false, false))
        }

        fun toSelectForDiscount(controller: NavController?) {
            controller?.navigateSafely(DiscountEditFragmentDirections.actionToSelectGoodsForPromotion("4", false, false))
        }

        fun toSelectForFreeShipping(controller: NavController?) {
            controller?.navigateSafely(FreeShippingFragmentDirections.actionToSelectGoodsForPromotion("7", false, false))
        }

        fun toSelectForGift(controller: NavController?) {
            controller?.navigateSafely(GiftEditFragmentDirections.actionToSelectGoodsForPromotion("5", true, true))
        }

        fun toSelectForGroup(controller: NavController?) {
            controller?.navigateSafely(GroupEditFragmentDirections.actionToSelectGoodsForPromotion("1", true, false))
        }

        fun toSelectForBargain(controller: NavController?) {
            controller?.navigateSafely(ReductionEditFragmentDirections.actionToSelectGoodsForPromotion("9", false, false))
        }

        fun toSelectForReduction(controller: NavController?) {
            controller?.navigateSafely(ReductionEditFragmentDirections.actionToSelectGoodsForPromotion("2", false, false))
        }

        fun toSelectForSecKill(controller: NavController?) {
            controller?.navigateSafely(SecKillEditFragmentDirections.actionToSelectGoodsForPromotion("6", true, false))
        }
    }
}
