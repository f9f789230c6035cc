/*
 * Shows the details of a self-pickup order's store verification and lets the user confirm the
 * verification or open the full order. onCreate copies the navigation arguments into the view
 * model. initLifecycle puts a loading overlay on the scroll view and starts the detail load.
 * onPageShow observes two results: the detail result fills the goods list and sets the titles, and
 * the action result shows a toast and leaves the page. The confirm button either opens the order
 * detail or calls verifyWriteOff, depending on the current label in message2. The toolbar fades in
 * as the page scrolls.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.RawOrderEntity
import com.mibevo.mall.ui.order.OrderDetailFragment
import app.config.AppContextHolder
import app.databinding.OrderVerifyDetailBinding
import ui.home.HomeNavDirections
import app.share.DialogHelper
import app.util.LoadingViews
import app.util.NavigationUtils
import app.util.showShortToast
import app.verify2.OrderGoodsAdapter
import app.verify2.VerifyOrderDetailFragmentArgs
import app.verify2.VerifyOrderDetailViewModel

class VerifyOrderDetailFragment :
    BaseStatusFragment<OrderVerifyDetailBinding, VerifyOrderDetailViewModel>() {

    companion object {
        /**
         * Does nothing when navController is null; otherwise passes the three values unchanged to
         * the order action of the home navigation graph.
         */
        fun navigateToOrder(navController: NavController?, id: String, furtherType: String, isVerify: Boolean) {
            navController?.navigate(HomeNavDirections.actions.actionToOrder(id, furtherType, isVerify))
        }
    }

    override val viewModel: VerifyOrderDetailViewModel by viewModels()
    override val layoutId: Int
        get() = R.layout.app_fragment_verify_order_detail
    private val navArgs: VerifyOrderDetailFragmentArgs by navArgs()
    val args: VerifyOrderDetailFragmentArgs get() = navArgs
    /**
     * Tapping an item opens a leave-message dialog for that item. The cast assumes every item in
     * the adapter is a GoodsListEntity.
     */
    private val adapter = OrderGoodsAdapter().apply {
        setOnItemClickListener { _, _, position ->
            DialogHelper.leaveMessageDialog((getItem(position) as RawOrderEntity.GoodsListEntity).leaveMessageList)
                .show(childFragmentManager)
        }
    }

    override fun initLifecycle() {
        // This overlay is removed only when a successful detail result is consumed in onPageShow,
        // so a failed load leaves it showing.
        LoadingViews.showLoading(
            this.binding.scrollView,
            ContextCompat.getColor(AppContextHolder.appInstance.context, R.color.colorTextFourth)
        )
        viewModel.loadVerifyDetail()
    }

    override fun onPageShow() {
        viewModel.detailResult.observe(viewLifecycleOwner) {
            // The loading overlay is removed and the list refreshed only when tryConsume returns
            // true, but the title block below runs on every emission.
            val hasConsume = it.tryConsume()
            if (hasConsume) {
                if (it.isSuccess) {
                    LoadingViews.removeLoadingViews(binding.scrollView)
                    it.data?.let { details -> adapter.setList(details.order.goodsList) }
                }
            }
            // The title comes from verifyEntity, not from the emitted result. Status "1" selects
            // the record title, and any other value, including null, selects the pickup title.
            val status = viewModel.verifyEntity.value?.status
            if (status == "1"){
                this.binding.toolbar.title = "核销记录"
                this.binding.tvTitle.text = "核销记录"
            }else{
                this.binding.toolbar.title = "自提订单到店核销"
                this.binding.tvTitle.text = "自提订单到店核销"
            }
        }

        viewModel.actionResultData.observe(viewLifecycleOwner) { res ->
            if (res.isSuccess) {
                showShortToast("核销成功")
                navController?.popBackStack()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //滚动改变背景透明度
            updateHeaderAlpha(scrollY)
        }
        // Posting waits until the toolbar has been laid out, so its first child has a real height
        // when applyTopMargin reads it.
        binding.toolbar.post { this.applyTopMargin() }
        binding.recyclerView.adapter = adapter
        bindClicks()
    }

    override fun createViewModel(): VerifyOrderDetailViewModel {
        return viewModel
    }

    fun bindClicks() {
        this.binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own time, so the two buttons throttle separately. For
            // example, accepted clicks at 1000 ms and then a click at 1400 ms: the second is
            // ignored, while one at 1600 ms is accepted.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500 毫秒内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    if (viewModel.confirmEnabled.value == true) {
                        // These are two independent checks on message2. Any other label does
                        // nothing, even when confirm is enabled.
                        if (viewModel.message2.value == "订单详情") {
                            val detail = viewModel.verifyEntity.value
                            detail?.let {
                                OrderDetailFragment.navigate(
                                    navController,
                                    it.order.orderSn
                                )
                            }
                        }
                        if (viewModel.message2.value == "确认核销") {
                            viewModel.verifyWriteOff()
                        }
                    }
                }
            }
        })
        this.binding.ivPhone.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // 500 毫秒内的重复点击不处理
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // No call is made when the operator or its mobile is null, or when the
                    // fragment has no context.
                    val phoneNumber = viewModel.verifyEntity.value?.operator?.mobile
                    if (phoneNumber != null) {
                        context?.let { ctx ->
                            NavigationUtils.callPhone(ctx, phoneNumber)
                        }
                    }
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.orderId = args.id
        viewModel.furtherType = args.furtherType
        // The isVerify argument seeds toggleState, while the id and furtherType are stored as
        // plain fields.
        viewModel.toggleState.value = args.isVerify
    }

    /**
     * 动态设置背景透明度
     */
    private fun updateHeaderAlpha(scrollY: Int) {
        // Alpha is the scroll offset divided by the toolbar height. For example, scrolling 60 px
        // on a 120 px toolbar gives 0.5.
        binding.toolbar.alpha = scrollY.toFloat() / binding.toolbar.height
    }

    /**
     * 标题的顶部边距设为工具栏第一个子视图的高度
     */
    private fun applyTopMargin() {
        val params =
            binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // This depends on the posted call from init, because before layout the child height would
        // still be 0.
        params.topMargin = binding.toolbar.getChildAt(0).height
        binding.tvTitle.layoutParams = params
    }
}
