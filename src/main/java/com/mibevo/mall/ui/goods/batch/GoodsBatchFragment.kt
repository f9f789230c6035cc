/*
 * Shows a refreshable, paged list of goods for one status, where the user ticks items and then
 * runs batch actions on them. The arguments from newInstance are copied onto the view model in
 * onCreate. goodsLive fills the adapter through bindResult, and idListLive removes items whose ids
 * come back from the view model. Each item's check flag and viewModel.checkedIds both record the
 * selection, but the batch dialogs read only the check flags. When the list loads, ids are
 * removed, an item is clicked or the fragment resumes, the select-all flag is posted to the
 * parent's GoodsGroupViewModel.
 */
package com.mibevo.mall.ui.goods.batch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.RefreshListBinding8
import app.share.DialogHelper
import app.tabs.GoodsAdapter
import app.tabs.GoodsGroupViewModel
import app.tabs.GoodsListViewModel
import app.util.showShortToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.adapter.base.showEmptyView

/**
 * 商品管理-批量模式Fragment
 *
 */
class GoodsBatchFragment : BaseHomeModuleFragment<RefreshListBinding8, GoodsListViewModel>() {

    companion object {
        /**
         * The two keys are read back in onCreate, where statusName goes to searchText, not to
         * keywords.
         */
        fun newInstance(statusLabel: Int, statusName: String): GoodsBatchFragment {
            val bundle = Bundle().apply {
                putInt("TAG_GOODS_STATUS", statusLabel)
                putString("TAG_GOODS_STATUS_NAME", statusName)
            }
            return GoodsBatchFragment().apply { arguments = bundle }
        }
    }

    override val viewModel by viewModels<GoodsListViewModel>()
    override val layoutId: Int get() = R.layout.refresh_list_8

    // 获取父Fragment的ViewModel
    private val parentViewModel: GoodsGroupViewModel? by lazy {
        // This is null when there is no parent fragment, and then the select-all state is never
        // reported. The provider is keyed on the parent, so it returns the parent's own
        // GoodsGroupViewModel instance.
        parentFragment?.let { fragment ->
            ViewModelProvider(fragment, SavedStateViewModelFactory(AppContextHolder.getApplication(), fragment))[GoodsGroupViewModel::class.java]
        }
    }

    private val adapter = GoodsAdapter()
    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * Returns the instance from the viewModels delegate, so the base class and this fragment work
     * on the same view model.
     */
    override fun createViewModel(): GoodsListViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, statusLabel and searchText keep whatever values the view model starts
        // with.
        arguments?.run {
            viewModel.statusLabel = getInt("TAG_GOODS_STATUS")
            viewModel.searchText = getString("TAG_GOODS_STATUS_NAME", "")
        }
    }

    override fun onPageShow() {
        viewModel.refreshFlag.observe(viewLifecycleOwner) { value ->
            binding.refreshLayout.isRefreshing = value
        }
    }

    override fun initLifecycle() {
        // The first load is a refresh, the same call used by pull-to-refresh and retry.
        viewModel.refresh()
    }

    override fun initObserver() {

        // The empty state depends on keywords and status. With no keywords, label 1 gives the
        // on-sale message, label 2 gives the warehouse message, and any other label gives an empty
        // string. With keywords, the no-search-result string and search icon are used.
        viewModel.goodsLive.observe(this) { value ->
            value.bindResult(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.recyclerView,
                adapter, { onRetryClick(it) },
                imgEmptyRes = if (viewModel.keywords.isNullOrEmpty()) R.drawable.ic_empty_edit else R.drawable.ic_empty_search,
                emptyString = if (viewModel.keywords.isNullOrEmpty()) {
                    when (viewModel.statusLabel) {
                        1 -> "暂无出售中商品"
                        2 -> "暂无仓库中商品"
                        else -> ""
                    }
                } else {
                    getString(R.string.hint_no_any_search_result)
                }
            )
            // A newly loaded page may contain unchecked items, so the select-all flag is worked
            // out again after each bind.
            updateSelectAllState()
        }



        // The returned ids are matched against vendorSpuId and those rows are dropped locally,
        // without a refetch.
        viewModel.idListLive.observe(this){ value->
            value.data?.let { imgList ->
                adapter.data.removeAll { imgList.contains(it.vendorSpuId) }
                // Removal can hit rows at any positions, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
                // bindResult does not run on this path, so when the last row is removed the empty
                // view has to be shown here.
                updateEmptyView()
                updateSelectAllState()
            }
        }
    }

    fun setupViews() {
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { onRefreshRequested() }
        }
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            handleItemClick(baseQuickAdapter, view, position)
        }
        binding.recyclerView.run {
            // With no item animator, the notifyItemChanged call after a tap redraws the row
            // without a change animation.
            itemAnimator = null
            adapter = this@GoodsBatchFragment.adapter
        }
    }

    private fun handleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles the item's flag and mirrors the change in checkedIds. For example, tapping an
        // unchecked item sets check to true and adds its vendorSpuId.
        val item = adapter.getItem(position)
        if (item.check) {
            item.check = false
            viewModel.checkedIds.remove(item.vendorSpuId)
        } else {
            item.check = true
            viewModel.checkedIds.add(item.vendorSpuId)
        }
        adapter.notifyItemChanged(position)
        updateSelectAllState() // 更新全选状态
    }


    private fun onRetryClick(it: View) {
        viewModel.refresh()
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    private fun onLoadMoreRequested() {
        viewModel.fetchData()
    }

    fun search(key: String) {
        viewModel.keywords = key
        // Before the page has loaded, the keywords are only stored on the view model and no
        // request is made.
        if (isPageLoaded()) {
            viewModel.refresh()
        }
    }
    private fun updateEmptyView() {
        // Builds the same icon and message as the goodsLive observer. When the list still has
        // rows, nothing changes.
        if (adapter.data.isEmpty()) {
            val icon = if (viewModel.keywords.isNullOrEmpty()) R.drawable.ic_empty_edit else R.drawable.ic_empty_search
            val msg = if (viewModel.keywords.isNullOrEmpty()) {
                when (viewModel.statusLabel) {
                    1 -> "暂无出售中商品"
                    2 -> "暂无仓库中商品"
                    else -> ""
                }
            } else {
                getString(R.string.hint_no_any_search_result)
            }
            adapter.showEmptyView(iconRes = icon, text = msg)
        }
    }


    override fun onResume() {
        super.onResume()
        updateSelectAllState() // 恢复后更新全选状态
    }

    // 全选或取消全选
    fun selectAll(select: Boolean) {
        if (select) {
            // Only the loaded items are added. Deselecting clears every id, including any for
            // items no longer in the adapter. The select-all flag is not reposted here.
            viewModel.checkedIds.addAll(adapter.data.map { it.vendorSpuId })
        } else {
            viewModel.checkedIds.clear()
        }
        for (goods in adapter.data) {
            goods.check = select
        }
        adapter.notifyDataSetChanged()
    }

    // 清除选中状态
    fun clearSelection() {
        // Same effect as selectAll(false).
        viewModel.checkedIds.clear()
        for (goods in adapter.data) {
            goods.check = false
        }
        adapter.notifyDataSetChanged()
    }

    // 上下架操作
    fun showShelfActionDialog() {
        // The ids come from the adapter's check flags, in adapter order. Label 1 offers taking
        // items off the shelf, label 2 offers putting them on the shelf, and any other label shows
        // no dialog.
        val ids = getCheckedVendorIds()
        if (ids.isEmpty()) {
            showShortToast("请勾选商品")
            return
        }

        when (viewModel.statusLabel) {
            1 -> {
                // 下架
                DialogHelper.createContentConfirmDialog(content = "您确定要下架选中的商品吗？", confirmText = "下架", onConfirm = { _, dialog ->
                    dialog.dismiss()
                    viewModel.offShelf(ids)
                }).show(parentFragmentManager)
            }
            2 -> {
                // 上架
                DialogHelper.createContentConfirmDialog(content = "您确定要上架选中的商品吗？", confirmText = "上架", onConfirm = { _, dialog ->
                    dialog.dismiss()
                    viewModel.onShelf(ids)
                }).show(parentFragmentManager)
            }
        }
    }

    // 删除操作
    fun showDeleteDialog() {
        val ids = getCheckedVendorIds()
        if (ids.isEmpty()) {
            showShortToast("请勾选商品")
            return
        }

        // The view model call runs only after the user confirms, and the dialog is dismissed
        // first.
        DialogHelper.createContentConfirmDialog(
            content = "您确定要删除选中的商品吗？", confirmText = "删除",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                viewModel.deleteGoods(ids)
            }).show(parentFragmentManager)
    }

    // 获取选中商品的ID列表
    fun getCheckedVendorIds(): List<String> {
        return adapter.data.filter { it.check }.map { it.vendorSpuId }
    }

    // 更新全选状态
    fun updateSelectAllState() {
        // The list is read on the calling thread; the result is posted from a background
        // dispatcher, so postValue is used. The parent's flag is true only
        // when the list has items and every one is checked, so an empty list reports false.
        val allChecked = adapter.data.isNotEmpty() && adapter.data.all { it.check }
        // If there is no parent fragment, or loadingState is null, nothing is posted.
        lifecycleScope.launch(Dispatchers.Default) {
            parentViewModel?.run {
                loadingState?.postValue(
                    allChecked
                )
            }
        }
    }
}
