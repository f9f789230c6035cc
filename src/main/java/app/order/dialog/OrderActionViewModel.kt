/*
 * Turns an order operation code into the matching dialog, screen change or server request, and
 * runs those requests for the dialogs it opens. handleOperation sends each code down one of three
 * paths: straight navigation, fetch-then-dialog, or a dialog built from one of the nested binders.
 * The binders receive this ViewModel and call its suspend request methods inside viewModel.launch.
 * Each request method wraps loadData between showLoadingDialog and hideLoading and returns only
 * isSuccess. State shared with the dialogs is pickupCodeLive, watched by the pickup-code dialog,
 * and _toastMessage, posted after a cancel. pickupCodeEnabled must be set before code "12" is
 * dispatched.
 */
package app.order.dialog

import ui.adapter.base.ThrottledClickAdapter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import app.network2.ApiProvider
import app.config.AppContextHolder
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.OrderModifyPriceEntity
import com.mibevo.mall.repository.entity.RawOrderEntity
import com.mibevo.mall.ui.order.delivery.CombineDeliveryFragment
import com.mibevo.mall.ui.order.delivery.DeliveryGoodsFragment
import com.mibevo.mall.ui.order.delivery.ModifyLogisticsFragment
import com.mibevo.mall.ui.order.delivery.ModifyShippingAddressFragment
import com.mibevo.mall.ui.order.refund.BusinessRefundFragment
import app.share.DialogHelper
import app.share.SingleSelectEntity
import app.common.state.StringLiveData
import app.databinding.EditFormBinding3
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import app.base.ui.UiModelViewModel
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.databinding.ImageCodeInputBinding
import app.databinding.MaxHeightListBinding3
import app.util.NavigationUtils
import app.util.screenHeight
import app.util.showShortToast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.FunctionAdapter
import app.databinding.RecyclerTextBinding
import com.mibevo.mall.ui.order.refund.RefundRecordsFragment
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView

class OrderActionViewModel(
    state: SavedStateHandle
) : UiModelViewModel(state) {
    /**
     * Read only in the "12" branch of handleOperation. True shows a confirm dialog using the
     * order's own pickupCode; false opens the manual code entry dialog. It defaults to false.
     */
    var pickupCodeEnabled: Boolean = false
    private val _modifyPriceLive = MutableLiveData<OrderModifyPriceEntity>()
    val modifyPriceLive: LiveData<OrderModifyPriceEntity> get() = _modifyPriceLive
    /**
     * Backing field for toastMessage. CancelReasonConfirmListener, a nested class, posts to it
     * directly, and only after its cancel request succeeds.
     */
    private val _toastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> get() = _toastMessage
    /**
     * Holds the code shown in the manual pickup dialog. showPickupCodeDialog resets it to empty,
     * and that dialog's TextSetter copies every value into the input field.
     */
    private val pickupCodeLive = StringLiveData()

    /**
     * Codes map as follows: 1 and 2 fetch data before a dialog; 3 and 10 navigate at once; 4 and 5
     * open local sheets; 6 and 7 check the return address first; 8 starts a refund; 9 sends a
     * pickup notice; 12 confirms pickup. Any other value, including null or "11", matches no
     * branch and does nothing.
     */
    fun handleOperation(
        controller: NavController, fragment: Fragment, entity: OrderItemEntity.OperateEntity, type: String?
    ) {
        when (type) {
            "1" -> { /* 修改价格 */
                loadModifyPrice(fragment, entity.orderSn)
            }

            "2" -> { /* 取消订单 */
                loadRefundReasons(fragment, entity.orderSn)
            }

            "3" -> { /* 修改地址 */
                ModifyShippingAddressFragment.navigate(controller, entity.orderSn)
            }

            "4" -> {/* 修改备注*/
                showMemoDialog(fragment, entity)
            }

            "5" -> {
                showDeliveryDialog(controller, fragment, entity)
            }

            "6" -> {/*发货*/
                // The address check runs before navigating. A successful checkTorroTo
                // response counts as a configured address; any failure shows the add-address
                // prompt instead.
                launch {
                    if (hasReturnAddress()) {
                        DeliveryGoodsFragment.navigate(controller, entity.orderSn, false)
                    } else {
                        showNoAddressDialog(controller, fragment)
                    }
                }
            }

            "7" -> { /*合并发货*/
                // Uses the same address check as code 6. On success the combined shipment screen
                // receives the receiver's name, mobile and address rather than the order number.
                launch {
                    if (hasReturnAddress()) {
                        CombineDeliveryFragment.navigate(
                            controller, entity.receiverName, entity.receiverMobile, entity.receiverAddress
                        )
                    } else showNoAddressDialog(controller, fragment)
                }
            }
            "8" -> refundGoods(controller, fragment, entity)
            "9" -> showSelfDeliveryNotice(fragment, entity)
            "10" -> {  /* 修改物流*/
                ModifyLogisticsFragment.navigate(controller, entity.orderSn)
            }

            "12" -> {/*核销*/
                if (pickupCodeEnabled) {
                    showConfirmPickupDialog(fragment, entity)
                } else {
                    showPickupCodeDialog(controller, fragment, entity.orderSn)
                }
            }
        }
    }

    /**
     * Decides how a refund starts. Unless at least one item has canRefund, only a toast appears.
     * With more than one item, the list is fetched from the server and shown in a picker. For
     * example, two items with one refundable go to the picker, while a single refundable item goes
     * straight to BusinessRefundFragment.
     */
    private fun refundGoods(
        controller: NavController, fragment: Fragment, item: OrderItemEntity.OperateEntity
    ) {
        val goodsList = item.goodsList
        if (goodsList.any { it.canRefund }) {
            if (goodsList.size > 1) {
                loadGoodsListForRefund(controller, fragment, item.orderSn)
            } else {
                // Reached only when the list holds exactly one item and that item passed the
                // canRefund check, so index 0 is in range and refundable.
                BusinessRefundFragment.navigate(controller, goodsList[0].id, item.orderSn)
            }
        } else {
            showShortToast("无可退商品～")
        }
    }

    /**
     * 退款弹窗
     */
    private fun showGoodsRefundDialog(
        controller: NavController,
        fragment: Fragment,
        data: List<RawOrderEntity.GoodsListEntity>,
        orderSn: String
    ) {
        // RefundGoodsDialog owns the item list, the per-item refund navigation and the link to
        // refund records inside this bottom sheet.
        val dialog = BaseDialogFragment(
            R.layout.app_dialog_business_refund, RefundGoodsDialog(controller, orderSn, data), dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * 取消原因
     */
    private fun loadRefundReasons(fragment: Fragment, orderSn: String) {
        // A failed request shows nothing. Each returned title becomes a SingleSelectEntity built
        // from the order number and that title. A success with null data still opens the dialog,
        // with an empty list.
        launch {
            val result = loadData(ApiProvider.instance.getOrderCancelReasons())
            if (result.isSuccess) {
                val data = arrayListOf<SingleSelectEntity>()
                result.data?.forEach { title -> data.add(SingleSelectEntity(orderSn, title)) }
                showReasonDialog(fragment, data)
            }
        }
    }

    /**
     * 申请退货选择商品
     */
    private fun loadGoodsListForRefund(
        controller: NavController, fragment: Fragment, orderSn: String
    ) {
        launch {
            // The loading dialog is hidden after the request whether it succeeded or failed. A
            // success with null data shows no picker.
            showLoadingDialog("正在请求")
            val result = loadData(ApiProvider.instance.getRefundGoodsList(mapOf("orderSn" to orderSn)))
            if (result.isSuccess) {
                result.data?.let { showGoodsRefundDialog(controller, fragment, it, orderSn) }
            }
            hideLoading()
        }
    }

    /**
     * 修改价格弹窗
     */
    private fun loadModifyPrice(fragment: Fragment, orderSn: String) {
        launch {
            // Only a success with non-null data opens the dialog. The requested order number is
            // written onto the returned entity first, so the dialog works with the same order
            // number that was fetched.
            val result = loadData(ApiProvider.instance.getModifyPriceInfo(mapOf("orderSn" to orderSn)))
            if (result.isSuccess) {
                result.data?.apply { this.orderSn = orderSn }
                result.data?.let {
                    it.orderSn = orderSn
                    showModifyPriceDialog(fragment, it)
                }
            }
        }
    }

    /**
     * 修改价格确认
     */
    suspend fun modifyOrderPrice(orderSn: String, goodsAmount: String, shippingFee: String, memo: String): Boolean {
        // Sends all four values as one map between showing and hiding the loading dialog. It
        // returns only whether the server accepted them, leaving any follow-up to the caller.
        showLoadingDialog("正在修改")
        val result = loadData(
            ApiProvider.instance.modifyOrderPrice(
                mapOf(
                    "orderSn" to orderSn, "goodsAmount" to goodsAmount, "shippingFee" to shippingFee, "memo" to memo
                )
            )
        )
        hideLoading()
        return result.isSuccess
    }


    /**
     * 备注弹窗
     */
    private fun showMemoDialog(fragment: Fragment, item: OrderItemEntity.OperateEntity) {
        // MemoDialogBinder receives this ViewModel so its delete and save buttons can call
        // updateMemo.
        val dialog = BaseDialogFragment(
            R.layout.app_dialog_order_memo, MemoDialogBinder(item, this), dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * 更新备注
     */
    suspend fun updateMemo(orderSn: String, memo: String): Boolean {
        showLoadingDialog("正在修改")
        val result = loadData(ApiProvider.instance.updateOrderMemo(mapOf("orderSn" to orderSn, "memo" to memo)))
        hideLoading()
        return result.isSuccess
    }

    /**
     * 取消原因弹窗
     */
    private fun showReasonDialog(fragment: Fragment, data: MutableList<SingleSelectEntity>) {
        // The reason rows reuse PickupCodeAdapter. CancelReasonDialogBinder handles single
        // selection and the confirm tap.
        val dialog = BaseDialogFragment(
            R.layout.app_dialog_cancel_order, CancelReasonDialogBinder(data, this), dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * 取消订单
     */
    suspend fun cancelOrder(orderSn: String, reason: String): Boolean {
        showLoadingDialog("正在取消")
        val result = loadData(
            ApiProvider.instance.cancelOrder(
                mapOf(
                    "orderSn" to orderSn, "reason" to reason
                )
            )
        )
        hideLoading()
        return result.isSuccess
    }

    suspend fun hasReturnAddress(): Boolean {
        val result = loadData(ApiProvider.instance.checkTorroTo())
        return result.isSuccess
    }

    /**
     * 提货码输入
     */
    fun getPickupCodeLive(): StringLiveData {
        return pickupCodeLive
    }

    /**
     * 核销确认
     */
    suspend fun requestPickupConfirm(orderSn: String, pickupCode: String): Boolean {
        showLoadingDialog("正在请求")
        val result = loadData(
            ApiProvider.instance.confirmPickup(
                mapOf(
                    "orderSn" to orderSn, "pickupCode" to pickupCode
                )
            )
        )
        hideLoading()
        return result.isSuccess
    }

    /**
     * 确认提货弹窗
     */
    private fun showConfirmPickupDialog(fragment: Fragment, entity: OrderItemEntity.OperateEntity) {

        // The dialog shows the code already stored on the order so the seller can compare it.
        // Confirming dismisses first, then sends that code in a new coroutine. Apart from the
        // loading dialog, nothing is shown on either outcome.
        DialogHelper.createConfirmDialog(
            cancelText = App.instance.getString(R.string.app_cancel),
            confirmText = App.instance.getString(R.string.app_confirm),
            title = "确认提货",
            content = buildString {
                // For a pickupCode of 1234, the text is 提货码：1234, then a line break, then the
                // completion note.
                append("提货码：")
                append(entity.pickupCode)
                append("\n")
                append("确认后即可完成该订单")
            },
            onConfirm = { _: View, dialog: DialogFragment ->
                dialog.dismiss()
                //执行核销请求
                launch { requestPickupConfirm(entity.orderSn, entity.pickupCode) }
            }
        ).show(fragment.childFragmentManager)
    }

    /**
     * 提货码确认
     */
    private fun showPickupCodeDialog(
        controller: NavController, fragment: Fragment, orderSn: String
    ) {
        // Clears any code left from an earlier dialog. The dialog's observer is added after this,
        // and LiveData hands a new observer the latest value when it becomes active, so the field
        // opens empty.
        pickupCodeLive.postValue("")
        // Converts 270 dp to pixels for the sheet height. At a display density of 3.0 that gives
        // 810 px.
        val dialogHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 270f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // Every control gets its own listener with a 500 ms interval. The submit listener also
        // receives this ViewModel, the order number and the dialog.
        val codeFragment = BaseDialogFragment(
            R.layout.app_dialog_order_pick_up, object : BindingViewConverter<EditFormBinding3>() {
                override fun convert(
                    dialogView: View, dialogBinding: EditFormBinding3, dialog: DialogFragment
                ) {
                    // The dialog is the lifecycle owner, so this observer is dropped when the
                    // dialog is destroyed.
                    pickupCodeLive.observe(dialog, TextSetter(dialogBinding))
                    dialogBinding.optionFirst.setOnClickListener(
                        SelectTabOneClickListener(500L, dialogBinding.optionFirst, dialogBinding)
                    )
                    dialogBinding.optionSecond.setOnClickListener(
                        SelectTabTwoClickListener(500L, dialogBinding.optionSecond, dialogBinding)
                    )
                    dialogBinding.clearIcon.setOnClickListener(
                        OpenQrScanClickListener(500L, dialogBinding.clearIcon, controller)
                    )
                    dialogBinding.hintText.setOnClickListener(
                        DismissDialogClickListener(500L, dialogBinding.hintText, dialog)
                    )
                    dialogBinding.unitText.setOnClickListener(
                        PickUpSubmitClickListener(
                            500L, dialogBinding.unitText, dialogBinding, this@OrderActionViewModel, orderSn, dialog
                        )
                    )
                }
            }, height = dialogHeight, dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        codeFragment.show(fragment.childFragmentManager)
    }


    /**
     * 通知买家提货
     */
    private fun showSelfDeliveryNotice(fragment: Fragment, entity: OrderItemEntity.OperateEntity) {
        // Confirming dismisses first and then sends the notice. Unlike notifyBuyer, this path
        // shows no toast afterwards.
        DialogHelper.createConfirmDialog(
            cancelText = App.instance.getString(R.string.app_cancel),
            confirmText = App.instance.getString(R.string.app_confirm),
            title = "通知自提",
            content = "短信通知买家持自提码到自提点取货\n一天仅支持发送一次",
            onConfirm = { _: View, dialog: DialogFragment ->
                dialog.dismiss()
                launch { notifyBuyerPickup(entity.orderSn) }
            }
        ).show(fragment.childFragmentManager)
    }

    /**
     * 通知买家自提
     */
    private suspend fun notifyBuyerPickup(orderSn: String): Boolean {
        // Returns only whether the request succeeded; notifyBuyer relies on that flag to decide
        // whether to toast.
        showLoadingDialog("正在请求")
        val result = loadData(ApiProvider.instance.notifyPickup(mapOf("orderSn" to orderSn)))
        hideLoading()
        return result.isSuccess
    }

    private fun showDeliveryDialog(
        controller: NavController, fragment: Fragment, entity: OrderItemEntity.OperateEntity
    ) {
        // Code 5 opens this sheet directly, with no request beforehand.
        val dialog = BaseDialogFragment(
            R.layout.app_dialog_contact_buyer, ContactBuyerDialogBinder(entity, controller, fragment), dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * 无地址弹窗
     */
    private fun showNoAddressDialog(controller: NavController, fragment: Fragment) {
        // Confirming goes to the return-address editor through a global navigation action, so it
        // works from whichever destination hosts the order list.
        DialogHelper.createConfirmDialog(
            cancelText = App.instance.getString(R.string.app_cancel),
            confirmText = App.instance.getString(R.string.app_confirm),
            title = "提示",
            content = "您还没有添加退货地址，请先添加",
            onConfirm = { _: View, dialog: DialogFragment ->
                dialog.dismiss()
                controller.navigate(R.id.action_global_editTorroToFragment)
            }
        ).show(fragment.childFragmentManager)
    }

    /**
     * 修改价格
     */
    private fun showModifyPriceDialog(fragment: Fragment, entity: OrderModifyPriceEntity) {
        // ModifyPriceDialogBinder receives the fetched entity, already carrying the orderSn set in
        // loadModifyPrice, together with this ViewModel.
        val dialog = BaseDialogFragment(
            R.layout.app_dialog_modify_order_price, ModifyPriceDialogBinder(entity, this), dimAmount = 0.5f, gravity = Gravity.BOTTOM
        )
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * Renders refundable and non-refundable goods the same way apart from the apply button's
     * colour. RefundGoodsDialog decides on click which rows respond.
     */
    class GoodsListAdapter : ThrottledClickAdapter<RawOrderEntity.GoodsListEntity, BaseViewHolder>(
        R.layout.recycler_item_refund_goods, mutableListOf()
    ), LoadMoreModule {
        private val itemStyle = HighlightStyle(
            0f, 3f, 10f, 0f, 5f, -1, 0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2f
        )

        /**
         * Specs are joined with semicolons through SpecValueTransform, so specs Red and XL read
         * Red;XL. canRefund only switches the apply button's background colour here; the row stays
         * clickable.
         */
        override fun convert(holder: BaseViewHolder, item: RawOrderEntity.GoodsListEntity) {
            holder.setImageUrl(R.id.image, item.imageUrl, 90f, 90f)
                .setText(
                    R.id.tv_sku,
                    item.specs.joinToString(separator = ";", transform = SpecValueTransform)
                ).setText(
                    R.id.tag, item.statusStr
                ).setBackgroundResource(
                    R.id.tv_applyRefund,
                    if (item.canRefund) R.color.color_refund_apply_enabled else R.color.color_refund_apply_disabled
                )

            holder.setText(R.id.tv_name, item.name)
        }
    }

    /**
     * Single-choice rows: check picks the checked or unchecked icon, and an empty subTitle hides
     * its view. The cancel-reason sheet reuses this adapter.
     */
    class PickupCodeAdapter : ThrottledClickAdapter<SingleSelectEntity, BaseViewHolder>(
        R.layout.recycler_item_pickup_code, mutableListOf()
    ) {
        override fun convert(holder: BaseViewHolder, item: SingleSelectEntity) {
            holder.setText(R.id.pickupCode, item.title).setText(R.id.subTitle, item.subTitle)
                .setGone(R.id.subTitle, item.subTitle.isEmpty()).setImageResource(
                    R.id.selectImage, if (item.check) R.drawable.app_ic_checked_24 else R.drawable.app_ic_uncheck_24
                )
        }

        var itemId: Long = 0L
    }

    /**
     * Used as the observer for pickupCodeLive. It writes each value into the input, turning null
     * into an empty field.
     */
    private class TextSetter(private val binding: EditFormBinding3) : (String?) -> Unit {
        override fun invoke(text: String?) {
            binding.inputEdit.setText(text ?: "")
        }
    }

    /**
     * Binds the cancel-reason sheet: a close icon, a reason list capped at 70% of the screen
     * height, and a confirm text.
     */
    private class CancelReasonDialogBinder(private val reasons: List<SingleSelectEntity>, private val viewModel: OrderActionViewModel) : BindingViewConverter<MaxHeightListBinding3>() {
        override fun convert(contentView: View, binding: MaxHeightListBinding3, dialog: DialogFragment) {
            binding.icon.setOnClickListener(ThrottledDismissClickListener(500L, binding.icon, dialog))
            binding.list.run {
                // On a 2400 px tall screen the list stops growing at 1680 px and scrolls beyond
                // that.
                maxHeight = (screenHeight * 0.7f).toInt()
                val adapter = PickupCodeAdapter()
                // toMutableList copies the list but not its entities. Check flags set through the
                // adapter therefore land on the same objects the confirm listener later reads from
                // reasons.
                adapter.setNewInstance(reasons.toMutableList())
                adapter.setOnItemClickListener { _, _, position ->
                    selectReasonItem(adapter, position)
                }
                this.adapter = adapter
            }
            binding.subtitleText.setOnClickListener(CancelReasonConfirmListener(500L, binding.subtitleText, reasons, viewModel, dialog))
        }

        /**
         * Keeps exactly one row checked: tapping position 2 sets check on that row and clears it
         * on every other. The full refresh then redraws all the icons.
         */
        private fun selectReasonItem(reasonAdapter: PickupCodeAdapter, position: Int,) {
            reasonAdapter.data.forEachIndexed { index, entity ->
                entity.check = index == position
            }
            reasonAdapter.notifyDataSetChanged()
        }

        /**
         * Dismisses the sheet at most once per interval.
         */
        private class ThrottledDismissClickListener(private val interval: Long, private val view: View, private val fragment: DialogFragment) : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val curTime = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap always passes. With a 500 ms
                // interval, taps at 1000 and 1400 ms let only the first through, and a tap at 1501
                // ms passes again.
                if (curTime - lastClickTime > interval) {
                    lastClickTime = curTime
                    fragment.dismiss()
                }
                // Tracking runs on every tap, including taps the throttle ignored.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        private class CancelReasonConfirmListener(private val interval: Long, private val view: View, private val reasons: List<SingleSelectEntity>, private val viewModel: OrderActionViewModel, private val fragment: DialogFragment) : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > interval) {
                    lastClickTime = curTime
                    // Both values come from the first checked entry. With nothing checked the id
                    // falls back to empty, which leads to the prompt asking for a reason.
                    val cancelReasonId = reasons.firstOrNull { it.check }?.id ?: ""
                    val cancelReason = reasons.firstOrNull { it.check }?.title
                    if (cancelReasonId.isEmpty() || cancelReason.isNullOrEmpty()) {
                        showShortToast("请选择取消理由")
                    } else {
                        viewModel.launch {
                            val success = viewModel.cancelOrder(cancelReasonId, cancelReason)
                            if (success) {
                                viewModel._toastMessage.postValue(cancelReasonId)
                            }
                        }
                        // The sheet closes at once, while the request runs in a coroutine launched
                        // through the ViewModel rather than the dialog.
                        fragment.dismiss()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

    /**
     * Function object passed as the joinToString transform; it yields each spec's specValue.
     */
    private object SpecValueTransform : (RawOrderEntity.SpecEntity) -> CharSequence {
        override fun invoke(spec: RawOrderEntity.SpecEntity): CharSequence {
            return spec.specValue
        }
    }

    /**
     * Binds the memo sheet: a character counter, the prefilled memo, a close icon, and delete and
     * save actions.
     */
    private class MemoDialogBinder(private val entity: OrderItemEntity.OperateEntity, private val viewModel: OrderActionViewModel) : BindingViewConverter<ImageCodeInputBinding>() {
        override fun convert(contentView: View, binding: ImageCodeInputBinding, dialog: DialogFragment) {
            // The watcher is attached before the existing memo is set, so a prefilled 12-character
            // memo already shows 12/140.
            binding.input.addTextChangedListener(CharCounterWatcher(binding))
            binding.input.setText(entity.sellerMemo)
            binding.imageCode.setOnClickListener {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The delete action is visible only when the order already has a memo.
            binding.right.isVisible = entity.sellerMemo.isNotEmpty()
            binding.right.setOnClickListener(MemoDeleteClickListener(500L, binding.right, viewModel, entity, dialog))
            binding.tvConfirm.setOnClickListener(MemoSaveClickListener(500L, binding.tvConfirm, binding, viewModel, entity, dialog))


        }

        private class CharCounterWatcher(private val binding: ImageCodeInputBinding) : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.footerText.text = "${text?.length ?: 0}/140"
            }

            override fun afterTextChanged(text: Editable?) = Unit

        }

        /**
         * Clears the memo by saving an empty string. The sheet closes and the update event is
         * posted only after success, so a failed request leaves the sheet open.
         */
        private class MemoDeleteClickListener(private val interval: Long, private val view: View, private val viewModel: OrderActionViewModel, private val entity: OrderItemEntity.OperateEntity, private val fragment: DialogFragment) : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > interval) {
                    lastClickTime = curTime
                    viewModel.launch {
                        val success = viewModel.updateMemo(entity.orderSn, "")
                        if (success) {
                            fragment.dismiss()
                            NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        private class MemoSaveClickListener(private val interval: Long, private val view: View, private val binding: ImageCodeInputBinding, private val viewModel: OrderActionViewModel, private val entity: OrderItemEntity.OperateEntity, private val fragment: DialogFragment) : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > interval) {
                    lastClickTime = curTime
                    // Trimming comes first, so input of only spaces counts as empty. Input of " a
                    // " becomes one character and fails the two-character minimum.
                    val memo = binding.input.text.toString().trim()
                    when {
                        memo.isEmpty() -> showShortToast("备注不能为空")
                        memo.length < 2 -> showShortToast("备注不能少于2个字")
                        else -> viewModel.launch {
                            val success = viewModel.updateMemo(entity.orderSn, memo)
                            // On success the sheet closes, and BUS_UPDATE_ORDER_ITEM is posted
                            // with the order number.
                            if (success) {
                                fragment.dismiss()
                                NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }


    }

    private fun confirmPickup(entity: OrderItemEntity.OperateEntity) {
        launch {
            val success = requestPickupConfirm(entity.orderSn, entity.pickupCode)
            if (success) {
                showShortToast("自提成功")
                NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
            }
        }
    }

    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Sends the pickup notice without any confirm dialog; the caller supplies the coroutine.
     */
    suspend fun notifyBuyer(operate: OrderItemEntity.OperateEntity) {
        val orderSn = operate.orderSn
        // The toast shows only when the notice request succeeds. Otherwise the call returns
        // without any message.
        if (!notifyBuyerPickup(orderSn)) {
            return
        }
        showShortToast("已通知买家～")
    }

    /**
     * Binds the refund picker sheet: a link to refund records and a goods list capped at 70% of
     * the screen height.
     */
    class RefundGoodsDialog(
        private val controller: NavController,
        private val orderSn: String,
        private val goods: List<RawOrderEntity.GoodsListEntity>
    ) : BindingViewConverter<RecyclerTextBinding>() {
        /**
         * Applies the same time-based throttle as the other listeners but records no click
         * tracking. It navigates before dismissing the sheet.
         */
        class RefundClickListener(
            private val intervalMillis: Long,
            private val targetView: View,
            private val controller: NavController,
            private val orderSn: String,
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    RefundRecordsFragment.navigate(controller, orderSn)
                    dialog.dismiss()
                }
            }
        }

        override fun convert(
            dialogView: View,
            dialogBinding: RecyclerTextBinding,
            dialog: DialogFragment
        ) {
            val targetView = dialogBinding.subtitleText
            // 点击跳转退换记录
            targetView.setOnClickListener(
                RefundClickListener(
                    500L, targetView,
                    controller, orderSn, dialog
                )
            )

            val rv = dialogBinding.recyclerView
            rv.maxHeight = (0.7f * screenHeight).toInt()

            val adapter = GoodsListAdapter().apply {
                setNewInstance(goods.toMutableList())
                // Rows without canRefund do nothing on tap and the sheet stays open. A refundable
                // row opens its refund screen and then closes the sheet.
                setOnItemClickListener { _, _, position ->
                    val item = data[position] as RawOrderEntity.GoodsListEntity
                    // 可以退货
                    if (item.canRefund) {
                        val goodsId = item.id
                        // 跳转退款页面
                        BusinessRefundFragment.navigate(controller, goodsId, orderSn)
                        dialog.dismiss()
                    }
                }
            }
            rv.adapter = adapter
        }
    }
}
