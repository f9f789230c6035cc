/*
 * Shows goods groups in a list where tapping a row toggles its checked flag and tapping the expand
 * icon inserts or removes that group's children directly below it. In onCreate the view model
 * receives the selected ids from the navigation arguments. initLifecycle starts the load, and the
 * observer turns the result into rows, an empty view or an error view with retry. Tapping the
 * empty text collects the checked ids, sends them as a result and pops back.
 */
package com.mibevo.mall.ui.goods.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.databinding.ToolbarRecyclerFooterBinding
import app.goods3.GoodsGroupAdapter2
import app.goods3.GoodsGroupSelectFragmentArgs
import app.goods3.GroupSelectViewModel
import app.login.navigation.SellerNavDirections
import app.util.navigateSafely
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView

class GoodsGroupSelectFragment :
    BaseStatusFragment<ToolbarRecyclerFooterBinding, GroupSelectViewModel>() {

    override val viewModel: GroupSelectViewModel by viewModels()

    // layout resource id
    override val layoutId: Int = R.layout.app_fragment_goods_group_select

    /**
     * Held by the fragment rather than the view, so loaded rows survive a view rebuild.
     */
    private val adapter = GoodsGroupAdapter2()

    val selectedArgs by navArgs<GoodsGroupSelectFragmentArgs>()

    override fun initLifecycle() {
        adapter.showLoadingView()
        viewModel.loadGroups()
    }

    fun initAdapter() {
        requireBinding().recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item: GoodsGroupEntity = adapter.getItem(position)
            item.checked = !item.checked
            adapter.notifyDataSetChanged()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item: GoodsGroupEntity = adapter.getItem(position)
            if (view.id == R.id.expandImg) {
                item.expand = !item.expand
                if (item.expand) {
                    view.findViewById<View>(R.id.expandImg).rotation = 0f
                    // Inserting right after the parent keeps each group's children in one
                    // contiguous run, which the collapse branch relies on.
                    adapter.addData(position + 1, item.children)
                } else {
                    view.findViewById<View>(R.id.expandImg).rotation = -90f
                    // children rows follow their parent, so remove the block that starts at the first child
                    val from = adapter.data.indexOfFirst { it.parentId == item.id }
                    val removeCount = adapter.data.count { it.parentId == item.id }
                    // Each removal shifts the next child into index from; e.g. a parent at 2 with
                    // children at 3, 4, 5 gives from 3 and count 3, so index 3 is removed three
                    // times. With no children the count is 0 and nothing is removed.
                    repeat(removeCount) { adapter.removeAt(from) }
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initAdapter()
        requireBinding().run {
            // Shown only if rows already exist; otherwise the observer shows it after a successful
            // load.
            frameContent.visibility =
                if (adapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            emptyText.setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so the first click always passes.
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    // ignore repeated clicks within 500 ms
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        val selectParentIds =
                            adapter.data.filter { it.children.any { it.checked } }.flatMap {
                                listOf(it.id) + it.children.filter { it.checked }.map { it.id }
                            }
                        sendResult("TAG_SELECTED_ID_LIST", selectParentIds)
                        navController?.popBackStack()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkedIds = selectedArgs.selectedIdList.toList()
    }

    override fun initObserver() {
        viewModel.groupsLiveData.observe(this) {
            if (it.isSuccess) {
                // A null payload keeps the current rows, and the empty check then looks at those.
                it.data?.let { list -> adapter.setList(list) }
                if (adapter.data.isEmpty()) {
                    adapter.showEmptyView(0, R.drawable.app_ic_empty_goods_group, "暂无分组")
                } else {
                    binding?.run {
                        frameContent.visibility = View.VISIBLE
                    }
                }
            } else {
                // Retry reruns initLifecycle, which shows loading and requests the groups again.
                adapter.showErrorView(0) { initLifecycle() }
            }
        }
    }

    companion object {
        fun navigate(
            controller: NavController?,
            selectedIdList: Array<out String> = emptyArray<String>()
        ) {
            // The spread copies the Array<out String> into a new Array<String>; the default sends
            // an empty selection.
            controller?.navigateSafely(SellerNavDirections.NavArgsFactory.toDirections(arrayOf(*selectedIdList)))
        }
    }
}
