/*
 * Binds promoter audit records to list rows and supports paging through LoadMoreModule. Each row
 * shows an avatar, a name and four label-value lines whose value part is drawn in the global
 * highlight colour. It also shows a rejection reason and status views whose visibility depends on
 * auditStatus. Taps on the two action views are routed through the adapter's child click listener.
 */
package app.promoter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ui.adapter.base.ThrottledClickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.PromoterAuditEntity
import app.config.AppContextHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DateUtils
import app.util.SpanUtils

/**
 * The adapter starts with an empty mutable list, so no rows appear until data is supplied.
 */
class PromoterAuditAdapter : ThrottledClickAdapter<PromoterAuditEntity, BaseViewHolder>(R.layout.layout_item_promoter_audit, mutableListOf()), LoadMoreModule {

    /**
     * Registering these ids is what makes taps on tv_appointment and tv_reject reach the child
     * click listener; a view left out here is not reported.
     */
    init {
        addChildClickViewIds(R.id.tv_appointment, R.id.tv_reject)
    }

    /**
     * Each SpanUtils.applySpan call receives the whole line plus the value substring to colour.
     * For transactionAmountTotal 12.5, the text is "累计消费金额：12.5元" and the substring is "12.5元", so
     * the unit is coloured too. tv_reject_msg is filled for every row, whatever the status.
     */
    override fun convert(holder: BaseViewHolder, item: PromoterAuditEntity) {
        // Colours are resolved through the context held by AppContextHolder, not through the row's
        // own view.
        val app = AppContextHolder
        // status_view and ll_scan_show are visible only when auditStatus is "0", and iv_status
        // and the reason line only when it is "2". Any other status hides all four.
        holder.setImageUrl(
            R.id.iv_avatar,
            item.avatar,
            32f,
            32f,
            R.mipmap.app_ic_global_default_user_avatar,
            R.mipmap.app_ic_global_default_user_avatar
        )
            .setText(R.id.tv_name, item.nickName)
            .setText(
                R.id.tv_mobile,
                SpanUtils.applySpan(
                    SpannableString("手机号：${item.mobile}"),
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            app.getContext(),
                            R.color.app_color_global_highlight
                        )
                    ),
                    item.mobile
                )
            )
            .setText(
                R.id.tv_total_amount,
                SpanUtils.applySpan(
                    SpannableString("累计消费金额：${item.transactionAmountTotal}元"),
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            app.getContext(),
                            R.color.app_color_global_highlight
                        )
                    ),
                    "${item.transactionAmountTotal}元"
                )
            )
            .setText(
                R.id.tv_total_order,
                SpanUtils.applySpan(
                    SpannableString("累计订单数 ：${item.orderTotal}笔"),
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            app.getContext(),
                            R.color.app_color_global_highlight
                        )
                    ),
                    "${item.orderTotal}笔"
                )
            )
            .setText(
                R.id.tv_apply_time,
                SpanUtils.applySpan(
                    SpannableString("申请时间：${DateUtils.formatDate(item.applyTime)}"),
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            app.getContext(),
                            R.color.app_color_global_highlight
                        )
                    ),
                    DateUtils.formatDate(item.applyTime)
                )
            )
            .setText(R.id.tv_reject_msg, "不通过的原因：${item.auditMessage}")
            .setGone(R.id.status_view, item.auditStatus != "0")
            .setGone(R.id.iv_status, item.auditStatus != "2")
            .setGone(R.id.tv_reject_msg, item.auditStatus != "2")
            .setGone(R.id.ll_scan_show, item.auditStatus != "0")
    }

}
