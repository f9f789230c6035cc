/*
 * Holds the views of the reduction-activity form and wires them to a ReductionEditViewModel when
 * one is assigned. The name input is bound two-way, four text rows one-way, and two selection
 * pairs through observers. The wiring happens in the property setter, so it may run before the
 * lifecycle owner exists, in which case the base class defers it.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/reduction_activity_add: 新建/编辑满减活动 */
class ReductionActivityAddBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val toolbar: com.mibevo.mall.widget.NToolbar = find(R.id.toolbar)
    @JvmField val scrollView: android.widget.LinearLayout = find(R.id.scroll_view)
    @JvmField val etActivityName: android.widget.EditText = find(R.id.et_activity_name)
    @JvmField val tvStartTime: android.widget.TextView = find(R.id.tv_start_time)
    @JvmField val tvEndTime: android.widget.TextView = find(R.id.tv_end_time)
    @JvmField val tvOtherPromotion: android.widget.TextView = find(R.id.tv_other_promotion)
    @JvmField val tvAllGoods: android.widget.TextView = find(R.id.tv_all_goods)
    @JvmField val tvSomeGoods: android.widget.TextView = find(R.id.tv_some_goods)
    @JvmField val tvActivityGoodsNum: android.widget.TextView = find(R.id.tv_activity_goods_num)
    @JvmField val tvStepFullReduction: android.widget.TextView = find(R.id.tv_step_full_reduction)
    @JvmField val tvRepeatFullReduction: android.widget.TextView = find(R.id.tv_repeat_full_reduction)
    @JvmField val resultList: androidx.recyclerview.widget.RecyclerView = find(R.id.result_list)
    @JvmField val tvAddPreferentialWay: android.widget.TextView = find(R.id.tv_add_preferential_way)
    @JvmField val flBottom: android.widget.FrameLayout = find(R.id.fl_bottom)
    @JvmField val tvSave: android.widget.TextView = find(R.id.tv_save)
    var viewModel: app.promotion.ReductionEditViewModel? = null
        set(value) {
            field = value
            value ?: return
            bindEdit(etActivityName, value.activityName)
            bindText(tvStartTime, value.startTimeText)
            bindText(tvEndTime, value.endTimeText)
            bindText(tvOtherPromotion, value.overlayText)
            bindText(tvActivityGoodsNum, value.productCount)
            // The chosen goods range and reduction kind show as selected.
            observe(value.allProducts) { tvAllGoods.isSelected = it; tvSomeGoods.isSelected = !it }
            // Example: "0" selects the step option and "1" the repeat option; any other value
            // leaves both unselected.
            observe(value.reductionType) { tvStepFullReduction.isSelected = it == "0"; tvRepeatFullReduction.isSelected = it == "1" }
        }
}
