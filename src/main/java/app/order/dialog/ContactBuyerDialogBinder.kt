/*
 * Fills the contact-buyer dialog and wires its three rows: one opens a conversation with the
 * buyer, one dials the receiver's mobile, and one only closes the dialog. Every click handler
 * dismisses the dialog and then reports the click to the analytics helper.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.ui.message.ConversationFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.SimpleTextBinding
import app.util.NavigationUtils
import app.dialog2.BindingViewConverter

class ContactBuyerDialogBinder(
    private val entity: OrderItemEntity.OperateEntity,
    private val controller: NavController,
    private val fragment: Fragment
) : BindingViewConverter<SimpleTextBinding>() {
    override fun convert(view: View, binding: SimpleTextBinding, dialog: DialogFragment) {
        binding.hintText.setOnClickListener {
            ConversationFragment.launch(controller, entity.buyerId)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The divider shows only when at least one goods entry has orderGoodsType "1"; an empty
        // goodsList hides it.
        binding.divider.visibility = when (entity.goodsList.firstOrNull { it.orderGoodsType == "1" }) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        binding.subtitleText.visibility = when (entity.goodsList.firstOrNull { it.orderGoodsType == "1" }) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // This runs after the goods-type check, so the receiver's mobile alone decides whether the
        // dial row shows: null or empty hides it.
        if (entity.receiverMobile.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
        }
        binding.subtitleText.text = "拨打电话(${entity.receiverMobile})"
        binding.subtitleText.setOnClickListener {
            // A null context means the fragment is not attached, so no dial happens, but the
            // dialog still closes.
            fragment.context?.let { ctx ->
                NavigationUtils.dialPhone(ctx, entity.receiverMobile)
            }
            dialog.dismiss()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.titleText.setOnClickListener {
            dialog.dismiss()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
