/*
 * Shows one tab of free-shipping promotions, filtered by the status and tab name passed in through
 * newInstance and copied into FreeShippingViewModel2 in onCreate. Pull-to-refresh and load-more go
 * through the view model, and its LiveData results are bound back into the shared
 * FreeShippingListAdapter. Results from other screens arrive as saved-state values, and each tab
 * reacts only when they concern its own status or its own rows. The delete and end-early dialogs
 * call the view model and then drop the row locally instead of reloading.
 */
package com.mibevo.mall.ui.promotion.freeshipping

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.databinding.RefreshListBinding8
import app.share.DialogHelper
import app.freeshipping.FreeShippingListAdapter
import app.freeshipping.FreeShippingViewModel2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import app.util.showShortToast
import app.tracking.EventTracker.track
import app.tracking.trackClick as trackButton
import ui.adapter.base.removeFirstWhere

class FreeShippingFragment2 : BaseHomeModuleFragment<RefreshListBinding8, FreeShippingViewModel2>() {
    companion object {
        /**
         * The two argument keys must match the ones onCreate reads back.
         */
        fun newInstance(status: Int, statusName: String) = FreeShippingFragment2().apply {
            arguments = bundleOf("tag_status" to status, "tag_status_name" to statusName)
        }
    }

    override val viewModel: FreeShippingViewModel2 by viewModels()

    override fun getLayoutId(): Int = R.layout.refresh_list_8

    override fun init(savedInstanceState: Bundle?) {
        initList()
    }

    override fun initObserver() {
        viewModel.freeShippingListLiveData.observe(this) {
            it.bindResult(
                binding.refreshLayout, binding.recyclerView,
                adapter, {
                    // Clicking the empty or error state reloads the list and also records the
                    // click for analytics.
                    refreshList()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }, R.drawable.bg_state_empty, getString(R.string.app_empty_activity)
            )
        }

        // Applies the result of operateById to one row. The old row is always removed first; if
        // its status still equals this tab's status, the updated copy goes back at the same index.
        // For example, a row at index 2 that has moved to another status disappears from this tab.
        viewModel.operationLiveData.observe(this) {
            val succeed = it.isSuccess
            if (!succeed) {
                return@observe
            }
            val freeShipping = it.data ?: return@observe
            val mAdapter = adapter
            // Rows are matched by id, not position, because the list may have changed since the
            // request started.
            val position = mAdapter.data.indexOfFirst { data -> data.id == freeShipping.id }
            if (position < 0) {
                return@observe
            }
            mAdapter.data.removeAt(position)
            if (freeShipping.status == viewModel.status) {
                mAdapter.data.add(position, freeShipping)
                mAdapter.notifyItemChanged(position)
            } else {
                mAdapter.notifyDataSetChanged()
            }

        }

        // The add screen posts the new activity's status, so only the tab with that status
        // reloads; a null value is ignored.
        observeSavedState<Int>("tag_add_free_shipping") {
            val status = viewModel.status
            if (it != null && status == it) {
                refreshList()
            }
        }

        observeSavedState<String>("tag_edit_free_shipping") {
            // The edit screen posts an id, and only the tab that already holds that row refetches
            // it.
            if (adapter.data.any { item -> it == item.id }) {
                updateActivityName(it)
            }
        }
    }

    fun showDeleteDialog(position: Int) {
        // The id is read when the dialog opens, so the row is found by id rather than by a
        // position that may shift before confirmation.
        val id = adapter.data[position].id
        DialogHelper.createConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "删除后该活动不可恢复，确定删除该活动吗？"
        ) { _, dialog ->
            dialog.dismiss()
            lifecycleScope.launch {
                // The row is removed only when the call reports success. The row is looked up
                // again by the id captured when the dialog was opened.
                if (viewModel.checkExists(id)) {
                    showShortToast("删除成功")
                    adapter.removeFirstWhere { it.id == id }
                }
            }
        }.show(childFragmentManager)
    }

    fun showEndEarlyDialog(position: Int) {
        // As in showDeleteDialog, the id is captured when the dialog opens.
        val id = adapter.data[position].id
        DialogHelper.createConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "提前结束",
            content = "提前结束后，买家下单将不再享受该运费优惠，确定提前结束？"
        ) { _, dialog ->
            dialog.dismiss()
            lifecycleScope.launch {
                // The row is removed only when endActivityEarly returns true; on false the list
                // stays as it is.
                if (viewModel.endActivityEarly(id)) {
                    showShortToast("提前结束成功")
                    adapter.removeFirstWhere { it.id == id }
                }
            }
        }.show(childFragmentManager)
    }

    private var adapter = FreeShippingListAdapter()

    private fun initList() {
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.color_error)
            setOnRefreshListener {
                refreshList()
            }
        }

        adapter.also {
            // Loading more asks the view model for the next page, and the result arrives through
            // freeShippingListLiveData.
            it.loadMoreModule.setOnLoadMoreListener {
                viewModel.fetchData()
            }
            // 点击列表项
            it.setOnItemClickListener { _, view, position ->
                val current = it.data[position]
                AddFreeShippingFragment.open(navController, current.id)
                // The tracked position is one-based, so the first card is sent as "1".
                track(view, properties = mapOf("card_type" to "满包邮",
                    "card_id" to current.id,
                    "card_name" to current.activityName,
                    "card_click_position" to "卡片整体",
                    "position" to "${position + 1}",
                    "tab1_name" to viewModel.keyword))
            }
            // 点击列表项内容
            it.setOnItemChildClickListener { _, view, position ->
                if (position >= it.data.size) return@setOnItemChildClickListener
                when (view.id) {
                    // 删除活动
                    R.id.tv_delete -> {
                        view.trackButton("删除", mapOf("card_type" to "满包邮",
                            "card_id" to it.data[position].id,
                            "card_name" to it.data[position].activityName,
                            "card_click_position" to "按钮",
                            ))
                        showDeleteDialog(position)
                    }
                    // 提前结束
                    R.id.tv_end_early -> {
                        // The button's current text is used as the event name.
                        view.trackButton((view as TextView).text, map = mapOf("card_type" to "满包邮",
                            "card_id" to it.data[position].id,
                            "card_name" to it.data[position].activityName,
                            "card_click_position" to "按钮",
                            ))
                        showEndEarlyDialog(position)
                    }
                }
            }
            // The adapter's mode is taken from the tab's status, which onCreate has already set
            // from the arguments.
            it.mode = viewModel.status
        }

        binding.recyclerView.adapter = adapter
    }

    fun refreshList() {
        viewModel.refresh()
    }

    private fun updateActivityName(id: String) {
        // The row is refetched only after the page has loaded.
        if (isPageLoaded()) {
            viewModel.operateById(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, status and keyword keep the view model's defaults.
        arguments?.also { build ->
            viewModel.status = build.getInt("tag_status")
            viewModel.keyword = build.getString("tag_status_name")
        }
    }

    override fun onPageShow() {
        // Observing with viewLifecycleOwner keeps the refresh spinner in step with refreshFlag
        // only while the view exists.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }
}
