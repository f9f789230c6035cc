/*
 * Holds the views of the group-buy edit form. When a GroupEditViewModel is assigned, the setter
 * hands its text fields to bindText, its input fields to bindEdit, and two flags to observe for
 * visibility. The helpers come from PromotionBindingBase. A null assignment stores null and wires
 * nothing, and no assignment undoes earlier wiring, so assigning a model again wires the views a
 * second time.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/add_group: 新建/编辑拼团 */
class AddGroupBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val toolbar: com.mibevo.mall.widget.NToolbar = find(R.id.toolbar)
    @JvmField val scrollView: android.widget.LinearLayout = find(R.id.scroll_view)
    @JvmField val rlSelectGoods: android.widget.LinearLayout = find(R.id.rl_select_goods)
    @JvmField val ivGoodsImg: android.widget.ImageView = find(R.id.iv_goods_img)
    @JvmField val tvSpuName: android.widget.TextView = find(R.id.tv_spu_name)
    @JvmField val tvOriginalPrice: android.widget.TextView = find(R.id.tv_original_price)
    @JvmField val etActivityName: android.widget.EditText = find(R.id.et_activity_name)
    @JvmField val etGroupPrice: android.widget.EditText = find(R.id.et_group_price)
    @JvmField val tvSetPrice: android.widget.TextView = find(R.id.tv_set_price)
    @JvmField val tvStyledText: android.widget.TextView = find(R.id.tv_styled_text)
    @JvmField val etPeopleNum: android.widget.EditText = find(R.id.et_people_num)
    @JvmField val etPurchaseLimit: android.widget.EditText = find(R.id.et_purchase_limit)
    @JvmField val tvStartTime: android.widget.TextView = find(R.id.tv_start_time)
    @JvmField val tvEndTime: android.widget.TextView = find(R.id.tv_end_time)
    @JvmField val tvTimeDay: android.widget.TextView = find(R.id.tv_time_day)
    @JvmField val tvTimeHour: android.widget.TextView = find(R.id.tv_time_hour)
    @JvmField val tvOtherPromotion: android.widget.TextView = find(R.id.tv_other_promotion)
    @JvmField val viewB: android.view.View = find(R.id.view_b)
    @JvmField val viewC: android.view.View = find(R.id.view_c)
    @JvmField val viewD: android.view.View = find(R.id.view_d)
    @JvmField val flBottom: android.widget.FrameLayout = find(R.id.fl_bottom)
    @JvmField val tvSave: android.widget.TextView = find(R.id.tv_save)
    /**
     * Every view used below is looked up at construction, before any model can be assigned.
     */
    var viewModel: groupbuy.GroupEditViewModel? = null
        set(value) {
            field = value
            // With null the setter stops here, after clearing the stored model.
            value ?: return
            bindText(tvSpuName, value.spuName)
            bindText(tvOriginalPrice, value.originalPrice)
            bindEdit(etActivityName, value.activityName)
            bindEdit(etGroupPrice, value.groupPrice)
            // settingsLabel fills tvSetPrice, the control that replaces the price input for goods
            // with specs.
            bindText(tvSetPrice, value.settingsLabel)
            bindText(tvStyledText, value.styledText)
            bindEdit(etPeopleNum, value.groupSize)
            bindEdit(etPurchaseLimit, value.limitedQuantity)
            bindText(tvStartTime, value.startTimeText)
            bindText(tvEndTime, value.endTimeText)
            // The validity period arrives as two texts, days and hours, each shown in its own
            // view.
            bindText(tvTimeDay, value.validityDays)
            bindText(tvTimeHour, value.validityHours)
            bindText(tvOtherPromotion, value.promotionOverlayStr)
            // Goods with specs are priced per spec on the price page; single-spec goods take the price field.
            observe(value.hasSpec) { spec ->
                etGroupPrice.visibility = if (spec) View.GONE else View.VISIBLE
                // The two visibilities are always opposite, so exactly one price control shows:
                // with hasSpec true, the input is GONE and tvSetPrice is VISIBLE.
                tvSetPrice.visibility = if (spec) View.VISIBLE else View.GONE
            }
            // The styled note shows only while hasNote is true and is GONE otherwise.
            observe(value.hasNote) { tvStyledText.visibility = if (it) View.VISIBLE else View.GONE }
        }
}
