/*
 * Shows one status tab of gift promotion activities as a pull-to-refresh, paged list and handles
 * actions on each card. The adapter's click handlers open the add or detail screens, send tracking
 * events, and open confirm dialogs. A confirmed dialog calls a suspend method on GiftViewModel and
 * then removes the matching row. newInstance stores the status and its name in arguments, and
 * onCreate copies them into the view model. initObserver binds list results to the views, reloads
 * when an added gift's status matches this tab, and replaces one edited row in place when its
 * detail arrives.
 */
package com.mibevo.mall.ui.promotion.gift

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.databinding.RefreshListBinding8
import app.gift.GiftAdapter
import app.gift.GiftViewModel
import kotlinx.coroutines.launch
import app.share.DialogHelper
import app.tracking.EventTracker
import app.util.parseIntOrDefault
import app.util.showShortToast
import ui.adapter.base.removeFirstWhere

class GiftListFragment : BaseHomeModuleFragment<RefreshListBinding8, GiftViewModel>() {

    /**
     * The adapter is built as a property initializer, but its listeners read viewModel and
     * navController only when they fire.
     */
    private val adapter = GiftAdapter().apply {
        // Reaching the end of the list calls fetchData. Pull-to-refresh goes through reloadData,
        // which calls refresh instead.
        loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }

        //卡片点击事件
        setOnItemClickListener { _, view, position ->
            val item = data[position]
            val aid = item.id
            AddGiftFragment.navigateTo(navController, aid)
            // The tracked position is 1-based, so the card at index 0 is reported as "1".
            // tab1_name is the status name that onCreate copied from the arguments.
            EventTracker.track(view, properties = mapOf(
                "card_type" to "赠品",
                "card_id" to item.id,
                "card_name" to item.activityName,
                "card_click_position" to "卡片整体",
                "position" to (position + 1).toString(),
                "tab1_name" to this@GiftListFragment.viewModel.keyword,
            ))
        }
        //点击按钮事件
        setOnItemChildClickListener { _, view, position ->
            if (position >= data.size) return@setOnItemChildClickListener
            // The guard above ignores a click whose position is at or past the current data size.
            when (view.id) {
                R.id.tvDetail, R.id.flStatus -> GiftDataFragment.navigate(navController, getItem(position))
                R.id.btnDelete -> {
                    EventTracker.trackButtonClickSingle(view, "删除", mapOf(
                        "card_type" to "赠品",
                        "card_id" to data[position].id,
                        "card_name" to data[position].activityName,
                        "card_click_position" to "按钮",
                    ))
                    showDeleteDialog(position)
                }
                R.id.tvValid -> {
                    // The button's own label is sent as the tracked button name, so this view must
                    // be a TextView or the cast throws.
                    EventTracker.trackButtonClickSingle(view, (view as TextView).text, mapOf(
                        "card_type" to "赠品",
                        "card_id" to data[position].id,
                        "card_name" to data[position].activityName,
                        "card_click_position" to "按钮",
                    ))
                    showEndEarlyDialog(position)
                }
                R.id.tvInvalidReason -> {
                    // Shows the item's invalidReason in a single-button tip dialog.
                    DialogHelper.createTipDialog(
                        confirmText = "我知道了",
                        title = "提示",
                        content = data[position].invalidReason,
                    ) { _, dialog ->
                        dialog.dismiss()
                    }.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * viewModels scopes the view model to this fragment, so each tab instance has its own
     * GiftViewModel. createViewModel returns this same instance.
     */
    override val viewModel by viewModels<GiftViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.refresh_list_8
    }

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        requireBinding().refreshLayout.run {
            setColorSchemeResources(R.color.primary)
            setOnRefreshListener {
                reloadData()
            }
        }
        requireBinding().recyclerView.adapter = adapter
    }

    override fun initObserver() {
        // The saved value is a status as a string. A null value is ignored, and the list reloads
        // only when the parsed status equals this tab's status.
        observeSavedState<String?>("tag_add_gifts") {
            if (it != null && viewModel.status == it.parseIntOrDefault()) {
                reloadData()
            }
        }
        // The detail is loaded only if the edited id is in this tab's list. The return stops at
        // the first match, so duplicate ids cause one load.
        observeSavedState<String>("tag_edit_gifts") {
            for (item in adapter.data) {
                if (it == item.id) {
                    applyTag(it)
                    return@observeSavedState
                }
            }
        }
        // The retry click reloads the data. The empty state uses ic_empty and the "empty activity"
        // string.
        viewModel.listLiveData.observe(this) { ui ->
            ui.bindResult(requireBinding().refreshLayout, requireBinding().recyclerView, adapter, clickRetryListener = {
                reloadData()
            }, imgEmptyRes = R.drawable.ic_empty, emptyString = getString(R.string.app_empty_activity))
        }
        // Results that tryConsume rejects are skipped, as are failed results.
        viewModel.detailLiveData.observe(this) { ui ->
            if (!ui.tryConsume()) return@observe
            //不成功的情况不处理
            if (!ui.isSuccess()) return@observe
            ui.data?.let { data ->
                val idx = adapter.data.indexOfFirst { it.id == data.id }
                // Replacing the item at the same index keeps the list order. If the id is no
                // longer listed, nothing changes.
                if (idx >= 0) {
                    adapter.data.removeAt(idx)
                    adapter.data.add(idx, data)
                    adapter.notifyItemChanged(idx)
                }
            }
        }
    }

    /**
     * 删除
     */
    private fun showDeleteDialog(position: Int) {
        // The id is read when the dialog is opened; the row is found again by it afterwards.
        val aid = adapter.data[position].id
        DialogHelper.createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除",
            content = "删除后该活动不可恢复，确定删除该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // Runs in lifecycleScope. On a false result no toast is shown and the row
                    // stays. The row is removed by id, not by position, because the list may have
                    // changed while the dialog was open.
                    val result = viewModel.deleteActivity(aid)
                    if (result) {
                        showShortToast("删除成功")
                        adapter.removeFirstWhere { it.id == aid }
                    }
                }
            },
        ).show(childFragmentManager)
    }

    /**
     * 提前结束
     */
    private fun showEndEarlyDialog(position: Int) {
        // As in the delete flow, the id is captured when the dialog opens.
        val aid = adapter.data[position].id
        DialogHelper.createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "提前结束",
            content = "提前结束后，该赠品不会再产生新的发放，确定提前结束该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    val result = viewModel.endActivityEarly(aid)
                    if (result) {
                        showShortToast("提前结束成功")
                        // An activity that ends early is removed from this tab's list without a
                        // refresh.
                        adapter.removeFirstWhere { it.id == aid }
                    }
                }
            },
        ).show(childFragmentManager)
    }

    override fun createViewModel(): GiftViewModel {
        return viewModel
    }

    private fun applyTag(aid: String) {
        // Until the page has loaded, edit notifications do not load a detail.
        if (!isPageLoaded()) return
        viewModel.loadDetail(aid)
    }

    fun reloadData() {
        viewModel.refresh()
    }

    override fun onPageShow() {
        // refreshFlag drives the spinner and is observed with viewLifecycleOwner, tying the
        // observer to the view's lifetime.
        viewModel.refreshFlag.observe(viewLifecycleOwner) { isRefreshing ->
            requireBinding().refreshLayout.let { refreshLayout ->
                refreshLayout.isRefreshing = isRefreshing
            }
        }
    }

    companion object {

        /**
         * onCreate reads these argument keys back.
         */
        fun newInstance(status: Int, statusName: String): GiftListFragment {
            val args = Bundle().apply {
                putInt("tag_status", status)
                putString("tag_status_name", statusName)
            }
            return GiftListFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, status and keyword keep the view model's defaults. A missing
        // "tag_status" key makes getInt return 0.
        arguments?.let { args ->
            viewModel.status = args.getInt("tag_status")
            viewModel.keyword = args.getString("tag_status_name")
        }
    }
}
