/*
 * Exposes the rights-card detail views found by id, including the list and the four bottom buttons
 * tv0 to tv3; vm is only stored and updates no view.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/rights_card_detail: 权益卡详情：明细列表与底部四个按钮 */
class RightsCardDetailBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val toolbar: com.mibevo.mall.widget.NToolbar = find(R.id.toolbar)
    @JvmField val rv: androidx.recyclerview.widget.RecyclerView = find(R.id.rv)
    @JvmField val tv0: android.widget.TextView = find(R.id.tv0)
    @JvmField val tv1: android.widget.TextView = find(R.id.tv1)
    @JvmField val tv2: android.widget.TextView = find(R.id.tv2)
    @JvmField val tv3: android.widget.TextView = find(R.id.tv3)
    var vm: app.rights.RightsCardDetailViewModel? = null
}
