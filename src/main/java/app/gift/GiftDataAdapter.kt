/*
 * Binds gift send records: the buyer's avatar and name, send time, send status, source, and order
 * or receive status, plus an exchange action and an expired marker.
 */
package app.gift

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GiftDataEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class GiftDataAdapter : ThrottledClickAdapter<GiftDataEntity, BaseViewHolder>(R.layout.item_gift_data, ArrayList()),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.exchange)
    }

    override fun convert(holder: BaseViewHolder, item: GiftDataEntity) {
        holder
            .setImageUrl(
                R.id.avatar,item.buyerAvatar,50f,50f,R.drawable.ic_default_avatar,R.drawable.ic_default_avatar)
            .setText(R.id.buyerName, item.buyerNickname)
            .setText(R.id.time, item.sendTimeStr)
            .setText(R.id.sendStatusTxt, item.sendStatusStr)
            .setText(R.id.activityName, item.sourceTypeStr)
            .setText(R.id.orderStatusTxt, item.orderStatusStr.ifEmpty { item.receiveStatusStr.ifEmpty { "" } })
            .setVisible(R.id.exchange, item.receiveStatus == 2 || item.sendStatus == 1)
            .setVisible(R.id.expired, item.expired)
    }

}
