/*
 * Shows one order's detail screen, loading the order for the orderSn from navigation arguments.
 * Each successful order result refills the goods, price-change and pre-sale lists and redraws up
 * to four action buttons. Those buttons pass the order and their tagged action id to
 * OrderActionViewModel.handleOperation. The screen reloads after that ViewModel's toastMessage
 * fires or when an event arrives on the BUS_UPDATE_ORDER_ITEM bus. Bottom-sheet style dialogs show
 * shipping-fee discounts, vendor discounts and per-item business records, and a full-screen viewer
 * pages through the buyer's two ID card photos.
 */
package com.mibevo.mall.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.BusinessRecordsEntity
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.RawOrderEntity
import com.mibevo.mall.ui.aftersale.AfterSaleDetailFragment
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import com.mibevo.mall.ui.goods.GoodsPreviewFragment
import com.mibevo.mall.ui.order.delivery.DeliveryDetailFragment
import com.mibevo.mall.ui.order.delivery.ModifyShippingAddressFragment
import com.mibevo.mall.ui.order.refund.BusinessRefundFragment
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import ui.adapter.base.ThrottledClickAdapter
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.FragmentOrderDetailBinding
import app.databinding.DialogBusinessRefundRecordBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.share.DialogHelper
import app.imageload.ImageScale
import app.imageload.RetryPlaceholderView
import imageviewer.kdImageViewer
import app.login.navigation.SellerNavDirections
import app.order.dialog.OrderActionViewModel
import app.order.dialog.OrderDetailFragmentArgs
import app.order.dialog.OrderDetailViewModel
import app.order.dialog.OrderGoodsAdapter
import app.order.dialog.PreSellStateAdapter
import app.order.dialog.PriceChangeAdapter
import app.order.dialog.RefundRecordAdapter
import app.tracking.EventTracker
import app.util.copyToClipboard
import app.util.getScreenHeight
import app.util.navigateSafely
import app.util.showShortToast
import java.util.ArrayList

/**
 * @description 订单详情
 */
class OrderDetailFragment : BaseStatusFragment<FragmentOrderDetailBinding, OrderDetailViewModel>() {

    /**
     * The fragment-scoped ViewModel, handed to the base class through createViewModel; all order
     * data this screen reads comes from its orderLiveData and result LiveData.
     */
    private val viewModelLazy by viewModels<OrderDetailViewModel>()

    override fun createViewModel(): OrderDetailViewModel = viewModelLazy

    /**
     * Navigation arguments supply orderSn (read in onCreate) and fromScan (read in init).
     */
    private val navArgsLazy by navArgs<OrderDetailFragmentArgs>()

    /**
     * The three adapters are created once per fragment instance and only refilled with
     * setNewInstance, so each order result replaces their rows wholesale.
     */
    private val goodsAdapter = OrderGoodsAdapter()

    private val changePriceAdapter = PriceChangeAdapter()

    private val preSaleAdapter = PreSellStateAdapter()

    override fun getLayoutId(): Int = R.layout.app_fragment_order_detail

    override fun initLifecycle() {
        // Also called again after an action result, on the order-update bus event, and never with
        // arguments; the order number comes from viewModel.orderSn.
        viewModel.loadOrderDetail()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The binding gets the ViewModel first so layout expressions can read it; the later steps
        // attach adapters, listeners and the button state to views that must already exist.
        requireBinding().setViewModel(viewModel)
        // Touching distributorViewModel here creates it through its lazy delegate, tied to this
        // fragment.
        observeViewModel(distributorViewModel)
        initRecyclerAdapters()
        bindAdapters()
        bindClickListeners()
        bindActions()

        // Opened from a pickup-code scan (fromScan), the action ViewModel confirms pickup with the order's own code.
        distributorViewModel.pickupCodeEnabled = navArgsLazy.fromScan

        // 渐变titlebar
        requireBinding().scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            requireBinding().clTitleRoot.alpha = scrollY.toFloat() / requireBinding().clTitleRoot.height
        })

        // 避免当前状态layout顶在屏幕顶部
        requireBinding().clTitleRoot.post {
            val tvOrderStatus = requireBinding().tvOrderStatus
            val lp = tvOrderStatus.layoutParams as ViewGroup.MarginLayoutParams
            // The status text is pushed down by exactly the height of the title bar's first child,
            // e.g. a 144 px bar gives a 144 px top margin.
            lp.topMargin = requireBinding().clTitleRoot.getChildAt(0).height
            tvOrderStatus.layoutParams = lp
        }

        addBackPressedCallback {
            // An open image viewer consumes the back press first, closing the ID card preview
            // instead of leaving the screen.
            if (imageViewer.handleBackPressed()) return@addBackPressedCallback
            // With no NavController the back press does nothing.
            navController?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order number is set in onCreate, before the view exists, so requests made from
        // init or initLifecycle already have it.
        viewModel.orderSn = navArgsLazy.orderSn
    }

    /**
     * All observers here are tied to the fragment's own lifecycle rather than the view's.
     */
    override fun initObserver() {
        // Fed by loadBusinessRecords from the record button on a goods row; only a successful
        // result with non-null data opens the dialog, and failures show nothing here.
        viewModel.businessRecordsLiveData.observe(this) {
            if (it.isSuccess) {
                it.data?.let { businessRecords ->
                    showBusinessRecords(businessRecords)
                }
            }
        }

        viewModel.orderResultLiveData.observe(this) {
            if (it.isSuccess) {
                // bindActions reads orderLiveData, not this result's data, so the buttons follow
                // whatever order that LiveData holds at this moment.
                bindActions()

                it.data?.let { rawOrderEntity ->
                    goodsAdapter.setNewInstance(rawOrderEntity.goodsList.map {
                        // Each goods line is wrapped together with the whole order it belongs to,
                        // so the adapter rows carry both.
                        OrderItemEntity.GoodsEntity(rawOrderEntity, it)
                    }.toMutableList())

                    changePriceAdapter.setNewInstance(rawOrderEntity.changePriceList.toMutableList())

                    preSaleAdapter.setNewInstance(rawOrderEntity.preSaleStateList.toMutableList())
                }
            }
        }

        // A null scan result is forwarded as an empty string, so observers of the pickup code
        // always receive a non-null value.
        observeSavedState("tag_scan_result") { result: String? ->
            distributorViewModel.getPickupCodeLive().postValue(result ?: "")
        }

        // 取消原因
        distributorViewModel.toastMessage.observe(this) {
            // Every emission, whatever its text, reloads the order so the status and buttons
            // reflect the action just taken.
            viewModel.loadOrderDetail()
            // The previous screen receives this order number under TAG_CANCEL_ORDER in its saved
            // state; nothing is written when there is no previous back-stack entry.
            navController?.previousBackStackEntry?.savedStateHandle?.set("TAG_CANCEL_ORDER", viewModel.orderSn)
        }
    }

    private fun bindAdapters() {
        requireBinding().rvChangePrice.adapter = changePriceAdapter
        requireBinding().rvPreSaleState.adapter = preSaleAdapter
    }

    private fun bindActions() {
        // This returns early while no order is loaded. The call from init draws nothing on
        // first open, and the buttons are filled once the result observer calls this again.
        val order = viewModel.orderLiveData.value ?: return
        val binding = requireBinding()
        // 平台优惠
        binding.ivVendorDiscountExplain.isVisible = order.vendorDiscountDetailList.isNotEmpty()
        // Actions are read back to front, so the last action lands on tv1; with actions [A, B, C],
        // tv1 = C, tv2 = B, tv3 = A and tv4 is hidden.
        val orderActions = order.actions.asReversed()
        val tvs = listOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4)
        // More than four actions match no branch, so the four buttons keep whatever text, tag and
        // visibility the previous call left them.
        when (order.actions.size) {
            0 -> tvs.forEach {
                // isInvisible keeps each hidden button's space in the layout, unlike gone.
                it.isInvisible = true
            }
            1 -> {
                binding.tv1.isVisible = true
                binding.tv1.text = orderActions[0].name
                // The tag holds the action id; the click handler in bindClickListeners reads it
                // back with toString to choose the operation.
                binding.tv1.tag = orderActions[0].id
                binding.tv2.isInvisible = true
                binding.tv3.isInvisible = true
                binding.tv4.isInvisible = true
            }
            2 -> {
                binding.tv1.isVisible = true
                binding.tv1.text = orderActions[0].name
                binding.tv1.tag = orderActions[0].id
                binding.tv2.isVisible = true
                binding.tv2.text = orderActions[1].name
                binding.tv2.tag = orderActions[1].id
                binding.tv3.isInvisible = true
                binding.tv4.isInvisible = true
            }
            3 -> {
                binding.tv1.isVisible = true
                binding.tv1.text = orderActions[0].name
                binding.tv1.tag = orderActions[0].id
                binding.tv2.isVisible = true
                binding.tv2.text = orderActions[1].name
                binding.tv2.tag = orderActions[1].id
                binding.tv3.isVisible = true
                binding.tv3.text = orderActions[2].name
                binding.tv3.tag = orderActions[2].id
                binding.tv4.isInvisible = true
            }
            4 -> {
                binding.tv1.isVisible = true
                binding.tv1.text = orderActions[0].name
                binding.tv1.tag = orderActions[0].id
                binding.tv2.isVisible = true
                binding.tv2.text = orderActions[1].name
                binding.tv2.tag = orderActions[1].id
                binding.tv3.isVisible = true
                binding.tv3.text = orderActions[2].name
                binding.tv3.tag = orderActions[2].id
                binding.tv4.isVisible = true
                binding.tv4.text = orderActions[3].name
                binding.tv4.tag = orderActions[3].id
            }
        }
    }

    private fun bindClickListeners() {
        val binding = requireBinding()

        // 点击查看买家上传的身份证正面照
        binding.ivIdCardPortrait.setOnDebouncedClickListener { v ->
            showIdCardPreview(v as ImageView, 0)
        }

        // 点击查看买家上传的身份证反面照
        binding.ivIdCardEmblem.setOnDebouncedClickListener { v ->
            showIdCardPreview(v as ImageView, 1)
        }

        // 点击查看物流信息
        binding.clDeliveryInfo.setOnDebouncedClickListener { _ ->
            DeliveryDetailFragment.navigate(navController, viewModel.orderSn)
        }

        // The address screen gets the loaded order's own orderSn and is skipped while no order is
        // loaded, but the click is tracked either way.
        binding.tvAddressModify.setOnDebouncedClickListener { tv ->
            viewModel.orderLiveData.value?.let {
                ModifyShippingAddressFragment.navigate(navController, it.orderSn)
            }
            EventTracker.trackClick(tv,
                (tv as TextView).text,
                mapOf("card_type" to "订单",
                    "card_id" to viewModel.orderSn))
        }

        // Copies the pickup person's contact from the loaded order; nothing happens before the
        // order arrives.
        binding.tvPickupPersonContact.setOnDebouncedClickListener { _ ->
            viewModel.orderLiveData.value?.let {
                copyToClipboard(it.pickupPersonContact)
            }
        }

        binding.tvPickupAddressContact.setOnDebouncedClickListener { _ ->
            viewModel.orderLiveData.value?.let {
                copyToClipboard(it.pickupAddressContact)
            }
        }

        // The buyer page opens only when the loaded order has a non-null buyerId.
        binding.llBuyerInfo.setOnDebouncedClickListener { _ ->
            viewModel.orderLiveData.value?.buyerId?.let {
                CustomerDetailFragment.navigateToBuyer(navController, it)
            }
        }

        binding.ivShippingFeeExplain.setOnDebouncedClickListener { _ ->
            showShippingFeeDialog()
        }

        binding.ivVendorDiscountExplain.setOnDebouncedClickListener { _ ->
            showVendorDiscountDialog()
        }

        // The same listener serves all four buttons; which action runs depends only on the tag
        // bindActions last stored on the tapped view.
        listOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4).forEach { tv ->
            tv.setOnDebouncedClickListener {
                // Without a NavController or a loaded order the tap is ignored.
                val controller = navController ?: return@setOnDebouncedClickListener
                viewModel.orderLiveData.value?.let {
                    distributorViewModel.handleOperation(controller, this@OrderDetailFragment,
                        OrderItemEntity.OperateEntity(it),
                        tv.tag.toString())
                }
            }
        }
    }

    private fun initRecyclerAdapters() {
        requireBinding().rvGoods.adapter = goodsAdapter

        // Child clicks are resolved by adapter position against the current data, so they always
        // act on the row as last refilled.
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            val goodsEntity = goodsAdapter.data[position]
            when (view.id) {
                // 售后详情
                R.id.tvStatus -> {
                    AfterSaleDetailFragment.navigate(navController, goodsEntity.refundSn)
                }

                // 申请售后
                R.id.btnRefund -> {
                    // A non-refundable item only shows its reason, and only when the reason text
                    // is non-empty; otherwise the tap is silent.
                    if (goodsEntity.canRefund) {
                        BusinessRefundFragment.navigate(navController, goodsEntity.id, viewModel.orderSn)
                        EventTracker.trackClick(view, (view as TextView).text, mapOf("card_id" to goodsEntity.id, "card_name" to goodsEntity.name, "card_type" to "订单"))
                    } else {
                        if (goodsEntity.noRefundReason.isNotEmpty())
                            showShortToast(goodsEntity.noRefundReason)
                    }
                }

                // 售后记录
                R.id.tvRecordBtn -> {
                    // The records arrive through businessRecordsLiveData and are shown by
                    // showBusinessRecords.
                    viewModel.loadBusinessRecords(goodsEntity.id)
                }

                // 批注
                R.id.tvLeaveMsg -> {
                    // 批注 弹窗
                    DialogHelper.leaveMessageDialog(goodsEntity.leaveMsgList).show(childFragmentManager)
                }
            }
        }

        goodsAdapter.setOnItemClickListener { _, _, position ->
            val goodsEntity = goodsAdapter.data[position]
            // Rows that cannot jump ignore the tap entirely.
            if (goodsEntity.canJump)
                GoodsPreviewFragment.navigate(navController, goodsEntity.vendorSpuId, goodsEntity.vendorSkuId, goodsEntity.name)
        }
    }

    private fun showShippingFeeDialog() {
        // 284 dp converted to pixels with the application's display metrics; at density 3.0 the
        // sheet is 852 px tall.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 284f,
            AppContextHolder.getApplication().resources.displayMetrics).toInt()
        ConverterDialog(R.layout.dialog_shippingfee_discount,
            viewConverter = object : ViewConverter() {
                override fun convert(view: View, dialog: DialogFragment) {
                    view.findViewById<View>(R.id.ivDialogClose).setOnClickListener {
                        dialog.dismiss()
                    }

                    view.findViewById<RecyclerView>(R.id.rvDiscount).run {
                        // The list is copied into an ArrayList because the adapter takes a
                        // MutableList; with no loaded order or no discounts the dialog opens with
                        // an empty list.
                        adapter = ShippingFeeDiscountAdapter(
                            ArrayList((viewModel.orderLiveData.value?.shippingFeeDiscountList
                                ?: listOf())))
                    }
                }
            },
            height = height,
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    /**
     * Rows form one rounded block: the first row gets rounded top corners, the last rounded bottom
     * corners, and middle rows a flat background.
     */
    class ShippingFeeDiscountAdapter(data: MutableList<RawOrderEntity.ShippingFeeDiscountListEntity>) :
        ThrottledClickAdapter<RawOrderEntity.ShippingFeeDiscountListEntity, BaseViewHolder>(R.layout.item_shippingfee_discount,
            data) {
        override fun convert(
            holder: BaseViewHolder,
            item: RawOrderEntity.ShippingFeeDiscountListEntity,
        ) {
            val v = holder.getView<LinearLayout>(R.id.LL)
            val pos = holder.adapterPosition
            // Position 0 is tested first, so a single-row list gets only the rounded top; with
            // three rows, rows 0, 1 and 2 get top, flat and bottom.
            when (pos) {
                0 -> v.setBackgroundResource(R.drawable.bg_radius_12_top_f6)
                itemCount - 1 -> v.setBackgroundResource(R.drawable.bg_radius_12_bottom_f6)
                else -> v.setBackgroundResource(R.drawable.bg_f6_color)
            }
            holder.setText(R.id.tvType, item.type).setText(R.id.tvName,
                item.name).setText(R.id.tvContent, item.content)
        }
    }

    private fun showVendorDiscountDialog() {
        // 38 dp converted to pixels, passed as the dialog's margin; at density 2.0 this is 76 px.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContextHolder.getApplication().resources.displayMetrics).toInt()
        ConverterDialog(R.layout.dialog_vendor_discount,
            viewConverter = object : ViewConverter() {
                override fun convert(view: View, dialog: DialogFragment) {
                    view.findViewById<View>(R.id.ivDialogClose).setOnClickListener {
                        dialog.dismiss()
                    }

                    view.findViewById<TextView>(R.id.tvDialogTitle).run {
                        // The title is null when no order is loaded.
                        text = viewModel.orderLiveData.value?.vendorDiscountStr
                    }

                    view.findViewById<MaxHeightRecyclerView>(R.id.rvDiscount).run {
                        // The list stops growing at half the screen height and scrolls beyond
                        // that, e.g. 1000 px on a 2000 px screen.
                        maxHeight = (getScreenHeight() * 0.5).toInt()
                        adapter = DiscountAdapter(
                            ArrayList((viewModel.orderLiveData.value?.vendorDiscountDetailList
                                ?: listOf())))
                    }
                }
            },
            margin = margin,
            dimAmount = 0.5f).show(childFragmentManager)
    }

    /**
     * Each vendor discount row shows just its title and content text.
     */
    class DiscountAdapter(data: MutableList<RawOrderEntity.DiscountEntity>) :
        ThrottledClickAdapter<RawOrderEntity.DiscountEntity, BaseViewHolder>(R.layout.item_vendor_discount,
            data) {
        override fun convert(holder: BaseViewHolder, item: RawOrderEntity.DiscountEntity) {
            holder.setText(R.id.tvTitle, item.title).setText(R.id.tvDiscountContent, item.content)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showIdCardPreview(imageView: ImageView, currentItem: Int) {
        // Both pages map to the tapped image view, which serves as the source view whichever page
        // is showing.
        imageViewer.setSourceViewProvider { _: Int -> imageView }
        // 更新页码指示
        imageViewer.setOnPageChangeListener {
            (imageViewer.getIndicator()?.getView() as? TextView)?.text = "${it + 1}/2"
        }
        (imageViewer.getIndicator()?.getView() as? TextView)?.text = "${currentItem + 1}/2"
        // 预览照片 正反面
        imageViewer.show(requireBinding().root as ViewGroup,
            listOf(viewModel.orderLiveData.value?.portraitUrl,
                viewModel.orderLiveData.value?.emblemUrl),
            currentItem)
    }

        /**
         * Any string posted on BUS_UPDATE_ORDER_ITEM triggers a reload; the payload itself is
         * ignored.
         */
        override fun initLiveBus() {
        LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java).observe(this) {
            viewModel.loadOrderDetail()
        }
    }

    /**
     * Built on first access with a SavedStateViewModelFactory owned by this fragment, so it lives
     * as long as the fragment's ViewModel store and shares it with the back stack entry's saved
     * state.
     */
    private val distributorViewModel by lazy {
        ViewModelProvider(this,
            SavedStateViewModelFactory(AppContextHolder.getApplication(),
                this)).get(OrderActionViewModel::class.java)
    }

    /**
     * Built on first access, which includes the first back press, since the back callback asks it
     * to handle the press; it uses the application instance as context.
     */
    private val imageViewer by lazy {
        kdImageViewer {
            setContext(App.instance)
            setImageScale(ImageScale.DEFAULT)
            setPlaceholderView(RetryPlaceholderView(App.instance))
        }
    }

    // 业务信息
    private fun showBusinessRecords(businessRecords: List<BusinessRecordsEntity>) {
        // The dialog opens even for an empty list, showing an empty sheet with only the close
        // button.
        BaseDialogFragment(R.layout.app_dialog_business_refund_record,
            viewConverter = object : BindingViewConverter<DialogBusinessRefundRecordBinding>() {
                override fun convert(
                    view: View,
                    binding: DialogBusinessRefundRecordBinding,
                    dialog: DialogFragment,
                ) {
                    view.findViewById<View>(R.id.ivClose).setOnDebouncedClickListener {
                        dialog.dismiss()
                    }

                    view.findViewById<MaxHeightRecyclerView>(R.id.rvDiscount).run {
                        // The record list is capped at 70% of the screen height, e.g. 1400 px on a
                        // 2000 px screen, and scrolls past that.
                        maxHeight = (getScreenHeight() * 0.7f).toInt()
                        adapter = RefundRecordAdapter().apply {
                            setList(businessRecords)
                        }
                    }
                }
            },
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    // region navs

    companion object {
        /**
         * navigate, start and open all issue the same global action with only the order number;
         * each is a no-op with a null controller.
         */
        fun navigate(controller: NavController?, orderSn: String) {
            controller?.navigateSafely(
                SellerNavDirections.actionGlobalOrderDetail(orderSn)
            )
        }

        fun start(controller: NavController?, orderSn: String) {
            controller?.navigateSafely(
                SellerNavDirections.actionGlobalOrderDetail(orderSn)
            )
        }

        fun open(controller: NavController?, orderSn: String) {
            controller?.navigateSafely(
                SellerNavDirections.actionGlobalOrderDetail(orderSn)
            )
        }

        /**
         * Uses the non-global actionOrderDetail with true as its second argument.
         */
        fun navigateTo(controller: NavController?, orderSn: String) {
            controller?.navigateSafely(
                SellerNavDirections.actionOrderDetail(orderSn, true)
            )
        }
    }

    // end region navs

}

// 防抖点击：距上次响应超过 delay 毫秒才再次响应
private inline fun View.setOnDebouncedClickListener(delay: Long = 500L, crossinline block: (View) -> Unit) {
    // The block receives the view the listener was set on, captured here, rather than the clicked
    // view passed to onClick.
    val target = this
    setOnClickListener(object : View.OnClickListener {
        // Held per listener, so each view debounces on its own; starting at 0 lets the first click
        // through.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Only accepted clicks move the timer, so rapid taps cannot keep pushing it forward;
            // with the 500 ms default, clicks at 1000, 1300 and 1600 ms fire, drop and fire. The
            // comparison is strict, so a click exactly 500 ms later is dropped.
            if (currentTimeMillis - lastClickTime > delay) {
                lastClickTime = currentTimeMillis
                block(target)
            }
        }
    })
}
