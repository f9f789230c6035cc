/*
 * Shows a pull-to-refresh list of vendors and logs in with the one the user taps, then cancels all
 * notifications and opens MainActivity once that login succeeds. The forLogin navigation argument
 * is copied into the view model in onCreate, and the back handler reads it back to decide whether
 * to ask for confirmation. List results flow from the view model's vendors LiveData through
 * bindResult into the adapter, while refreshFlag drives the refresh spinner. The companion
 * functions reach this screen either from the seller graph or from the login page.
 */
package com.mibevo.mall.ui.login

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.ui.main.MainActivity
import app.account.ChooseVendorFragmentArgs
import app.account.ChooseVendorViewModel
import app.account.VendorChooseAdapter
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.RefreshListBinding
import decoration.SpaceItemDecoration
import app.share.createContentConfirmDialog
import app.login.navigation.LoginFragmentDirections
import app.login.navigation.SellerNavDirections
import session.UserSession
import helper.AppLifecycleHelper
import app.util.navigateSafely

/**
 * 选择供应商页面
 */
class ChooseVendorFragment : BaseStatusFragment<RefreshListBinding, ChooseVendorViewModel>() {

    override val viewModel by viewModels<ChooseVendorViewModel>()

    override val layoutId: Int = R.layout.app_fragment_choose_vendor

    private var swipeBackEnabled = false

    /**
     * 获取导航时携带的参数
     */
    private val navArgs by navArgs<ChooseVendorFragmentArgs>()

    /**
     * 供应商列表适配器
     */
    private val vendorAdapter = VendorChooseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into the view model so handleBackPress can read login mode from there later.
        viewModel.forLogin = navArgs.forLogin
    }

    override fun initLifecycle() {
        // Loads the first vendor list when the lifecycle is set up.
        viewModel.refresh()
    }

    /**
     * Refresh on resume follows swipeBackEnabled, which starts as false.
     */
    override fun shouldRefreshOnResume() = swipeBackEnabled

    override fun initObserver() {
        // 监听供应商列表数据变化
        viewModel.vendors.observe(this) {
            // This observer is tied to the fragment rather than its view, so the view may already
            // be gone; hence the nullable bindingOrNull. The retry listener reloads the list.
            it.bindResult(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.recyclerList,
                vendorAdapter,
                View.OnClickListener { viewModel.refresh() }
            )
        }
        // 监听供应商登录结果变化
        viewModel.result.observe(this) {
            // Failed logins are not handled in this observer.
            if (it.isSuccess) {
                // Set before MainActivity starts.
                AppLifecycleHelper.appStartedByUser = true
                // 取消所有App通知消息
                (activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // 跳转到主界面
                MainActivity.start(hostActivity)
            }
        }
    }

    /**
     * 同步下拉刷新状态
     */
    override fun onPageShow() {
        // Tied to viewLifecycleOwner, so it stops when the view is destroyed, and the non-null
        // binding can be used here.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

    }
    override fun init(savedInstanceState: Bundle?) {
        // Both the system back button and the login-mode confirmation go through handleBackPress.
        addBackPressedCallback {
            // 手机系统返回
            handleBackPress()
        }


        setupRecyclerView()
        // 点击创建商户，500ms 内的重复点击忽略
        binding.emptyText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first click always passes. A click at 1000 ms
                // is accepted, one at 1400 ms is ignored (400 is not over 500), and one at 1600 ms
                // is accepted.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    CreateVendorFragment.navigate(navController)
                }
            }
        })
    }
    /**
     * 专门处理所有返回逻辑
     */
    private fun handleBackPress() {
        // Only in login mode does going back ask for confirmation. The dialog is dismissed before
        // the back stack is popped.
        if (viewModel.forLogin) {
            createContentConfirmDialog(
                title = "确定要返回登录吗？",
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    navController?.popBackStack()
                }
            ).show(childFragmentManager)
        } else {
            navController?.popBackStack()
        }
    }
    /**
     * 配置供应商列表的 RecyclerView
     */
    private fun setupRecyclerView() = binding.run {
        refreshLayout.setColorSchemeResources(R.color.choose_vendor_refresh)
        refreshLayout.setOnRefreshListener {
            // 刷新供应商列表
            viewModel.refresh()
        }

        // Pull-down calls refresh, while reaching the list end calls fetchData.
        vendorAdapter.loadMoreModule.setOnLoadMoreListener {
            // 加载更多供应商列表
            viewModel.fetchData()
        }

        vendorAdapter.setOnItemClickListener { _, _, pos ->
            UserSession.setFlag(false)
            // 某个供应商被选中，进行供应商登录操作
            val vendor = vendorAdapter.getItem(pos)
            // The login result comes back through the viewModel.result observer in initObserver.
            viewModel.loginWithVendor(vendor.vendorId)
        }

        // Dp values are converted to pixels with the current density and truncated by toInt. For
        // example, 10 dp at density 2.0 gives 20 px, and 5 dp at density 1.5 gives 7 px.
        recyclerList.addItemDecoration(
            SpaceItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
        )

        // The adapter is attached only after its listeners are set.
        recyclerList.adapter = vendorAdapter
    }

    companion object {

        /**
         * 跳转到选择供应商页面
         */
        fun navigateToChooseVendor(navController: NavController?) {
            navController?.navigateSafely(SellerNavDirections.toChooseVendor())
        }

        /**
         * 从登录页跳转到选择供应商页面
         */
        fun navigateToChooseVendorFromLogin(navController: NavController?) {
            navController?.navigateSafely(LoginFragmentDirections.toChooseVendor())
        }
    }
}
