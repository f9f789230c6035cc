/*
 * Binds the modify-price form: it shows the current goods subtotal and shipping fee, pre-fills the
 * previous values into decimal-filtered inputs, and on confirm asks the view model to change the
 * order price. On success it closes the dialog, publishes the new values through modifyPriceLive
 * and posts an order-item update event keyed by order number.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.mibevo.mall.repository.entity.OrderModifyPriceEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.SettingsFormBinding
import app.util.configureInput
import app.util.parseDoubleOrDefault
import app.util.postEvent
import app.util.showShortToast
import app.dialog2.BindingViewConverter
import app.util.InputFilters.decimalFilter

class ModifyPriceDialogBinder(
    private val entity: OrderModifyPriceEntity,
    private val viewModel: OrderActionViewModel
) : BindingViewConverter<SettingsFormBinding>() {
    override fun convert(view: View, binding: SettingsFormBinding, dialog: DialogFragment) {
        // When distribution is true all four shipping-fee views are hidden, yet the fee input
        // keeps prevShippingFee and that text is still read and submitted on confirm.
        binding.tvShippingFee.visibility = when (entity.distribution) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        binding.etShippingFee.visibility = when (entity.distribution) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        binding.tvShippingFeeModifyTo.visibility = when (entity.distribution) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        binding.tvSuffixShippingFee.visibility = when (entity.distribution) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        binding.goodsSubtotalText.text = "商品小计：${entity.goodsPayAmount}元"
        binding.etAmount.setText(entity.prevGoodsPayAmount)
        configureInput(binding.etAmount)
        // Assigning filters replaces whatever filter array the field had, leaving only the decimal
        // filter.
        binding.etAmount.filters = arrayOf(decimalFilter())

        binding.tvShippingFee.text = "运费：${entity.shippingFee}元"
        binding.etShippingFee.setText(entity.prevShippingFee)
        configureInput(binding.etShippingFee)
        binding.etShippingFee.filters = arrayOf(decimalFilter())

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.confirmButton.setOnClickListener {
            val price = binding.etAmount.text.toString()
            val shippingFee = binding.etShippingFee.text.toString()
            val remark = binding.etNote.text.toString()

            // A fee that parses below zero shows a toast, records the click and returns before any
            // request is made.
            if (shippingFee.parseDoubleOrDefault() < 0) {
                showShortToast("运费必须大于等于0")

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            viewModel.launch {
                val ok = viewModel.modifyOrderPrice(entity.orderSn, price, shippingFee, remark)
                if (ok) {
                    dialog.dismiss()
                    // A fresh entity carries just the order number and the new price and fee to
                    // observers; postValue allows this to run off the main thread.
                    val e = OrderModifyPriceEntity()
                    e.orderSn = entity.orderSn
                    e.newPrice = price
                    e.newShippingFee = shippingFee
                    (viewModel.modifyPriceLive as MutableLiveData<OrderModifyPriceEntity>).postValue(e)
                    postEvent("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
