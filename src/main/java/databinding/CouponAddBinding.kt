/*
 * Holds the views of the coupon edit form and wires a CouponEditViewModel to them when one is
 * assigned. Inputs go through bindEdit, display texts through bindText, and two boolean choices
 * drive the selected state of paired views. For example, useThresholdEnabled true selects
 * tvHasLimit and clears tvUnLimit. Assigning null keeps null and wires nothing.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/fragment_coupon_add: 新建/编辑优惠券 */
class CouponAddBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val titleBar: com.mibevo.mall.widget.NToolbar = find(R.id.title_bar)
    @JvmField val scrollView: android.widget.LinearLayout = find(R.id.scroll_view)
    @JvmField val etCouponName: android.widget.EditText = find(R.id.et_coupon_name)
    @JvmField val etCouponPrice: android.widget.EditText = find(R.id.et_coupon_price)
    @JvmField val tvUnLimit: android.widget.TextView = find(R.id.tv_un_limit)
    @JvmField val tvHasLimit: android.widget.TextView = find(R.id.tv_has_limit)
    @JvmField val etThresholdAmount: android.widget.EditText = find(R.id.et_threshold_amount)
    @JvmField val etCouponNum: android.widget.EditText = find(R.id.et_coupon_num)
    @JvmField val tvValidityType: android.widget.TextView = find(R.id.tv_validity_type)
    @JvmField val tvStartTime: android.widget.TextView = find(R.id.tv_start_time)
    @JvmField val tvEndTime: android.widget.TextView = find(R.id.tv_end_time)
    @JvmField val etValidityDay: android.widget.EditText = find(R.id.et_validity_day)
    @JvmField val etReceiveLimit: android.widget.EditText = find(R.id.et_receive_limit)
    @JvmField val tvAllGoods: android.widget.TextView = find(R.id.tv_all_goods)
    @JvmField val tvSomeGoods: android.widget.TextView = find(R.id.tv_some_goods)
    @JvmField val tvSelectGoodsNum: android.widget.TextView = find(R.id.tv_select_goods_num)
    @JvmField val tvOtherSetting: android.widget.TextView = find(R.id.tv_other_setting)
    @JvmField val flBottom: android.widget.FrameLayout = find(R.id.fl_bottom)
    @JvmField val tvSave: android.widget.TextView = find(R.id.tv_save)
    /**
     * Each non-null assignment registers its bindings again without removing the previous ones.
     */
    var viewModel: app.coupon.CouponEditViewModel? = null
        set(value) {
            field = value
            value ?: return
            bindEdit(etCouponName, value.name)
            bindEdit(etCouponPrice, value.amount)
            bindEdit(etThresholdAmount, value.useThreshold)
            bindEdit(etCouponNum, value.count)
            // The validity type is display-only, while the day count beside it is an editable
            // input.
            bindText(tvValidityType, value.validityText)
            bindText(tvStartTime, value.startTimeText)
            bindText(tvEndTime, value.endTimeText)
            bindEdit(etValidityDay, value.effectiveDays)
            bindEdit(etReceiveLimit, value.perLimit)
            // selectedSpuCount shows how many goods are chosen; it sits next to tvSomeGoods in the
            // goods-range choice.
            bindText(tvSelectGoodsNum, value.selectedSpuCount)
            bindText(tvOtherSetting, value.otherSettingText)
            // The chosen threshold kind and goods range show as selected.
            observe(value.useThresholdEnabled) { tvHasLimit.isSelected = it; tvUnLimit.isSelected = !it }
            // allProducts true selects tvAllGoods and clears tvSomeGoods, and false does the
            // reverse, so one view of the pair is always selected.
            observe(value.allProducts) { tvAllGoods.isSelected = it; tvSomeGoods.isSelected = !it }
        }
}
