/*
 * Builds the navigation action from this screen to the combined-delivery confirm screen. A private
 * data class holds four strings and pairs the action id with a Bundle built from them on each
 * read. The companion object exposes a factory and a shorter alias that delegates to it.
 */
package com.mibevo.mall.ui.order.delivery

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.mibevo.mall.R

class ModifyShippingAddressFragmentDirections private constructor() {
  private data class ActionToCombineDeliveryConfirmFragment(
    public val orderSnList: String,
    public val receiverName: String,
    public val receiverMobile: String,
    public val receiverAddress: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_combine_delivery_confirm_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // These keys are what the destination receives, so renaming one breaks its argument
        // lookup.
        result.putString("orderSnList", this.orderSnList)
        result.putString("receiverName", this.receiverName)
        result.putString("receiverMobile", this.receiverMobile)
        result.putString("receiverAddress", this.receiverAddress)
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionToCombineDeliveryConfirmFragment(
      orderSnList: String,
      receiverName: String,
      receiverMobile: String,
      receiverAddress: String,
    ): NavDirections = ActionToCombineDeliveryConfirmFragment(orderSnList, receiverName,
        receiverMobile, receiverAddress)

    /**
     * Alias that forwards all four arguments in the same order.
     */
    public fun toCombineDeliveryConfirm(
      orderSnList: String,
      receiverName: String,
      receiverMobile: String,
      receiverAddress: String
    ): NavDirections = actionToCombineDeliveryConfirmFragment(orderSnList, receiverName, receiverMobile, receiverAddress)
  }
}
