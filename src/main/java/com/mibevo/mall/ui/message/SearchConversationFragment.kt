package com.mibevo.mall.ui.message

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import base.bindResult
import app.chat.ChatManager
import com.mibevo.mall.R
import databinding.FragmentSearchConversationBinding
import app.message.GoodsAdapter
import app.message.MsgSearchViewModel
import app.util.NavigationUtils
import util.debounceClick
import util.showKeyboard
import app.tracking.EventTracker
import ui.home.HomeNavDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchConversationFragment : BaseStatusFragment<FragmentSearchConversationBinding, MsgSearchViewModel>() {
    companion object {
        /**
         * 打开搜索会话页面
         */
        fun start(controller: NavController?) {
            // With no controller, nothing happens.
            if (controller != null) {
                NavigationUtils.navigate(controller, HomeNavDirections.actionToSearchConversation())
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_search_conversation

    private val viewModel by viewModels<MsgSearchViewModel>()
    override fun createViewModel(): MsgSearchViewModel {
        return viewModel
    }
    /**
     * 设置适配器
     */
    private val adapter = GoodsAdapter().apply {
        // Load-more goes through retry() rather than refresh().
        loadMoreModule.setOnLoadMoreListener {
            createViewModel().retry()
        }
        setOnItemClickListener { _, view, position ->
            val item = getItem(position)
            ConversationFragment.start(navController, ChatManager.instance.extractBuyerId(item.groupId))
            EventTracker.trackView(
                view = view,
                customProperties = mapOf(
                    "card_type" to "聊天",
                    "card_id" to item.groupId,
                    "card_name" to item.buyerName,
                    "card_click_position" to "卡片整体",
                    "position" to (position + 1).toString()
                )
            )
        }
    }

    /**
     * 搜索防抖任务
     */
    private var searchJob: Job? = null
    override fun initObserver() {
        createViewModel().searchText.observe(this) { searchText ->
            if (searchText.trim().isEmpty()) {
                // Blank or whitespace-only text clears the list without querying.
                adapter.setList(null)
            } else {
                // Debounce: each change cancels the pending search, so only text left unchanged
                // for 500 ms triggers a refresh.
                searchJob?.cancel()
                // The job runs in lifecycleScope, so a pending search is cancelled when the
                // fragment's lifecycle is destroyed.
                searchJob = lifecycleScope.launch {
                    delay(500)
                    refresh()
                }
            }
        }
        createViewModel().results.observe(this) {
            bindResult(
                it, refreshLayout = null, recyclerView = bindingOrNull?.rvList, adapter = adapter,
                emptyClickListener = { createViewModel().refresh() },
                emptyIcon = R.drawable.empty_no_data_2,
                emptyHint = "没有找到相关用户"
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = createViewModel()
        setupAdapter()
        binding.etSearch.requestFocus()
        // Posted so the keyboard opens after the view is attached and laid out; requesting it
        // immediately may not show it.
        binding.root.post {
            binding.etSearch.showKeyboard()
        }
        binding.tvCancel.debounceClick {
            navController?.popBackStack()
        }
    }

    private fun refresh() {
        createViewModel().refresh()
    }

    private fun setupAdapter() = with(binding) {
        rvList.adapter = adapter
    }
}
