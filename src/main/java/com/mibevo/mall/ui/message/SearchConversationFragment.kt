/*
 * Searches conversations as the user types and lists the matching results. Text changes from the
 * view model's searchText start a cancellable 500 ms coroutine delay, after which the view model
 * refreshes. Its results are bound into the shared GoodsAdapter, with an empty-state image and
 * message. Tapping a row opens that buyer's conversation and logs a tracking event, and scrolling
 * to the end loads more through fetchData.
 */
package com.mibevo.mall.ui.message

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.chat.ChatManager
import com.mibevo.mall.R
import app.databinding.FragmentSearchConversationBinding
import app.message.GoodsAdapter
import app.message.MsgSearchViewModel
import app.util.NavigationUtils
import app.util.debounceClick
import app.util.showKeyboard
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
            // A null controller makes this a no-op instead of failing.
            if (controller != null) {
                NavigationUtils.navigate(controller, HomeNavDirections.actionToSearchConversation())
            }
        }
    }

    override val layoutId: Int = R.layout.app_fragment_search_conversation

    override val viewModel by viewModels<MsgSearchViewModel>()
    /**
     * Returns the same lazily created instance as viewModel, so every call below works on one
     * shared state.
     */
    override fun createViewModel(): MsgSearchViewModel {
        return viewModel
    }
    /**
     * 设置适配器
     */
    private val adapter = GoodsAdapter().apply {
        // Load-more goes through fetchData() rather than refresh().
        loadMoreModule.setOnLoadMoreListener {
            createViewModel().fetchData()
        }
        setOnItemClickListener { _, view, position ->
            val item = getItem(position)
            // The chat target is the buyer id that ChatManager extracts from the row's groupId.
            ConversationFragment.launch(navController, ChatManager.instance.extractBuyerId(item.groupId))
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
                // Blank input such as "   " drops any pending search and clears the list without
                // querying.
                searchJob?.cancel()
                adapter.setList(null)
            } else {
                // Cancelling the previous job means only text left unchanged for 500 ms triggers a
                // refresh, so typing "ab" quickly gives one query.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(500)
                    refresh()
                }
            }
        }
        createViewModel().results.observe(this) {
            it.bindResult(
                null, bindingOrNull?.recyclerView, adapter,
                { createViewModel().refresh() },
                R.drawable.empty_no_data_2,
                "没有找到相关用户"
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(createViewModel())
        setupAdapter()
        binding.searchInput.requestFocus()
        binding.root.post {
            showKeyboard(binding.searchInput)
        }
        binding.labelPrimary.debounceClick {
            // With no navController the click does nothing.
            navController?.popBackStack()
        }
    }

    private fun refresh() {
        createViewModel().refresh()
    }

    private fun setupAdapter() = with(binding) {
        recyclerView.adapter = adapter
    }
}
