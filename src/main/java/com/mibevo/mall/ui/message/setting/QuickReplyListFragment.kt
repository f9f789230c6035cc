/*
 * Shows the quick-reply list in a recycler and puts every state (loading, empty, error, data) on
 * one adapter. initLifecycle shows the loading view and asks the view model to load, and the
 * observer set in initObserver swaps in the list, the empty view or an error view. Delete confirms
 * in a dialog and calls the view model in lifecycleScope; edit and add open
 * EditQuickReplyFragment, and a saved-state result under "TAG_QUICK_REPLY" triggers a reload.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.QuickReplyEntity
import app.databinding.RecyclerPageBinding3
import app.share.DialogHelper
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.settings.QuickReplyAdapter
import app.settings.QuickReplyViewModel
import app.tracking.EventTracker
import app.util.navigateSafely
import app.util.showShortToast
import ui.adapter.base.removeFirstWhere

/**
 * 快捷回复列表
 */
class QuickReplyListFragment : BaseStatusFragment<RecyclerPageBinding3, QuickReplyViewModel>() {

    companion object {
        fun navigate(controller: NavController?) {
            controller?.navigateSafely(SellerNavDirections.toQuickReplyList())
        }
    }

    @LayoutRes
    override val layoutId = R.layout.app_fragment_quick_reply_list
    override val viewModel: QuickReplyViewModel by viewModels()

    private val adapter = QuickReplyAdapter()

    fun initAdapter() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getItem(position)
            when (view.id) {
                R.id.iv_delete -> {
                    DialogHelper.createContentConfirmDialog(content = "是否要删除当前快捷回复？", onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            // A null id is sent as an empty string; the row is removed only when
                            // the view model reports success, so a failed delete leaves the list
                            // as it was and shows no message.
                            val isSuccess = viewModel.deleteQuickReply(bean.id ?: "")
                            if (isSuccess) {
                                showShortToast("删除成功")
                                // Matching by id instead of the clicked position removes the right
                                // row even if the list changed while the request ran; only the
                                // first match is removed.
                                adapter.removeFirstWhere { it.id == bean.id }
                                // Deleting the last row shows the empty view locally, without a
                                // reload.
                                if (adapter.data.isEmpty()) {
                                    adapter.showEmptyView(iconRes = R.drawable.app_ic_empty_goods, text = "暂无数据")
                                }
                            }
                        }
                    }).show(childFragmentManager)
                    EventTracker.trackButtonClick(view, "删除", "按钮")
                }
                R.id.iv_edit -> {
                    EditQuickReplyFragment.navigateToEdit(navController, bean)
                    EventTracker.trackButtonClick(view, "编辑", "按钮")
                }
            }
        }
    }

    override fun initObserver() {
        // The entity passed back is ignored; any result simply reloads the whole list.
        observeSavedState<QuickReplyEntity>("TAG_QUICK_REPLY") {
            viewModel.loadQuickReplies()
        }
        viewModel.getQuickRepliesLiveData().observe(this) {
            if (it.isSuccess) {
                val result = it.data
                if (result.isNullOrEmpty()) {
                    adapter.showEmptyView(iconRes = R.drawable.app_ic_empty_goods, text = "暂无数据")
                } else {
                    adapter.setList((result ?: emptyList()).toMutableList())
                }
            } else {
                // Retry reuses initLifecycle, so the loading view shows again before the reload.
                adapter.showErrorView(onRetry = ::initLifecycle)
            }
        }
    }

    override fun initLifecycle() {
        adapter.showLoadingView()
        viewModel.loadQuickReplies()
    }

    override fun init(savedInstanceState: Bundle?) {
        initAdapter()
        val tvAdd: View = binding.emptyText
        tvAdd.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always passes; clicks at 1000 and 1400 ms open once,
            // then one at 1600 passes because it is 600 ms after the last accepted click.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                // 500ms 内的重复点击忽略
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    EditQuickReplyFragment.navigateToEdit(navController)
                    EventTracker.trackTextEventWithCtx(tvAdd, binding.emptyText.text)
                }
            }
        })
    }
}
