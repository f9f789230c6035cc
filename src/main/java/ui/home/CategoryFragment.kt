/*
 * Message tab screen: one RecyclerView shows conversations, under a header that holds a horizontal
 * list of message types. Types and the first page are reloaded on every onResume. Further pages
 * come through the adapter's load-more callback into viewModel.fetchData. Results flow back
 * through the two LiveData observers.
 */
package ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.databinding.ListPageBaseBinding
import app.databinding.ListPageBinding3
import com.mibevo.mall.R
import com.mibevo.mall.ui.message.ConversationFragment
import com.mibevo.mall.ui.message.SystemMsgFragment

/**
 * 消息 Tab 页：顶部消息类型，下面是会话列表
 */
class CategoryFragment : BaseHomeModuleFragment<ListPageBinding3, MessageViewModel>() {

    override val viewModel: MessageViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_msg

    private val adapter = SortableBadgeAdapter()
    private val typeAdapter = MsgTypeAdapter()

    override fun init(state: Bundle?) {
        // Inflated without attaching, so recyclerList supplies the layout params while the adapter
        // owns the header view.
        val header = DataBindingUtil.inflate<ListPageBaseBinding>(
            layoutInflater, R.layout.app_header_msg, requireBinding().recyclerList, false
        )
        header.list2.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        header.list2.adapter = typeAdapter
        // 点击消息类型：打开系统通知，定位到该类型的 Tab
        typeAdapter.setOnItemClickListener { _, _, position ->
            SystemMsgFragment.navigate(navController, typeAdapter.data[position].type, typeAdapter.data.toTypedArray())
        }
        adapter.setHeaderView(header.root)
        // Keeps the type header visible when the conversation list is empty.
        adapter.headerWithEmptyEnable = true
        requireBinding().recyclerList.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().recyclerList.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        adapter.setOnItemClickListener { _, _, position ->
            ConversationFragment.launch(navController, adapter.data[position].buyerId)
        }
    }

    override fun initObserver() {
        viewModel.getListResult().observe(this) {
            // The retry action passed to bindResult reloads the first page.
            it.bindResult(null, binding?.recyclerList, adapter, { viewModel.refresh() })
        }
        viewModel.getMsgTypesResult().observe(this) {
            // Types are replaced only on success, so a failed load keeps the previous ones on
            // screen.
            if (it.isSuccess) typeAdapter.setList(it.data)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadMsgTypes()
        viewModel.refresh()
    }
}
