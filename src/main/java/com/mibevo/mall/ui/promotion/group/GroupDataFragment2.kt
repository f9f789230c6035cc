/*
 * Shows one page of group-buy records in a scrolling list, chosen by a status number and an
 * activity id. newInstance puts both values into the arguments, and onCreate copies them onto the
 * view model before any data is loaded. initLifecycle starts the first load, and the load-more
 * callback asks the view model for the next page. Each result from the view model's LiveData goes
 * to bindResult, which also supplies an empty-state picture and text and a retry click.
 */
package com.mibevo.mall.ui.promotion.group

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.databinding.RecyclerListBinding
import groupbuy.GroupListViewModel
import groupbuy.GroupMemberAdapter

/**
 * 按状态和活动展示拼团数据列表的Fragment
 */
class GroupDataFragment2 :
    BaseHomeModuleFragment<RecyclerListBinding, GroupListViewModel>() {

    companion object {
        /**
         * The two keys must match the ones onCreate reads, or the view model keeps its own default
         * values.
         */
        fun newInstance(status: Int, activityId: String): GroupDataFragment2 {
            return GroupDataFragment2().apply {
                arguments = bundleOf(
                    "tag_status" to status,
                    "tag_activity_id" to activityId
                )
            }
        }
    }

    override val viewModel: GroupListViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.recycler_list

    /**
     * The adapter is built with the fragment, so the load-more listener is in place before the
     * list is set up. Load-more calls fetchData, while the first load and retry call refresh.
     */
    private val adapter = GroupMemberAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            refreshData()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent.
            createViewModel().status = it.getInt("tag_status")
            createViewModel().activityId = it.getString("tag_activity_id", "")
        }
    }

    private fun refreshData() {
        createViewModel().fetchData()
    }

    private fun setupRecycler() {
        binding.recyclerList.run {
            layoutManager = LinearLayoutManager(activity)
            // The qualifier is needed because inside run, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@GroupDataFragment2.adapter
        }
    }

    override fun initLifecycle() {
        createViewModel().refresh()
    }

    override fun initObserver() {
        createViewModel().groupListLiveData.observe(this) { result ->
            result.bindResult(
                null,
                binding.recyclerList,
                adapter,
                View.OnClickListener {
                    // Retry calls initLifecycle again, so it reloads through refresh and not
                    // through load-more.
                    initLifecycle()
                },
                R.drawable.app_ic_empty_goods,
                getString(R.string.app_empty_list)
            )
        }
    }

    /**
     * Each call returns the same lazily created viewModels() instance, so the fields set in
     * onCreate stay on one object.
     */
    override fun createViewModel(): GroupListViewModel = viewModel
}
