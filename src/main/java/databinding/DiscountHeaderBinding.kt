/*
 * Holds the header views of the limited-time discount edit page and binds no model. Every text,
 * input and click is set by the page that creates it. Each view is looked up once at construction,
 * so the header layout has to provide all ten ids.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/discount_header: 限时折扣编辑页的表头 */
class DiscountHeaderBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val etActivityName: android.widget.EditText = find(R.id.et_activity_name)
    @JvmField val tvStartTime: android.widget.TextView = find(R.id.tv_start_time)
    @JvmField val tvEndTime: android.widget.TextView = find(R.id.tv_end_time)
    @JvmField val etActivityLabel: android.widget.EditText = find(R.id.et_activity_label)
    @JvmField val etLimitedQuantity: android.widget.EditText = find(R.id.et_limited_quantity)
    @JvmField val tvPriceEraseSetting: android.widget.TextView = find(R.id.tv_price_erase_setting)
    @JvmField val tvOtherPromotion: android.widget.TextView = find(R.id.tv_other_promotion)
    @JvmField val groupGoods: android.widget.LinearLayout = find(R.id.group_goods)
    @JvmField val tvActivityGoodsNum: android.widget.TextView = find(R.id.tv_activity_goods_num)
    @JvmField val tvBatchDiscount: android.widget.TextView = find(R.id.tv_batch_discount)
}
