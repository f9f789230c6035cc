/*
 * Shows a role's area tree as an expandable list, with a header bound to the view model. onCreate
 * passes the navigation role id to the view model, initLifecycle shows loading views and calls
 * loadData, and each result emission clears the loading views and reloads the adapter from
 * areaTree. Tapping a row's arrow inserts its children below it or removes the rows whose
 * parentId, grandId or superId match it, then flips its expanded flag.
 */
package com.mibevo.mall.ui.vendor.role

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.databinding.ListBinding
import app.databinding.ViewModelHolderBinding
import app.login.navigation.SellerNavDirections
import app.selection.AreaArrowAdapter
import app.selection.AreaSelectViewModel
import app.selection.RoleDetailArgs
import app.util.LoadingViews
import app.util.NavigationUtils
import com.mibevo.mall.R

/**
 * 角色详情页
 */
class RoleDetailFragment : BaseStatusFragment<ListBinding, AreaSelectViewModel>() {

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToRoleDetail(controller: NavController?, id: String) {
            if (controller != null) {
                NavigationUtils.navigateSafely(controller, SellerNavDirections.roleDetail(id))
            }
        }
    }

    override val viewModel: AreaSelectViewModel by viewModels()

    override fun getLayoutId() = R.layout.app_fragment_role_detail

    override fun createViewModel(): AreaSelectViewModel {
        return viewModel
    }

    private val args by navArgs<RoleDetailArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().roleId = args.roleId
    }

    override fun initObserver() {

        createViewModel().result.observe(this) {
            // bindingOrNull skips the cleanup when no view binding exists.
            bindingOrNull?.recyclerView?.let { rv -> LoadingViews.removeLoadingViews(rv) }
            // The data comes from areaTree, not the emitted value, and toMutableList gives the
            // adapter its own list to insert into and remove from.
            adapter.setNewInstance(createViewModel().areaTree.toMutableList())
        }

    }

    private val adapter = AreaArrowAdapter()

    // 头部视图，绑定 ViewModel 后作为列表的 header
    private val viewBinding: ViewModelHolderBinding by lazy {
        // Lazy, so the header is inflated and added to the adapter once, on first access in init;
        // attachToParent is false because the adapter places it.
        DataBindingUtil.inflate<ViewModelHolderBinding>(
            layoutInflater, R.layout.app_header_role_detail,
            requireBinding().recyclerView, false
        ).also { b ->
            adapter.addHeaderView(b.root)
        }
    }

    override fun initLifecycle() {
        LoadingViews.showLoadingViews(requireBinding().recyclerView)
        createViewModel().loadData()
    }

    override fun init(savedInstanceState: Bundle?) {

        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.setModel(createViewModel())

        requireBinding().recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->

            if (view.id == R.id.iv_arrow) {

                val entry = adapter.getItem(position)

                if (entry.isExpanded()) {

                    val data = adapter.data
                    // Counted before removeAll changes the list, since the notify call needs the
                    // number removed.
                    val removeCount = data.count {
                        it.parentId == entry.id || it.grandId == entry.id ||
                            it.superId == entry.id
                    }

                    // 移除当前层下面的层
                    data.removeAll {
                        it.parentId == entry.id || it.grandId == entry.id ||
                            it.superId == entry.id
                    }
                    // recyclerView 中的条目要加上 header
                    adapter.notifyItemRangeRemoved(position + 1 + adapter.headerLayoutCount, removeCount)

                } else {
                    // Children go directly after the tapped row.
                    adapter.addData(position + 1, entry.children)
                }

                entry.setExpanded(!entry.isExpanded())
                // Adapter positions are offset by the header count.
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
        }
    }

}
