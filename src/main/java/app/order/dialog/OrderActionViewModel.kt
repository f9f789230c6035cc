package app.order.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.common.state.BaseViewModel
import app.databinding.EditFormBinding3
import app.databinding.ImageCodeInputBinding
import app.databinding.MaxHeightListBinding3
import app.dialog2.BindingViewConverter
import app.share.SingleSelectEntity
import app.util.NavigationUtils
import app.util.getScreenHeight
import app.util.showShortToast
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.RawOrderEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.FunctionAdapter

class OrderActionViewModel : BaseViewModel() {
    /**
     * Null text clears the field.
     */
    private class TextSetter(private val binding: EditFormBinding3) : (String?) -> Unit {
        override fun invoke(text: String?) {
            binding.inputEdit.setText(text ?: "")
        }
    }

    private class CancelReasonDialogBinder(private val reasons: List<SingleSelectEntity>, private val viewModel: OrderActionViewModel) : BindingViewConverter<MaxHeightListBinding3>() {
        override fun convert(contentView: View, binding: MaxHeightListBinding3, dialog: DialogFragment) {
            binding.ivClose.setOnClickListener(ThrottledDismissClickListener(500L, binding.ivClose, dialog))
            binding.list.run {
                // The list is capped at 70% of the screen height, so a 2000 px screen gives 1400.
                maxHeight = (getScreenHeight() * 0.7f).toInt()
                val adapter = PickupCodeAdapter()
                adapter.B0(reasons.toMutableList())
                adapter.G0 { _, _, position ->
                    selectReasonItem(adapter, position)
                }
                this.adapter = adapter
            }
            binding.tvConfirm.setOnClickListener(CancelReasonConfirmListener(500L, binding.tvConfirm, reasons, viewModel, dialog))
        }

        private fun selectReasonItem(reasonAdapter: PickupCodeAdapter, position: Int,) {
            // Single selection: only the tapped row ends up checked and every other row is
            // cleared. All rows are redrawn because the previously checked row may be anywhere.
            reasonAdapter.H().forEachIndexed { index, entity ->
                entity.check = index == position
            }
            reasonAdapter.notifyDataSetChanged()
        }

        private class ThrottledDismissClickListener(private val interval: Long, private val view: View, private val fragment: DialogFragment) : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val curTime = System.currentTimeMillis()
                // Clicks within `interval` ms of the last accepted click are ignored. Because
                // lastClickTime starts at 0, the first click always passes. The tracking call
                // below still runs on every click, throttled or not.
                if (curTime - lastClickTime > interval) {
                    lastClickTime = curTime
                    fragment.dismiss()
                }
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
                    // Both the id and the title of the first checked reason must be non-empty.
                    // Otherwise only a toast is shown and the dialog stays open for another
                    // choice.
                    val cancelReasonId = reasons.firstOrNull { it.check }?.id ?: ""
                    val cancelReason = reasons.firstOrNull { it.check }?.title
                    if (cancelReasonId.isEmpty() || cancelReason.isNullOrEmpty()) {
                        showShortToast("请选择取消理由")
                    } else {
                        viewModel.launch {
                            val success = viewModel.cancelOrder(cancelReasonId, cancelReason)
                            if (success) {
                                viewModel.toastMessage.postValue(cancelReasonId)
                            }
                        }
                        // The dialog closes right away without waiting for cancelOrder. The result
                        // is only used to post the message when the cancel succeeds.
                        fragment.dismiss()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

    private object SpecValueTransform : (RawOrderEntity.SpecEntity) -> CharSequence {
        override fun invoke(spec: RawOrderEntity.SpecEntity): CharSequence {
            return spec.specValue
        }
    }

    private class MemoDialogBinder(private val entity: OrderItemEntity.OperateEntity, private val viewModel: OrderActionViewModel) : BindingViewConverter<ImageCodeInputBinding>() {
        override fun convert(contentView: View, binding: ImageCodeInputBinding, dialog: DialogFragment) {
            // The watcher is attached before setText, so the counter already reflects the
            // prefilled memo when the dialog opens.
            binding.et.addTextChangedListener(CharCounterWatcher(binding))
            binding.et.setText(entity.sellerMemo)
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Delete is offered only when a memo already exists.
            binding.tvDelete.isVisible = entity.sellerMemo.isNotEmpty()
            binding.tvDelete.setOnClickListener(MemoDeleteClickListener(500L, binding.tvDelete, viewModel, entity, dialog))
            binding.tvConfirm.setOnClickListener(MemoSaveClickListener(500L, binding.tvConfirm, binding, viewModel, entity, dialog))


        }

        private class CharCounterWatcher(private val binding: ImageCodeInputBinding) : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 140, for example "12/140". This watcher only
                // displays the count and does not limit the input.
                binding.tvCount.text = "${text?.length ?: 0}/140"
            }

            override fun afterTextChanged(text: Editable?) = Unit

        }

        private class MemoDeleteClickListener(private val interval: Long, private val view: View, private val viewModel: OrderActionViewModel, private val entity: OrderItemEntity.OperateEntity, private val fragment: DialogFragment) : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(view: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > interval) {
                    lastClickTime = curTime
                    viewModel.launch {
                        // Deleting sends an empty memo. The dialog closes and the refresh event is
                        // posted only on success, so a failed request leaves the dialog open to
                        // retry.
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
                    // The memo is trimmed before the checks, so whitespace-only input counts as
                    // empty. At least 2 characters must remain after trimming.
                    val memo = binding.et.text.toString().trim()
                    when {
                        memo.isEmpty() -> showShortToast("备注不能为空")
                        memo.length < 2 -> showShortToast("备注不能少于2个字")
                        else -> viewModel.launch {
                            val success = viewModel.updateMemo(entity.orderSn, memo)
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

    /**
     * On success this shows a toast and posts a refresh for this orderSn. On failure nothing
     * happens here.
     */
    private fun confirmPickup(entity: OrderItemEntity.OperateEntity) {
        launch {
            val success = requestPickupConfirm(entity.orderSn, entity.pickupCode)
            if (success) {
                showShortToast("自提成功")
                NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
            }
        }
    }

    /**
     * Equality and hash follow the wrapped function. Two wrappers around the same lambda therefore
     * count as the same observer, for example when removing it.
     */
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override val functionDelegate: Function<*>
            get() = function
    }
}
