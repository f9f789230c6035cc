/*
 * Binds each promoter record into an item_promoter row of a list that supports load-more paging.
 * Each row's container is registered for child clicks, so a tap on a row reaches the screen
 * through the adapter's child-click listener. convert fills in the avatar, name, level and phone,
 * then shows the customer and commission totals with their number text coloured in the theme gold.
 */
package app.promoter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.PromoterEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import app.config.AppContextHolder
import app.util.SpanUtils
import ui.adapter.base.ThrottledClickAdapter

/**
 * 推广员列表
 *
 */
class PromoterAdapter :
    ThrottledClickAdapter<PromoterEntity, BaseViewHolder>(R.layout.item_promoter, ArrayList()),
    LoadMoreModule {

    init {
        // Registering the whole item container as a child-click view lets the screen handle a row
        // tap in its child-click callback.
        addChildClickViewIds(R.id.viewPromoterItemEntity)
    }

    override fun convert(holder: BaseViewHolder, item: PromoterEntity) {
        val context = AppContextHolder.getContext()
        // The avatar loads at 50x50 with en_mine as both placeholder and error image. For each
        // total the third argument to applySpan is the number text, with 元 added for commission,
        // so for commissionTotal 12.5 the row reads 累计佣金：12.5元 and 12.5元 is passed for colouring.
        holder.setImageUrl(
            R.id.ivPromoterItemImage,
            item.avatar,
            50f,
            50f,
            R.mipmap.en_mine,
            R.mipmap.en_mine
        )
            .setText(R.id.tvPromoterItemName, item.nickName)
            .setText(R.id.tvPromoterItemLevel, item.levelStr)
            .setText(R.id.tvPromoterItemPhone, "手机号：${item.mobile}")
            .setText(
                R.id.tvPromoterItemCustom,
                SpanUtils.applySpan(
                    SpannableString("累计客户数：${item.customersTotal}"),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_gold)),
                    item.customersTotal
                )
            )
            .setText(
                R.id.tvPromoterItemBrokerage,
                SpanUtils.applySpan(
                    SpannableString("累计佣金：${item.commissionTotal}元"),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_gold)),
                    "${item.commissionTotal}元"
                )
            )
    }
}
