/*
 * Shows one after-sale record for a seller. The refundSn from the navigation arguments is stored
 * in the view model, and the detail is fetched. Each successful result rebinds colored label
 * texts, up to four action buttons and a grid of certificate images. Each action button keeps its
 * action id in its tag, and a tap passes the converted record and that id to
 * AfterSaleActionViewModel. Event-bus messages trigger refetches, so edits made elsewhere show up
 * here. Certificate taps open a full-screen image viewer, which also gets the first chance to
 * handle back presses.
 */
package com.mibevo.mall.ui.aftersale

import aftersale.AfterSaleDetailArgs
import aftersale.AfterSaleDetailViewModel
import aftersale.StringAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseStatusFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleDetailEntity
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import com.mibevo.mall.ui.message.ConversationFragment
import com.mibevo.mall.ui.goods.GoodsPreviewFragment
import com.mibevo.mall.ui.order.delivery.DeliveryDetailFragment
import app.config.AppContextHolder
import app.databinding.AfterSaleDetailBinding
import app.databinding.DialogRefundFundStatusBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.imageload.ImageScale
import app.imageload.RetryPlaceholderView
import imageviewer.ImageViewer
import app.login.navigation.SellerNavDirections
import imageviewer.kdImageViewer
import app.tracking.EventTracker
import app.util.DateUtils
import app.util.navigateSafely

/**
 * 售后详情
 */
class AfterSaleDetailFragment :
    BaseStatusFragment<AfterSaleDetailBinding, AfterSaleDetailViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_after_sale_detail
    override fun isObserving(): Boolean = true

    override val viewModel by viewModels<AfterSaleDetailViewModel>()
    private val args by navArgs<AfterSaleDetailArgs>()
    private val certificationAdapter = StringAdapter()
    /**
     * Built on first access with the application context rather than the fragment's. A back press
     * touches it too, so it can be created there even if no image was ever opened.
     */
    private val imageViewer: ImageViewer by lazy {
        kdImageViewer {
            setContext(App.instance)
            setImageScale(ImageScale.DEFAULT)
            setPlaceholderView(RetryPlaceholderView(App.instance))
        }
    }
    /**
     * Scoped to this fragment and created on first use, which is observeViewModel in init.
     */
    private val actionViewModel: AfterSaleActionViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(AppContextHolder.getApplication(), this)
        ).get(
            AfterSaleActionViewModel::class.java
        )
    }

    override fun initView() {
        // Any order-item update triggers a refetch, whatever the payload. The observer is tied to
        // the fragment's own lifecycle, not the view's.
        LiveEventBus
            .get("BUS_UPDATE_ORDER_ITEM", String::class.java)
            .observe(this, Observer {
                viewModel.fetchDetail()
            })
        LiveEventBus
            .get("BUS_UPDATE_AFTER_SALE_ITEM", String::class.java)
            .observe(this, Observer {
                // Only refetches when the broadcast refundSn matches this screen's record, so
                // updates to other after-sale items are ignored.
                if (it == viewModel.refundSn) viewModel.fetchDetail()
            })
    }

    override fun init(savedInstanceState: Bundle?) {
        // refundSn must be set first, because the click handlers, the event-bus filter and the
        // fetch all read it from the view model.
        viewModel.refundSn = args.refundSn
        binding.setAfterSaleActions(viewModel)
        bindClickListeners()
        bindActionButtons()
        setupRecyclerView()
        observeViewModel(actionViewModel)
        //后退按钮逻辑
        addBackPressedCallback {
            // The image viewer consumes the back press when it returns true. Only when it does not
            // is the navigation stack popped.
            if (imageViewer.handleBackPressed()) return@addBackPressedCallback
            navController?.popBackStack()
        }
    }

    /**
     * Reads the cached detail. If there is no value yet, nothing changes, and the method runs
     * again after every successful fetch in onPageShow.
     */
    private fun bindActionButtons() {
        val actions = viewModel.detail.value?.actions
        actions?.let { lists ->
            val list = lists.asReversed()
            // Only sizes 0 to 4 have a branch. For any other size, the buttons keep whatever state
            // they had before.
            when {
                actions.isEmpty() -> {
                    // INVISIBLE rather than GONE keeps each button's space, so the visible buttons
                    // do not shift position.
                    binding.text88.setVisibility(View.INVISIBLE)
                    binding.text89.setVisibility(View.INVISIBLE)
                    binding.text90.setVisibility(View.INVISIBLE)
                    binding.text91.setVisibility(View.INVISIBLE)
                }
                actions.size == 1 -> {
                    binding.text88.setVisibility(View.VISIBLE)
                    binding.text88.setText(list[0].name)
                    // The tag stores the action id, which the click handler reads back with
                    // tag.toString().
                    binding.text88.setTag(list[0].id)
                    binding.text89.setVisibility(View.INVISIBLE)
                    binding.text90.setVisibility(View.INVISIBLE)
                    binding.text91.setVisibility(View.INVISIBLE)
                }
                actions.size == 2 -> {
                    binding.text88.setVisibility(View.VISIBLE)
                    binding.text88.setText(list[0].name)
                    binding.text88.setTag(list[0].id)
                    binding.text89.setVisibility(View.VISIBLE)
                    binding.text89.setText(list[1].name)
                    binding.text89.setTag(list[1].id)
                    binding.text90.setVisibility(View.INVISIBLE)
                    binding.text91.setVisibility(View.INVISIBLE)
                }
                actions.size == 3 -> {
                    binding.text88.setVisibility(View.VISIBLE)
                    binding.text88.setText(list[0].name)
                    binding.text88.setTag(list[0].id)
                    binding.text89.setVisibility(View.VISIBLE)
                    binding.text89.setText(list[1].name)
                    binding.text89.setTag(list[1].id)
                    binding.text90.setVisibility(View.VISIBLE)
                    binding.text90.setText(list[2].name)
                    binding.text90.setTag(list[2].id)
                    binding.text91.setVisibility(View.INVISIBLE)
                }
                actions.size == 4 -> {
                    binding.text88.setVisibility(View.VISIBLE)
                    binding.text88.setText(list[0].name)
                    binding.text88.setTag(list[0].id)
                    binding.text89.setVisibility(View.VISIBLE)
                    binding.text89.setText(list[1].name)
                    binding.text89.setTag(list[1].id)
                    binding.text90.setVisibility(View.VISIBLE)
                    binding.text90.setText(list[2].name)
                    binding.text90.setTag(list[2].id)
                    binding.text91.setVisibility(View.VISIBLE)
                    binding.text91.setText(list[3].name)
                    binding.text91.setTag(list[3].id)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupRecyclerView() {
        // Three columns, so for example seven certificates lay out in three rows.
        binding.list86.layoutManager = GridLayoutManager(context, 3)
        binding.list86.adapter = certificationAdapter
        certificationAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * recycleView点击方法
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The viewer maps a page index to the thumbnail at the same child index of list86, and
        // uses that view as its source.
        imageViewer.setSourceViewProvider { index ->
            binding.list86.getChildAt(index).findViewById<ImageView>(R.id.img_feedback)
        }
        // Keeps the indicator in step while swiping. Page index 1 of 3 images shows "2/3".
        imageViewer.setOnPageChangeListener { index ->
            (imageViewer.getIndicator()?.getView() as? TextView)?.text =
                "${index + 1}/${certificationAdapter.data.size}"
        }

        (imageViewer.getIndicator()?.getView() as? TextView)?.text = "${position + 1}/${certificationAdapter.data.size}"
        //跳转图片查看器
        imageViewer.show(
            binding.root as ViewGroup,
            certificationAdapter.data,
            position
        )
    }

    private fun bindClickListeners() {
        binding.text70.singleClick {
            showRefundDialog()
        }
        binding.returnLogisticsLayout.singleClick {
            // Passes refundSn as the first argument and null as the second, whereas the logistics
            // text below passes orderSn and a tracking id.
            DeliveryDetailFragment.navigate(navController, viewModel.refundSn, null)
        }
        binding.layout87.singleClick {
            //商品详情
            viewModel.detail.value?.apply {
                GoodsPreviewFragment.navigate(
                    navController,
                    orderGoods.vendorSpuId,
                    orderGoods.vendorSkuId,
                    orderGoods.name
                )
            }
        }
        binding.latestLogisticStatusText.singleClick {
            //物流详情
            viewModel.detail.value?.apply {
                DeliveryDetailFragment.navigate(navController, orderSn, orderGoods.trackingId)
            }
        }
        binding.layout67.singleClick {
            //查看买家
            viewModel.detail.value?.apply {
                // Navigation happens only when the record has a buyerId. A null buyer makes the
                // tap do nothing.
                buyerId?.let { CustomerDetailFragment.navigateToBuyerDetail(navController, it) }
            }
        }
        val tvMoreConsultDetail = binding.text71
        tvMoreConsultDetail.singleClick {
            //查看答询详情
            ConsultDetailFragment.navigate(
                navController,
                viewModel.refundSn
            )
            // Logs the tap after navigating, with the button's current text, the position label
            // "底部", and the refundSn as the card id.
            EventTracker.trackButtonClick(
                tvMoreConsultDetail,
                (tvMoreConsultDetail as TextView).text,
                "底部",
                mapOf("card_type" to "订单", "card_id" to viewModel.refundSn)
            )
        }
        val tv1 = binding.text88
        tv1.singleClick {
            // Builds a fresh AfterSaleEntity from the current detail on every tap. The action id
            // comes from the tag set in bindActionButtons, so these four handlers stay generic.
            viewModel.detail.value?.let {
                actionViewModel.navigateByAction(
                    navController,
                    this@AfterSaleDetailFragment,
                    AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
                    tv1.tag.toString()
                )
            }
        }
        val tv2 = binding.text89
        tv2.singleClick {
            viewModel.detail.value?.let {
                actionViewModel.navigateByAction(
                    navController,
                    this@AfterSaleDetailFragment,
                    AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
                    tv2.tag.toString()
                )
            }
        }
        val tv3 = binding.text90
        tv3.singleClick {
            viewModel.detail.value?.let {
                actionViewModel.navigateByAction(
                    navController,
                    this@AfterSaleDetailFragment,
                    AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
                    tv3.tag.toString()
                )
            }
        }
        val tv4 = binding.text91
        tv4.singleClick {
            viewModel.detail.value?.let {
                actionViewModel.navigateByAction(
                    navController,
                    this@AfterSaleDetailFragment,
                    AfterSaleEntity().detailEntityTransToAfterSaleEntity(it),
                    tv4.tag.toString()
                )
            }
        }
    }

    /**
     * 从start到end着色
     */
    private fun styledSpannable(
        text: String,
        start: Int,
        colorRes: Int,
        end: Int = text.length
    ): SpannableString {
        // Colors the characters from start up to, but not including, end. In "退款金额：12.00", start 5
        // skips the five-character label, so only the amount is colored.
        val spannable = SpannableString(text)
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end of the range also takes the
        // color, while text inserted at its start does not.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getApplication(), colorRes)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    private fun bindDetailTexts() {
        viewModel.detail.value?.apply {
            binding.text72.text = styledSpannable("售后方式：$refundTypeStr", 5, R.color.color_006eff)
            binding.text73.text =
                styledSpannable("退款金额：$refundAmountStr", 5, R.color.color_ff552e)
            val shippingFee = "（含运费${shippingFeeStr}）"
            // Start 4 skips the four characters "（含运费", and end length − 1 leaves the closing "）"
            // uncolored.
            binding.shippingFeeText.text =
                styledSpannable(shippingFee, 4, R.color.color_ff552e, shippingFee.length - 1)
            // Colors everything after the first "：". If none is found, the start falls back to 0
            // and the whole line is colored.
            binding.exchangeRateText.text = styledSpannable(
                "下单时${exchangeCurrencyName}汇率：$exchangeRateStr",
                "：".toRegex().find("下单时${exchangeCurrencyName}汇率：$exchangeRateStr", 0)
                    ?.let { it.range.endInclusive + 1 } ?: 0, R.color.color_006eff
            )
            // The label "退款汇率金额：" is seven characters, hence start 7.
            binding.exchangeAmountText.text =
                styledSpannable(
                    "退款汇率金额：$exchangeAmountStr",
                    7,
                    R.color.color_006eff
                )
            binding.refundGoodsNumText.text = styledSpannable("退款件数：$refundGoodsNum", 5, R.color.color_006eff)
            binding.goodsStatusText.text = styledSpannable("货物状态：$goodsStatusStr", 5, R.color.color_006eff)
            binding.buyerMobileView.text = styledSpannable("联系方式：$buyerMobile", 5, R.color.color_006eff)
            // A createTime that is not numeric is formatted as 0L instead of throwing.
            binding.text74.text = styledSpannable(
                "申请时间：${DateUtils.formatDateTime((createTime.toLongOrNull() ?: 0L))}",
                5,
                R.color.color_006eff
            )
            binding.text75.text = styledSpannable("售后编号：$refundSn", 5, R.color.color_006eff)
            binding.text76.text = styledSpannable("订单编号：$orderSn", 5, R.color.color_006eff)
            //答询信息
            binding.text77.text = if (consultInfo.successDesc.isEmpty()) {
                "${consultInfo.statusStr}\n${consultInfo.createTime}"
            } else {
                "${consultInfo.statusStr}\n${consultInfo.createTime}\n${consultInfo.successDesc}"
            }
            binding.consultRefundTypeText.text =
                styledSpannable("售后方式：${consultInfo.refundTypeStr}", 5, R.color.color_006eff)
            binding.consultRefundAmountText.text =
                styledSpannable("退款金额：${consultInfo.refundAmountStr}", 5, R.color.color_ff552e)
            binding.consultRefundGoodsNumText.text =
                styledSpannable("退款件数：${consultInfo.refundGoodsNum}", 5, R.color.color_006eff)
            binding.consultGoodsStatusText.text =
                styledSpannable("货物状态：${consultInfo.goodsStatusStr}", 5, R.color.color_006eff)
            // The label "收货人电话：" is six characters, hence start 6.
            binding.consultReturnMobileText.text =
                styledSpannable("收货人电话：${consultInfo.returnMobile}", 6, R.color.color_006eff)
        }
    }

    /**
     * 显示退款进度对话框
     */
    private fun showRefundDialog() {
        // Without a loaded detail the dialog is not shown at all.
        val detail = viewModel.detail.value ?: return
        // Converts 38 dp to pixels for the dialog margin. On a density-2 screen this gives 76 px,
        // and toInt drops any fraction.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.getApplication().resources.displayMetrics
        ).toInt()
        val dialog = RefundProgressDialog(detail)
        BaseDialogFragment(
            R.layout.app_dialog_refund_fund_status,
            dialog,
            margin,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    override fun onPageShow() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // failed result leaves the current content as it is.
        viewModel.detailResult.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // Texts and buttons are filled from viewModel.detail, not from the result's data,
                // so they depend on that value being current.
                bindDetailTexts()
                bindActionButtons()
                it.data?.let { data ->
                    if (data.consultInfo.certifications.size > 0) {
                        binding.layout84.visibility = View.VISIBLE
                        // toMutableList hands the adapter its own mutable list rather than the
                        // entity's list.
                        certificationAdapter.setNewInstance(data.consultInfo.certifications.toMutableList())
                    } else if (data.consultInfo.expressCertifications.size > 0) {
                        binding.layout84.visibility = View.VISIBLE
                        certificationAdapter.setNewInstance(data.consultInfo.expressCertifications.toMutableList())
                    } else binding.layout84.visibility = View.GONE
                }
            }
        })

    }

    override fun initLifecycle() {
        // Loads the detail for the refundSn already set in init. Event-bus messages can trigger
        // later loads.
        viewModel.fetchDetail()
    }

    override fun initObserver() {
        // Each buyer-message event opens a conversation with the emitted buyer id.
        viewModel.messageBuyerEvent.observe(this) { buyerId ->
            ConversationFragment.launch(navController, buyerId)
        }
    }

    companion object {
        /**
         * navigate, navigateTo and navigateToAfterSaleDetail all perform the same navigation to
         * this screen for the given refundSn, and do nothing when the controller is null.
         */
        fun navigate(nav: NavController?, refundSn: String) {
            nav?.navigateSafely(SellerNavDirections.toAfterSaleDetail(refundSn))
        }

        fun navigateTo(nav: NavController?, refundSn: String) {
            nav?.navigateSafely(SellerNavDirections.toAfterSaleDetail(refundSn))
        }

        fun navigateToAfterSaleDetail(nav: NavController?, refundSn: String) {
            nav?.navigateSafely(SellerNavDirections.toAfterSaleDetail(refundSn))
        }

    }

    /**
     * Fills the refund-progress dialog layout from the detail it was created with.
     */
    class RefundProgressDialog(private val entity: AfterSaleDetailEntity) :
        BindingViewConverter<DialogRefundFundStatusBinding>() {
        override fun convert(
            view: View,
            binding: DialogRefundFundStatusBinding,
            dialog: DialogFragment
        ) {
            // The progress state arrives as a string. A value that is not numeric is shown as
            // state 0.
            binding.setProgressState((entity.refundProgressState.toIntOrNull() ?: 0))
            binding.tvCompleteTime.text = entity.completeTimeStr
            binding.tvSuccessRefundTime.text = entity.successRefundTimeStr
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}

// 防抖点击：距上次响应超过 time 毫秒才再次响应
private inline fun <T : View> T.singleClick(time: Long = 500, crossinline block: (T) -> Unit) {
    // Each call keeps its own timestamp, so every view throttles independently. Starting at 0 lets
    // the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The comparison is strict. With time 500, a click at 1000 ms is accepted, one at 1300 ms
        // is dropped, and one at 1500 ms is dropped because the gap is exactly 500. A click at
        // 1600 ms is accepted.
        if (now - lastClickTime > time) {
            lastClickTime = now
            // The listener receives the view it was set on, which is the receiver of type T, so
            // the cast holds.
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
