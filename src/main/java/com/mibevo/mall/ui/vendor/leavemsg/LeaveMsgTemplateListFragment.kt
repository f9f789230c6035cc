/*
 * Shows a paged, pull-to-refresh list of message templates and keeps it in step with the view
 * model. init binds the view model and wires the refresh layout, recycler view and add button.
 * onPageShow observes the refresh state, list results and single-template detail results. When the
 * edit screen hands back a saved id through saved state, only that row is refetched and swapped in
 * place; an empty value reloads the whole list. Deleting goes through a confirm dialog and a
 * coroutine before the row leaves the adapter.
 */
package com.mibevo.mall.ui.vendor.leavemsg

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.LeaveMsgTemplateListBinding
import app.leavemsg.LeaveMsgTemplateAdapter
import app.leavemsg.LeaveMsgTemplateViewModel2
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.util.NavigationUtils
import app.util.clickNoRepeat
import decoration.SpaceItemDecoration
import com.mibevo.mall.R
import kotlinx.coroutines.launch
import ui.adapter.base.removeFirstWhere

/**
 * 留言模板列表
 */
class LeaveMsgTemplateListFragment : BaseStatusFragment<LeaveMsgTemplateListBinding, app.leavemsg.LeaveMsgTemplateViewModel2>() {

    override val viewModel: LeaveMsgTemplateViewModel2 by viewModels()

    /**
     * The adapter is built with the fragment, so it outlives each view; its click, child-click and
     * load-more callbacks all route to the private handlers below.
     */
    private val adapter = LeaveMsgTemplateAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        setOnItemClickListener { _, _, position -> onItemClick(position) }
        setOnItemChildClickListener { _, view, position -> onDeleteClick(view, position) }
    }

    override val layoutId: Int = R.layout.app_fragment_leave_msg_template_list

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        setupRecyclerView()

        binding.tvAddNew.clickNoRepeat(500) {
            EditLeaveMsgTemplateFragment.navigate(navController)
        }
    }

    private fun setupRecyclerView() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.recyclerView.run {
            // Adds 10dp of spacing converted to pixels with the app's display metrics, e.g. 20 px
            // at density 2.0.
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.appContext().resources.displayMetrics
                    ).toInt(),
                    0,
                    0
                )
            )
            adapter = this@LeaveMsgTemplateListFragment.adapter
        }
    }

    override fun onPageShow() {
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        viewModel.listLiveData.observe(viewLifecycleOwner) {
            // Bindings are fetched through getBinding() and may be null. The lambda gives the
            // result view a retry that reloads from the first page. The drawable and text are
            // shown when the list is empty.
            it.bindResult(getBinding()?.refreshLayout, getBinding()?.recyclerView, adapter, {
                viewModel.refresh()
            }, R.drawable.empty_data, "暂无留言模板")
        }

        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            // The event is acted on once and only when successful. The row is replaced by removal
            // and insertion at the same index, so its position holds. A template not yet in the
            // loaded data is ignored.
            if (it.tryConsume() && it.isSuccess) {
                it.data?.let { detail ->
                    val index = adapter.data.indexOfFirst { item -> item.id == detail.id }
                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, detail)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun initObserver() {
        // Receives the key set by the edit screen on save: null or empty triggers a full refresh,
        // while an id triggers a single fetch that the detail observer patches in.
        observeSavedState<String?>("TAG_SAVE_SUCCESS") {
            if (it.isNullOrEmpty()) {
                initLifecycle()
            } else {
                viewModel.fetchTemplateById(it)
            }
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onLoadMore() {
        // Load-more asks the view model for further data without resetting the list, unlike
        // refresh.
        viewModel.fetchData()
    }

    private fun onItemClick(position: Int) {
        EditLeaveMsgTemplateFragment.navigate(navController, adapter.getItem(position).id)
    }

    private fun onDeleteClick(view: View, position: Int) {
        // The item is captured now because the position can point elsewhere by the time the dialog
        // is confirmed.
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.itemDelete -> {
                DialogHelper.createContentConfirmDialog(content = "确定删除该模板吗？删除后将恢复默认下单流程", onConfirm = { _, dialog ->
                    dialog.dismiss()

                    lifecycleScope.launch {
                        // The row is removed only when checkExists returns true. The row is looked
                        // up again by the id captured when delete was tapped.
                        if (viewModel.checkExists(item.id ?: "")) {
                            adapter.removeFirstWhere { it.id == item.id }
                        }
                    }
                }).show(childFragmentManager)
            }
        }
    }

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.directions.actionToLeaveMsgTemplateList())
            }
        }
    }
}
