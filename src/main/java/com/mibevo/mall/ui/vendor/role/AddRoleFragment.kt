/*
 * Screen for creating or editing a role, where an empty roleId from the navigation arguments means
 * a new role. The roleId is copied into RoleEditViewModel in onCreate, and the title, the initial
 * load and the result tag all branch on it. Tapping the limit field opens RoleLimitSelectFragment
 * with the current menu ids, and its choice comes back through the "TAG_LIMIT" saved-state key
 * into viewModel.menuIdList. Saving runs viewModel.save(), and on success the result observer
 * reports back to the previous screen and pops the back stack. The bottom bar's margin follows an
 * activity-scoped MineViewModel value.
 */
package com.mibevo.mall.ui.vendor.role

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.EmojiFreeFormBinding
import app.login.navigation.SellerNavDirections
import app.selection.AddRoleNavArgs
import app.selection.RoleEditViewModel
import app.util.NavigationUtils
import com.mibevo.mall.R
import com.solbebex.baselib.ui.NActivity
import ui.home.MineViewModel

class AddRoleFragment :
    BaseStatusFragment<EmojiFreeFormBinding, RoleEditViewModel>() {
    override fun createViewModel(): RoleEditViewModel {
        return viewModel
    }
    override val viewModel: RoleEditViewModel by viewModels()
    override val layoutId =
        R.layout.app_fragment_add_role

    val navArgs by navArgs<AddRoleNavArgs>()

    override fun initObserver() {
        observeSavedState<List<String>>("TAG_LIMIT") {
            viewModel.menuIdList = it
        }
        viewModel.result.observe(this) {
            if (it.isSuccess) { //如果保存成功，则返回上一页
                // An empty roleId means a new role, so "tag_add_role" is sent with an empty
                // payload. Otherwise "tag_edit_role" carries the edited id, so the previous screen
                // can tell the two cases apart.
                if (viewModel.roleId.isEmpty()) {
                    setResult("tag_add_role", "")
                } else {
                    setResult("tag_edit_role", viewModel.roleId)
                }
                navController?.popBackStack()
            }
        }
    }

    override fun initLifecycle() {
        // Only an existing role has data to fetch; a new role starts from the ViewModel's
        // defaults.
        if (viewModel.roleId.isNotEmpty()) {
            viewModel.loadRole()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.toolbar.title = if (viewModel.roleId.isEmpty()) "新增角色" else "编辑角色"
        //需要跳转选择
        binding.tvRoleLimit.setOnClickListener(object : View.OnClickListener {
            // Clicks within 500 ms of the last handled one are ignored
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap always passes. For example, a tap at
                // 1000 ms is handled, one at 1400 ms is dropped (400 ≤ 500), and one at 1501 ms is
                // handled.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    RoleLimitSelectFragment.returnCheckedIds(
                        navController,
                        viewModel.menuIdList.toTypedArray()
                    )
                }
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            // This button keeps its own debounce timestamp, separate from the limit field's.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.save()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.roleId = navArgs.roleId
    }

    override fun onPageShow() {
        binding.root.post {
            observeBottomMargin()
        }
    }

    private fun observeBottomMargin() {
        val activity: NActivity<*, *>? = hostActivity
        activity?.let {
            // The ViewModel is scoped to the host activity, so this screen shares the instance
            // held there.
            val mineViewModel = ViewModelProvider(
                activity,
                SavedStateViewModelFactory(
                    AppContextHolder.AppInstance.getApplication(),
                    activity
                )
            ).get(MineViewModel::class.java)
            mineViewModel.loadingState?.observe(viewLifecycleOwner) {
                // The cast requires flBottom's parent to supply MarginLayoutParams. Assigning the
                // params back makes the new margin take effect.
                val cloneParams = binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
                cloneParams.bottomMargin = it
                binding.flBottom.layoutParams = cloneParams
            }
        }
    }

    companion object {
        /**
         * A null controller makes this a no-op. Callers pass an empty roleId to open the screen in
         * add mode.
         */
        fun navigateToRole(navController: NavController?, roleId: String) {
            navController?.let {
                NavigationUtils.navigate(it, SellerNavDirections.toNavAddRole(roleId))
            }
        }
    }
}
