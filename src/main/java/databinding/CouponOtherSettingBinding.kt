/*
 * Holds the views of the coupon extra-settings page, which shares CouponEditViewModel with the
 * coupon edit form. A model arrives through setVm rather than a viewModel property.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/agreement_check_base: 优惠券其他设置 */
class CouponOtherSettingBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val toolbar: com.mibevo.mall.widget.NToolbar = find(R.id.toolbar)
    @JvmField val cbOriginalPricePurchase: android.widget.CheckBox = find(R.id.cb_original_price_purchase)
    @JvmField val tvTip: android.widget.TextView = find(R.id.tv_tip)
    @JvmField val cbPublicClaim: android.widget.CheckBox = find(R.id.cb_public_claim)
    @JvmField val etInputExplain: android.widget.EditText = find(R.id.et_input_explain)
    @JvmField val tvInputCount: android.widget.TextView = find(R.id.tv_input_count)
    @JvmField val flBottom: android.widget.FrameLayout = find(R.id.fl_bottom)
    @JvmField val tvSaveSetting: android.widget.TextView = find(R.id.tv_save_setting)
    private var boundVm: app.coupon.CouponEditViewModel? = null
    /**
     * Only the tip text is bound; the two checkboxes, the explanation input, its counter and the
     * save button are left for the caller to drive.
     */
    fun setVm(value: app.coupon.CouponEditViewModel?) {
        boundVm = value
        value ?: return
        bindText(tvTip, value.tipText)
    }
}
