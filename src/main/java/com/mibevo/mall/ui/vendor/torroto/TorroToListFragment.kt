/*
 * Shows a paged list of addresses from TorroToListViewModel in a RecyclerView driven by
 * TorroToAdapter. The list reloads on every onResume, and also when the saved-state flag
 * "TAG_ADD_SUCCESS" arrives as true. Reaching the list end asks the view model for more through
 * fetchData. Rows and the empty text open EditTorroToFragment with the current item count. Row
 * buttons set the default address or delete one, and after a successful call the adapter's data is
 * patched locally instead of reloaded.
 */
package com.mibevo.mall.ui.vendor.torroto

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ToolbarRecyclerBinding6
import decoration.SpaceItemDecoration
import app.share.DialogHelper
import kotlinx.coroutines.launch
import ui.adapter.base.showLoadingView
import app.login.navigation.SellerNavDirections
import torroto.TorroToAdapter
import torroto.TorroToListViewModel
import app.util.NavigationUtils
import app.util.onClick
import app.util.showShortToast
import ui.adapter.base.removeFirstWhere

class TorroToListFragment : BaseStatusFragment<ToolbarRecyclerBinding6, TorroToListViewModel>() {

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateTo(navController: NavController?) {
            navController?.let {
                NavigationUtils.safeNavigate(it, SellerNavDirections.torroToList())
            }
        }
    }

    override val viewModel: TorroToListViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_refund_address_list

    private val adapter = TorroToAdapter()

    override fun initObserver() {
        // Only a true value triggers a reload; false is ignored.
        observeSavedState<Boolean>("TAG_ADD_SUCCESS") {
            if (it) {
                viewModel.refresh()
            }
        }
        // 列表数据
        viewModel.listResultLive.observe(this) {
            // The retry handler goes through refreshList, so a failed load shows the loading view
            // again before retrying.
            it.bindResult(
                null,
                recyclerView = getBinding()?.recyclerView,
                adapter = adapter,
                clickRetryListener = {
                    refreshList()
                },
                imgEmptyRes = R.drawable.empty_data,
                emptyString = "点击下方新增退货地址"
            )
        }
    }

    fun initRecyclerView() {
        binding.recyclerView.let { rv ->
            val displayMetrics = AppContextHolder.context.resources.displayMetrics
            // Spacing values are dp converted to pixels with the app-wide display metrics and
            // truncated by toInt, e.g. at density 2.0 the 12, 5, 12, 5 dp become 24, 10, 24, 10
            // px.
            rv.addItemDecoration(
                SpaceItemDecoration(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics).toInt()
                )
            )
            rv.adapter = adapter
            // 加载更多监听
            adapter.loadMoreModule.setOnLoadMoreListener { refreshData() }
            // item 点击
            adapter.setOnItemClickListener { _, _, position -> openEditAddress(position) }
            // item子view点击
            adapter.setOnItemChildClickListener { _, view, position ->
                onItemChildClick(view, position)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initRecyclerView()
        // The empty text acts as the add action and passes adapter.data.size as the current
        // address count.
        binding.emptyText.onClick {
            EditTorroToFragment.navigateTo(navController, adapter.data.size)
        }
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        // The loading view is shown first so it stays visible until listResultLive delivers the
        // new result.
        adapter.showLoadingView()
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from the edit screen reloads the list
        // even without the saved-state flag.
        refreshList()
    }

    /**
     * 加载更多数据
     */
    private fun refreshData() {
        viewModel.fetchData()
    }

    // 编辑地址
    private fun openEditAddress(position: Int) {
        // Positions at or beyond the data size are ignored, so getItem is only reached for an
        // existing row.
        if (position >= adapter.data.size) return
        // 当前地址数量
        val count = adapter.data.size
        // 获取选中地址项
        val address = adapter.getItem(position)
        EditTorroToFragment.navigateTo(navController, count, address)
    }

    // 点击事件
    private fun onItemChildClick(view: View, position: Int) {
        if (position >= adapter.data.size) return
        val address = adapter.getItem(position)
        when (view.id) {
            // 设置默认地址
            R.id.item_address_list_ctv_default -> if (!address.default) {
                lifecycleScope.launch {
                    // On success, each local item's default flag becomes true only when its id
                    // matches, which clears the old default without a reload. A false result
                    // leaves the list as it was.
                    if (viewModel.setDefaultAddress(address.id)) {
                        showShortToast("设置成功")
                        // 设置默认状态
                        adapter.data.forEach {
                            it.default = it.id == address.id
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // 删除地址
            R.id.item_address_list_tv_edit -> {
                // Deletion happens only after confirmation; the dialog is dismissed before the
                // request starts.
                DialogHelper.createContentConfirmDialog(
                    content = "确定删除该退货地址吗？",
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            // Only a successful delete removes the first item with that id; a
                            // failure keeps the row.
                            if (viewModel.deleteAddress(address.id)) {
                                showShortToast("删除成功")
                                // 删除 item
                                adapter.removeFirstWhere { it.id == address.id }
                            }
                        }
                    }
                ).show(childFragmentManager)
            }
        }
    }
}
