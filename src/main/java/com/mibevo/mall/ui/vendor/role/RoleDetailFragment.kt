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
        fun navigateToRoleDetail(controller: NavController?, id: String) {
            // A null controller means no navigation.
            if (controller != null) {
                NavigationUtils.navigateSafely(controller, SellerNavDirections.roleDetail(id))
            }
        }
    }

    private val viewModel: AreaSelectViewModel by viewModels()

    override fun getLayoutId() = R.layout.list

    override fun createViewModel(): AreaSelectViewModel {
        return viewModel
    }

    private val args by navArgs<RoleDetailArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is set here so it is already in place when loadData requests the detail.
        createViewModel().setRoleId(args.roleId)
    }

    override fun initObserver() {

        createViewModel().result.observe(this) {
            // The observer follows the fragment's lifecycle rather than the view's, so a result
            // can arrive while no binding exists.
            bindingOrNull()?.rv?.let { rv -> LoadingViews.removeLoadingViews(rv) }
            adapter.B0(createViewModel().itemList)
        }

    }

    private val adapter = AreaArrowAdapter()

    // 头部视图，绑定 ViewModel 后作为列表的 header
    private val viewBinding: ViewModelHolderBinding by lazy {
        // Lazy, and it needs requireBinding(), so the first access must come after the binding is
        // created.
        DataBindingUtil.inflate<ViewModelHolderBinding>(
            layoutInflater, R.layout.view_model_holder,
            requireBinding().rv, false
        ).also { b ->
            adapter.y0(b.root)
        }
    }

    override fun loadData() {
        LoadingViews.showLoadingViews(requireBinding().rv)
        createViewModel().requestRoleDetail()
    }

    override fun init(savedInstanceState: Bundle?) {

        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.model = createViewModel()

        requireBinding().rv.adapter = adapter
        adapter.D0 { _, view, position ->

            if (view.id == R.id.arrow) {

                val entry = adapter.getItem(position)

                if (entry.isExpanded) {

                    val data = adapter.H()
                    // Counted before removeAll, because the removed range must be known for the
                    // notify call below. A row whose level one, two or three parent is this entry
                    // goes, so all nested levels collapse together.
                    val removeCount = data.count {
                        it.levelOneParentId == entry.id || it.levelTwoParentId == entry.id ||
                            it.levelThreeParentId == entry.id
                    }

                    // 移除当前层下面的层
                    data.removeAll {
                        it.levelOneParentId == entry.id || it.levelTwoParentId == entry.id ||
                            it.levelThreeParentId == entry.id
                    }
                    // recyclerView 中的条目要加上 header
                    adapter.notifyItemRangeRemoved(position + 1 + adapter.P(), removeCount)

                } else {
                    adapter.l(position + 1, entry.children)
                }

                // Flipped only after the branch, which must read the state from before the tap.
                entry.isExpanded = !entry.isExpanded
                adapter.notifyItemChanged(position + adapter.P())
            }
        }
    }

}
