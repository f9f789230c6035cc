/*
 * Exposes the seckill spec-settings header views, looked up by id at construction; assigning
 * profile only stores the model and changes no view.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/layout_seckill_setting_header: 秒杀规格设置页的表头 */
class LayoutSeckillSettingHeaderBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val ivGoodsImg: android.widget.ImageView = find(R.id.iv_goods_img)
    @JvmField val tvSpuName: android.widget.TextView = find(R.id.tv_spu_name)
    @JvmField val tvActivityPrice: android.widget.TextView = find(R.id.tv_activity_price)
    @JvmField val tvRule: android.widget.TextView = find(R.id.tv_rule)
    @JvmField val tvBatchSet: android.widget.TextView = find(R.id.tv_batch_set)
    var profile: app.seckill.SecKillSettingViewModel? = null
}
