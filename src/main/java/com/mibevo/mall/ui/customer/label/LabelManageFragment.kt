/*
 * Shows a pull-to-refresh, paged list of labels that LabelViewModel supplies and LabelAdapter
 * renders. init wires the refresh control, the item spacing, load-more and row clicks, and
 * initLifecycle starts the first refresh. initObserver binds each list result into the adapter and
 * swaps a single row when labelItem delivers one label. Results from other screens arrive under
 * saved-state keys: an add reloads the whole list, while an edit reloads just that label. Deleting
 * asks for confirmation, then removes the row locally once the view model reports success.
 */
package com.mibevo.mall.ui.customer.label

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.mibevo.mall.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.ToolbarRefreshListBinding
import app.label.LabelAdapter
import app.label.LabelViewModel
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.util.navigateSafely
import app.util.showShortToast
import decoration.SpaceItemDecoration
import kotlinx.coroutines.launch

/**
 * 标签列表
 */
class LabelManageFragment : BaseStatusFragment<ToolbarRefreshListBinding, LabelViewModel>() {

    override val viewModel: LabelViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_label_manage

    private val adapter = LabelAdapter()

    companion object {

        // A null controller is skipped by the safe call, so nothing navigates.
        fun navigateToLabelManage(navController: NavController?) {
            navController?.navigateSafely(SellerNavDirections.toLabelManage())
        }
    }

    override fun initObserver() {
        // bindResult receives the refresh layout, the list, the adapter and an empty-state handler
        // that reloads the list and records the click.
        viewModel.labelList.observe(this) {
            it.bindResult(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.listView,
                adapter,
                View.OnClickListener { v ->
                    viewModel.refresh()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }, R.drawable.ic_empty, "暂无标签"
            )
        }
        // The updated label replaces its row at the same index. For example, a label at index 3 is
        // removed and re-inserted at 3. Failed results and ids not in the adapter are ignored.
        viewModel.labelItem.observe(this) { resource ->
            if (resource.isSuccess) {
                resource.data?.let { label ->
                    val index = adapter.data.indexOfFirst { it.id == label.id }
                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, label)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        observeSavedState<String>("tag_add_label") {
            // 添加成功，刷新列表
            viewModel.refresh()
        }

        // The reload runs only if the edited id is still in the adapter's data. Otherwise the
        // result is dropped.
        observeSavedState<String>("tag_edit_label") { labelId ->
            adapter.data.find { it.id == labelId }?.let {
                // 编辑成功，加载这一个
                viewModel.loadLabel(labelId)
            }
        }
    }

    override fun onPageShow() {
        // The spinner mirrors refreshFlag for as long as the view lifecycle lasts.
        viewModel.refreshFlag.observe(viewLifecycleOwner) { refreshing ->
            binding.refreshLayout.isRefreshing = refreshing
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        setupList()
        binding.emptyText.setOnClickListener(object : View.OnClickListener {
            // 500ms 内的重复点击不处理
            private var lastClickTime = 0L

            // lastClickTime changes only when navigation happens. With clicks at 1000, 1400 and
            // 1501 ms, the first navigates, the second is ignored because 400 is not more than
            // 500, and the third navigates. Tracking runs on every click.
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddLabelFragment.navigateToLabel(navController)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

    }

    /**
     * 删除标签弹窗
     */
    private fun showDeleteConfirm(position: Int) {
        // The id is read once, when the dialog opens, so the coroutine deletes that label even if
        // positions shift before confirmation.
        val id = adapter.getItem(position).id
        val cancelText: String = getString(R.string.app_cancel)
        val commitText: String = getString(R.string.app_confirm)
        DialogHelper.createContentConfirmDialog(
            cancelText = cancelText,
            confirmText = commitText,
            onConfirm = { v, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // 确认删除
                    val resultBean = viewModel.deleteLabel(id)
                    if (resultBean) {
                        //判断后删除成功，前端本地删除
                        showShortToast("删除成功")
                        // Rows are removed locally only when deleteLabel returns true. The row is
                        // found again by the id read when the dialog was opened.
                        val idx = adapter.data.indexOfFirst { it.id == id }
                        if (idx >= 0) adapter.data.removeAt(idx)
                        //刷新下数据
                        adapter.notifyDataSetChanged()
                    }
                }
            },
            content = "标签删除后将无法恢复，确定删除？",
            title = "删除"
        ).show(childFragmentManager)

    }

    private fun setupList() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
        binding.listView.apply {
            // Dip values are converted to pixels and truncated by toInt. At density 1.5, 12dp
            // becomes 18px and 10dp becomes 15px.
            val space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            addItemDecoration(
                SpaceItemDecoration(
                    space,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    space,
                    0
                )
            )
            // The this@ qualifier is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@LabelManageFragment.adapter
        }
        // Load-more calls fetchData rather than refresh, so a swipe and reaching the end use
        // separate view model calls.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            LabelUsageFragment.navigateToLabelUsage(
                navController,
                adapter.getItem(position).id,
                adapter.getItem(position).name
            )
        }
        // Child clicks are routed by view id. Edit opens AddLabelFragment with the row's id,
        // delete opens the confirm dialog, and any other child view does nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvEdit -> {
                    AddLabelFragment.navigateToLabel(
                        navController,
                        adapter.getItem(position).id
                    )
                }
                R.id.tvDelete -> {
                    showDeleteConfirm(position)
                }
                else -> {}
            }
        }
    }
}
