/*
 * Shows one status-filtered page of goods in a refreshable, pageable list, connecting a
 * GoodsManageViewModel to a GoodsStockAdapter and to a GoodsModifyPriceViewModel shared through
 * the parent fragment. newInstance stores the filter in the arguments, onCreate copies it into the
 * view model, and the base-class hooks then build the list, register event-bus observers and start
 * the first refresh. List results and single-goods reloads return through LiveData observers,
 * which patch, replace or remove adapter rows and ask the parent model to search again. Item and
 * button clicks branch on item type or on the button's visible text to navigate, load share data
 * or open confirmation and edit dialogs.
 */
package com.mibevo.mall.ui.goods.list

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.ui.goods.GoodsPreviewFragment
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import kotlinx.coroutines.launch
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.dialog2.BaseDialogFragment
import app.tracking.EventTracker
import app.util.parseIntOrDefault
import app.util.showShortToast
import app.databinding.RefreshListBinding
import ui.adapter.base.showEmptyView
import app.share.createContentConfirmDialog
import app.share.DialogHelper.showPopupMenu
import helper.showShareDialog
import goods.price.GoodsManageViewModel
import goods.price.GoodsModifyPriceViewModel
import goods.price.GoodsStockAdapter
import widget.trackVisibleItems

class GoodsListFragment : BaseHomeModuleFragment<RefreshListBinding, GoodsManageViewModel>() {

    override val viewModel: GoodsManageViewModel by viewModels()
    /**
     * Resolved lazily on first access with the parent fragment as owner, so child lists under the
     * same parent get the same GoodsModifyPriceViewModel; it is null when there is no parent
     * fragment, and every use goes through ?. so those calls are then skipped.
     */
    val parentViewModel: GoodsModifyPriceViewModel? by lazy {
        parentFragment?.run {
            ViewModelProvider(
                this,
                SavedStateViewModelFactory(
                    AppContextHolder.context,
                    this
                )
            ).get(GoodsModifyPriceViewModel::class.java)
        }
    }
    override val layoutId: Int = R.layout.refresh_list
    /**
     * One adapter instance is kept for the fragment's whole life; initList attaches it to the
     * RecyclerView of the current binding.
     */
    private val adapter: GoodsStockAdapter = GoodsStockAdapter()

    /**
     * Returns the instance from the viewModels() delegate, so the base class and this fragment
     * work on the same view model.
     */
    override fun createViewModel(): GoodsManageViewModel = viewModel


    companion object {
        /**
         * @param status 状态筛选值
         * @param statusName 状态筛选标题
         */
        fun newInstance(status: Int, statusName: String): GoodsListFragment {
            // Status goes under TAG_GOODS_STATUS and the status name under TAG_GOODS_STATUS_NAME;
            // onCreate reads both back.
            return GoodsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG_GOODS_STATUS, status)
                    putString(TAG_GOODS_STATUS_NAME, statusName)
                }
            }
        }

        private const val TAG_GOODS_STATUS = "TAG_GOODS_STATUS"
        private const val TAG_GOODS_STATUS_NAME = "TAG_GOODS_STATUS_NAME"
    }

    override fun init(savedInstanceState: Bundle?) {
        initList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getInt returns 0 for a missing key, and 0 matches none of the branches in the
            // goodsLiveData observer, so reloaded rows are then neither replaced nor removed.
            viewModel.status = getInt(TAG_GOODS_STATUS)
            // The statusName argument is stored into viewModel.sortField; an absent key gives an
            // empty string.
            viewModel.sortField = getString(TAG_GOODS_STATUS_NAME, "")
        }
    }

    override fun initView() {
        // Observers are bound to the fragment's lifecycle; a non-empty id triggers
        // reloadGoodsInfo, whose result arrives later through goodsLiveData.
        LiveEventBus.get("BUS_UPDATE_SELF_GOODS_ITEM", String::class.java).observe(this) {
            if (!it.isNullOrEmpty()) {
                viewModel.reloadGoodsInfo(it)
            }
        }
        LiveEventBus.get("BUS_DELETE_SELF_GOODS_ITEM", String::class.java).observe(this) {

            // Self-goods deletions match rows by vendorSpuId, while distribution deletions below
            // match by spuId; an id with no matching row is ignored.
            val index = adapter.data.indexOfFirst { item -> item.vendorSpuId == it }
            if (index >= 0) {
                adapter.removeAt(index)
            }
        }
        LiveEventBus.get("BUS_DELETE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) {

            val index = adapter.data.indexOfFirst { item -> item.spuId == it }
            if (index >= 0) {
                adapter.removeAt(index)
            }
        }
    }

    override fun initObserver() {
        viewModel.goodsListLiveData.observe(this) { result ->
            result.bindResult(
                binding?.refreshLayout,
                binding?.recyclerList,
                adapter,
                { viewModel.refresh() },
                when {
                    // The search-result icon is used when keywords are set or isFilterEmpty()
                    // returns true, otherwise the generic no-goods icon.
                    !viewModel.keywords.isNullOrEmpty() || viewModel.isFilterEmpty() -> R.drawable.ic_no_search_result
                    else -> R.drawable.ic_no_goods
                },
                getString(R.string.app_no_related_goods_found)
            )
            // Runs after every list emission, whatever its outcome, so the parent model searches
            // again each time this list reloads.
            parentViewModel?.searchGoods()
        }

        viewModel.goodsLiveData.observe(this) {
            // Failed or empty reloads are dropped without touching the list.
            if (!it.isSuccess || it.data == null) {
                return@observe
            }
            val newGoods = it.data!!

            // Only a row still present in the list is updated; if it is gone, the reload is
            // discarded before the parent is notified.
            val index = adapter.data.indexOfFirst { good -> good.vendorSpuId == newGoods.vendorSpuId }
            if (index < 0) {
                return@observe
            }

            parentViewModel?.searchGoods()

            // Each status keeps a row only while it still fits: status 1 keeps goods with status
            // "0", status 2 keeps "10", status 3 keeps rows whose storeCount parses to zero or
            // less; for example in status 3 a reload with storeCount "5" removes the row.
            when (viewModel.status) {
                1 -> {
                    if (newGoods.status != "0") {
                        adapter.removeAt(index)
                    } else {
                        // Replacing the element in the backing list and calling notifyItemChanged
                        // rebinds the row at the same position instead of removing and inserting
                        // it.
                        adapter.data.removeAt(index)
                        adapter.data.add(index, newGoods)
                        adapter.notifyItemChanged(index)
                    }
                }
                2 -> {
                    if (newGoods.status != "10") {
                        adapter.removeAt(index)
                    } else {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, newGoods)
                        adapter.notifyItemChanged(index)
                    }
                }
                3 -> {
                    if (newGoods.storeCount.parseIntOrDefault() > 0) {
                        adapter.removeAt(index)
                    } else {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, newGoods)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            // When the last row has just been removed the list would be blank, so the same empty
            // view as the bindResult path is shown with the same icon choice.
            if (adapter.data.isNullOrEmpty()) {
                adapter.showEmptyView(
                    iconRes = when {
                        !viewModel.keywords.isNullOrEmpty() || viewModel.isFilterEmpty() -> R.drawable.ic_no_search_result
                        else -> R.drawable.ic_no_goods
                    },
                    text = getString(R.string.app_no_related_goods_found)
                )
            }
        }
    }

    override fun onPageShow() {
        // Mirrors the view model's refreshing flag into the swipe spinner, scoped to the view
        // lifecycle.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }
        viewModel.shareGoodsInfoLiveData.observe(viewLifecycleOwner) {
            // The share dialog opens only when tryConsume returns true and the result succeeded
            // with non-null data.
            if (it.tryConsume() && it.isSuccess && it.data != null) {
                it.data?.let { data ->
                    showShareDialog(this, data)
                }
            }
        }
    }

    override fun initLifecycle() {
        // Issues the first load; later loads come from pull-to-refresh, load-more, and applyFilter
        // once the page is loaded.
        viewModel.refresh()
    }

    fun showShelfDialog(spuEntity: GoodsEntity, position: Int) {
        // The prompt text picks the shelve or unshelve wording from onShelve; confirmation is
        // handled by ShelfConfirmListener with the entity and this fragment.
        val dialog = createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "您确定要${if (spuEntity.onShelve) "下架" else "上架"}该商品吗？",
            onConfirm = ShelfConfirmListener(
                spuEntity,
                this
            )
        )
        dialog.show(childFragmentManager)
    }

    /**
     * 初始化列表
     */
    fun initList() {
        val refreshLayout = requireBinding().refreshLayout
        refreshLayout.setColorSchemeResources(R.color.color_5678)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }

        // The local adapter shadows the property but is the same instance; load-more calls
        // fetchData, while pull-to-refresh calls refresh.
        val adapter = adapter.apply {
            loadMoreModule.setOnLoadMoreListener {
                viewModel.fetchData()
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            EventTracker.trackButtonClickSingle(view, map = mapOf(
                "card_type" to "商品",
                "card_id" to item.spuId,
                "card_name" to item.name,
                "card_click_position" to "卡片整体",
                "position" to (position + 1).toString()
            ))
            // Type "1" rows open the goods editor by vendorSpuId, type "2" rows open the
            // distribution editor by spuId, and any other type only records the click.
            if (item.type == "1") {
                EditGoodsFragment.navigateTo(navController, item.vendorSpuId)
            } else if (item.type == "2") {
                EditDistributionGoodsFragment.navigateToEdit(navController, item.spuId)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                // The four buttons are generic slots, so the action is chosen by comparing each
                // button's displayed text; some labels are compared as literals and others as
                // string resources, and a changed label changes which branch runs.
                R.id.tv_item_button_1, R.id.tv_item_button_2, R.id.tv_item_button_3, R.id.tv_item_button_4 -> {
                    val data = (view as? TextView)?.text
                    EventTracker.trackButtonClickSingle(view, data, mapOf(
                        "card_type" to "商品",
                        "card_id" to item.spuId,
                        "card_name" to item.name,
                        "search_info" to parentViewModel?.noSelectionText
                    ))
                    if (data == "分享") {//分享
                        viewModel.loadShareGoodsInfo(item.vendorSpuId)
                    } else if (data == "改库存") {//改库存
                        // Type "2" rows only get a toast here; stock editing proceeds for other
                        // types.
                        if (item.type == "2") {
                            showShortToast("当前商品为分销商品，不支持修改库存")
                        } else {
                            // Goods with specs open a full page keyed by spuId; goods without
                            // specs edit their single value in a dialog.
                            if (item.hasSpec) {
                                GoodsModifyStoreCountFragment.navigate(
                                    navController,
                                    item.spuId
                                )
                            } else {
                                showModifyStoreDialog(item, position)
                            }
                        }
                    } else if (data == "改价格") {//改价格
                        if (item.hasSpec) {
                            // The price page is keyed by vendorSpuId, unlike the stock page, which
                            // takes spuId.
                            GoodsModifyPriceFragment.navigateToModifyPrice(navController, item.vendorSpuId)
                        } else {
                            showModifyPriceDialog(item, position)
                        }
                    } else if (data == "预览") {//预览
                        GoodsPreviewFragment.navigate(navController, item.vendorSpuId, item.vendorSkuId, item.name)
                    } else if (data == getString(R.string.top)) {//置顶
                        showTopConfirmDialog(item, position)
                    } else if (data == getString(R.string.offline) || data == getString(R.string.online)) {//上架或下架
                        showShelfDialog(item, position)
                    }
                }
                R.id.iv_qr_code -> {
                    // The popup offers the shelf toggle matching the current onShelve state plus
                    // the top option; the listener receives the same titles array to identify the
                    // chosen entry.
                    val titles = arrayOf(
                        if (item.onShelve) getString(R.string.offline) else getString(R.string.online),
                        getString(R.string.top)
                    )
                    showPopupMenu(titles, hostActivity,
                        GoodsItemMenuListener(
                            view,
                            titles,
                            this,
                            item,
                            position
                        )
                    )
                }
            }
        }
        val recyclerView = requireBinding().recyclerList
        // Exposure events report a 1-based position; getOrNull skips positions that have no data
        // row.
        recyclerView.trackVisibleItems { position ->
            adapter.data.getOrNull(position)?.let { item ->
                EventTracker.trackExpose(recyclerView, map = mapOf(
                    "card_type" to "商品",
                    "card_id" to item.spuId,
                    "card_name" to item.name,
                    "position" to (position + 1).toString()
                ))
            }
        }
        recyclerView.addItemDecoration(SpacingItemDecoration())
        recyclerView.adapter = adapter
    }

    /**
     * 应用筛选条件
     */
    fun applyFilter(
        keywords: String,
        maxPrice: String?,
        minPrice: String?,
        type: String?,
        classificationCode: String?,
        groupId: String?,
        label: String?
    ) {
        // Filters are always stored, but a refresh is issued only once the page is loaded;
        // otherwise the next refresh uses the stored values.
        viewModel.apply {
            this.keywords = keywords
            this.maxPrice = maxPrice
            this.minPrice = minPrice
            this.type = type
            this.classificationCode = classificationCode
            this.groupId = groupId
            this.label = label
        }

        if (isPageLoaded()) {
            viewModel.refresh()
        }
    }

    /**
     * 显示修改价格弹窗
     */
    fun showModifyPriceDialog(entity: GoodsEntity, position: Int) {
        // Converts 38dp to pixels with the display density, e.g. 114 px at density 3.0, and passes
        // it as the dialog margin.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics).toInt()
        BaseDialogFragment(
            layoutId = R.layout.app_dialog_modify_price,
            viewConverter = ModifyPriceDialogListener(entity, this),
            themeResId = R.style.margin38Style,
            margin = margin,
            gravity = Gravity.CENTER,
            outCancel = true
        ).run {
            show(this@GoodsListFragment.childFragmentManager)
        }
    }

    /**
     * 显示修改库存弹窗
     */
    fun showModifyStoreDialog(entity: GoodsEntity, position: Int) {
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, AppContextHolder.context.resources.displayMetrics).toInt()
        // Same centered, outside-cancelable dialog setup as the price dialog, with
        // ModifyStoreDialogListener building the store-count layout from the entity.
        BaseDialogFragment(
            layoutId = R.layout.app_dialog_modify_store_count,
            viewConverter = ModifyStoreDialogListener(entity, this),
            themeResId = R.style.margin38Style,
            margin = margin,
            gravity = Gravity.CENTER,
            outCancel = true
        ).run {
            show(this@GoodsListFragment.childFragmentManager)
        }
    }

    /**
     * 显示置顶确认弹窗
     */
    fun showTopConfirmDialog(entity: GoodsEntity, position: Int) {
        // On confirm the dialog is dismissed first, then TopCoroutineAction is created with the
        // entity and position inside lifecycleScope, so that coroutine is cancelled when the
        // fragment's lifecycle is destroyed.
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "您确定要置顶商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    TopCoroutineAction(this@GoodsListFragment, entity, position)
                }
            }).show(childFragmentManager)
    }
}
