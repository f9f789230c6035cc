/*
 * Shows a two-level product category picker, with top-level categories in a vertical list and the
 * chosen category's children in a three-column grid. The class tree arrives through the view
 * model's LiveData. On success it fills the list, and the first category's children fill the grid.
 * Tapping a parent swaps the grid contents. Tapping a child that has no children of its own
 * returns its code and name as navigation results and pops back.
 */
package com.mibevo.mall.ui.goods.editor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.mine.FeedbackFragment
import app.base.ui.BaseStatusFragment
import app.classify.ClassListAdapter
import app.classify.ClassTabAdapter
import app.classify.ClassTreeViewModel
import app.databinding.DualListBinding
import app.util.LoadingViews
import app.util.navigateSafe

/**
 * 商品分类选择
 */
class GoodsClassSelectFragment : BaseStatusFragment<DualListBinding, ClassTreeViewModel>() {

    override val viewModel by viewModels<ClassTreeViewModel>()
    private val parentAdapter = ClassTabAdapter()
    private val childAdapter = ClassListAdapter()
    override val layoutId: Int = R.layout.app_fragment_goods_class_select

    companion object {
        fun open(navController: NavController?) {
            navController?.navigateSafe(DirectionFragmentDirections.actionToGoodsClass())
        }
    }

    /**
     * Moves the selection and redraws every row so the old and new highlights both update, then
     * shows that parent's children in the grid.
     */
    private fun onParentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        parentAdapter.setSelectedPosition(position)
        parentAdapter.notifyDataSetChanged()
        childAdapter.setList(parentAdapter.data[position].children)
    }

    private fun onChildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = childAdapter.getItem(position)
        // 只有没有下级的分类才能被选中
        if (item.children.isNullOrEmpty()) {
            // Both results are set before popBackStack, so they are already stored when the
            // previous screen resumes.
            setNavigationResult("tag_class_code", item.code)
            setNavigationResult("tag_class_name", item.name)
            navController?.popBackStack()
        }
    }

    private fun initParentList() {
        binding.listOne.also {
            it.layoutManager = LinearLayoutManager(activity)
            it.setHasFixedSize(true)
            it.adapter = parentAdapter
        }
        parentAdapter.setOnItemClickListener(::onParentItemClick)
    }

    private fun initChildGrid() {
        binding.listTwo.also {
            it.layoutManager = GridLayoutManager(activity, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A child that has children of its own fills the whole row of 3 spans,
                        // while a leaf takes 1 span, so three leaves share a row.
                        return if (childAdapter.getItem(position).children.isNullOrEmpty()) 1 else 3
                    }
                }
            }
            it.setHasFixedSize(true)
            it.adapter = childAdapter
        }
        childAdapter.setOnItemClickListener(::onChildItemClick)
    }

    override fun init(bundle: Bundle?) {
        binding.emptyText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            // 500ms 内的重复点击忽略
            override fun onClick(view: View?) {
                val nowTime = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first click always passes. With clicks at 1000
                // ms and 1400 ms, the second is ignored because 400 is not over 500, and a click
                // at 1501 ms opens feedback again.
                if (nowTime - lastClickTime > 500) {
                    lastClickTime = nowTime
                    FeedbackFragment.open(navController)
                }
            }
        })
        initParentList()
        initChildGrid()
    }

    override fun initObserver() {
        // Failed results are skipped, which leaves the loading view on the grid.
        createViewModel().classTreeLiveData.observe(this) { uiModel ->
            if (uiModel.isSuccess()) {
                uiModel.data?.also {
                    LoadingViews.removeLoadingViews(binding.listTwo)
                    parentAdapter.setList(it)
                    // An empty tree clears the parent list but leaves the grid unchanged.
                    if (it.isNotEmpty()) {
                        childAdapter.setList(it[0].children)
                    }
                }
            }
        }
    }

    override fun initLifecycle() {
        LoadingViews.showLoading(binding.listTwo, -1)
    }

    override fun createViewModel(): ClassTreeViewModel = viewModel
}
