/*
 * Shows a paged list of page entries and lets the user preview, delete or share each one. Data
 * comes from the view model: initLifecycle shows a loading view and calls refresh, load-more calls
 * fetchData, and initObserver feeds each pages result into the adapter after clearing the loading
 * views. Child-view clicks are routed by view id to a web preview, a confirm-delete dialog or a
 * share-channel dialog, and each reads the row at the clicked position when it opens.
 */
package com.mibevo.mall.ui.vendor.page

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.RecordListBaseBinding
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.ShareHelper
import app.util.copyToClipboard
import app.util.navigateTo
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.vendor.VendorPageAdapter
import app.vendor.VendorPageViewModel
import ui.adapter.base.removeFirstWhere

/**
 * 摊主主页
 */
class VendorPageFragment :
    BaseStatusFragment<RecordListBaseBinding, VendorPageViewModel>() {

    override val layoutId = R.layout.app_fragment_vendor_page

    override val viewModel by viewModels<VendorPageViewModel>()

    override fun createViewModel() = viewModel

    override fun initLifecycle() {
        // The loading view is shown before refresh so the list is not blank until the first result
        // arrives; the observer removes it.
        binding.recordList.showLoading()
        viewModel.refresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.elevation = 0f
            // 初始化 RecyclerView 与 Adapter
            initAdapter()
        }
    }

    /**
     * Created with the fragment rather than its view, so initAdapter reattaches the same adapter
     * and its loaded rows whenever the binding is set up again.
     */
    private val adapter = VendorPageAdapter()

    private fun initAdapter() {
        binding.recordList.adapter = adapter

        // Reaching the end of the list asks for more rows through fetchData, not refresh.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        // Every branch uses the click position directly as an index into adapter.data.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_preview -> {
                    // 预览页面
                    WebFragment.openWebPage(navController, "", adapter.data[position].prevUrl)
                }
                R.id.item_edit -> {
                    // 删除页面
                    showDeleteDialog(position)
                }
                R.id.item_share -> {
                    // 分享页面
                    showItemMenu(position)
                }
            }
        }
    }

    private fun showDeleteDialog(position: Int) {
        val id = adapter.data[position].id
        val cancel = getString(R.string.app_cancel)
        val confirm = getString(R.string.app_confirm)
        val dialog = DialogHelper.createConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            title = "删除",
            content = "确定删除此页面吗？",
            onConfirm = { _, dlg ->
                dlg.dismiss()
                lifecycleScope.launch {
                    // The row is found again by the id read when the dialog was built. It is
                    // removed only when deleteVendorPage returns true; otherwise the list stays as
                    // it is and no toast is shown.
                    if (viewModel.deleteVendorPage(id)) {
                        showShortToast("删除成功")
                        // Only the first row with a matching id is removed; any later duplicate
                        // stays in the list.
                        adapter.removeFirstWhere { it.id == id }
                    }
                }
            }
        )

        dialog.show(childFragmentManager)
    }

    private fun showItemMenu(position: Int) {
        // The entity is captured when the menu opens, so the chosen channel always acts on that
        // row.
        val entity = adapter.data[position]
        val dialog = DialogHelper.showShareChannelDialog(
            channels = listOf(3, 4, 5),
            onConfirm = { type, _, _ ->
                if (type == 3) {
                    (activity as? androidx.appcompat.app.AppCompatActivity)?.let {
                        ShareHelper.shareLink(
                            activity = it,
                            toTimeline = false,
                            link = entity.prevUrl,
                            title = entity.name,
                            description = entity.introduction,
                            thumbFile = null
                        )
                    }
                } else if (type == 4) {
                    (activity as? androidx.appcompat.app.AppCompatActivity)?.let {
                        ShareHelper.shareLink(
                            activity = it,
                            toTimeline = true,
                            link = entity.prevUrl,
                            title = entity.name,
                            description = entity.introduction,
                            thumbFile = null
                        )
                    }
                } else if (type == 5) {
                    // Copying uses copyUrl, whereas preview and sharing use prevUrl.
                    copyToClipboard(entity.copyUrl, entity.name)
                    showShortToast("复制成功")
                }
            }
        )

        dialog.show(childFragmentManager)
    }

    override fun initObserver() {
        viewModel.pages.observe(this) {
            // The binding is read through getBinding() with safe calls, so a result that arrives
            // while it is null skips removing the loading views and passes a null list to
            // bindResult.
            getBinding()?.recordList?.removeLoadingViews()
            it.bindResult(
                null,
                recyclerView = getBinding()?.recordList,
                adapter = adapter,
                clickRetryListener = { view ->
                    // 刷新页面
                    viewModel.refresh()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                },
                emptyString = "暂无相关页面"
            )
        }
    }

    companion object {

        fun navigate(controller: NavController?) {
            // A null controller makes this a no-op.
            controller?.navigateTo(SellerNavDirections.toVendorPage())
        }
    }
}
