/*
 * Binds one customer row: avatar, frozen marker, mobile, spend and points totals, and up to two
 * VIP badges with their levels. The nickname's maximum width is the screen width minus a fixed
 * 84dp and the widths of the icons this row shows. This keeps a long name from pushing the badges
 * off screen. `LoadMoreModule` adds paged loading to the list.
 */
package app.buyer.label

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import app.config.AppContextHolder
import app.util.getScreenWidth
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CustomerListEntity
import ui.adapter.base.ThrottledClickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CustomerListAdapter : ThrottledClickAdapter<CustomerListEntity, BaseViewHolder>(R.layout.item_customer_list, ArrayList()), LoadMoreModule {

    /**
     * Recomputed on every bind, so these fields only ever hold the last bound row's values.
     */
    private var vipIconWidth = 0
    private var forbidIconWidth = 0

    /**
     * The frozen marker is hidden unless `forbid` is true. An empty mobile hides its text view.
     */
    override fun convert(holder: BaseViewHolder, item: CustomerListEntity) {
        holder.setImageUrl(R.id.avatar, item.avatar, 50f, 50f, R.drawable.common_place_holder_avatar, R.drawable.common_place_holder_avatar)
            .setGone(R.id.frozen, !item.forbid)
            .setText(R.id.mobile, item.mobile)
            .setGone(R.id.mobile, item.mobile.isEmpty())
            .setText(R.id.tv_spend_amount, "累计消费金额(元)：${item.totalAmount}")
            .setText(R.id.tv_score_amount, "可用积分：${item.points}")

        // Only the first entry of each type counts. Type "1" drives the standard badge and type
        // "2" drives the light badge.
        val normalVipInfo = item.vipInfos.find { it.vipType == "1" }
        val managerVipInfo = item.vipInfos.find { it.vipType == "2" }

        val resource = AppContextHolder.getContext().resources
        val displayMetrics = resource.displayMetrics

        // Both badges reserve 85dp, a single badge reserves 40dp, and none reserves 0.
        vipIconWidth = if (normalVipInfo != null && managerVipInfo != null) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85f, displayMetrics).toInt()
        } else if (normalVipInfo == null && managerVipInfo == null) {
            0
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics).toInt()
        }

        forbidIconWidth = if (item.forbid) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66f, displayMetrics).toInt()
        else 0
        // Room left for the nickname beside the icons shown in this row
        val availableWidth = getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, displayMetrics) - vipIconWidth - forbidIconWidth
        val nicknameView = holder.getView<TextView>(R.id.nickname).apply { text = item.nickname }
        // With a 1080px screen at density 3 and both badges plus the frozen marker shown, 1080 −
        // 252 − 255 − 198 leaves 375px. `toInt` truncates any fraction.
        nicknameView.maxWidth = availableWidth.toInt()

        holder.setGone(R.id.standard_vip_icon, normalVipInfo == null)
            .setGone(R.id.light_vip_icon, managerVipInfo == null)

        // The font is loaded from assets on every bind. A missing info sets null text, but that
        // view is hidden above.
        holder.getView<TextView>(R.id.standard_vip_level).apply {
            typeface = Typeface.createFromAsset(context.assets, "Silom.ttf")
            letterSpacing = -0.18f
        }.setText(normalVipInfo?.vipLevel)

        holder.getView<TextView>(R.id.light_vip_level).apply {
            typeface = Typeface.createFromAsset(context.assets, "Silom.ttf")
            letterSpacing = -0.18f
        }.setText(managerVipInfo?.vipLevel)
    }
}
