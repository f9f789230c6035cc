/*
 * Binds each customer record into an item_customer row for a paged list, with load-more support
 * added through LoadMoreModule.
 */
package app.label

import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CustomerEntity
import java.util.ArrayList
import ui.adapter.base.ThrottledClickAdapter

class CustomerAdapter : ThrottledClickAdapter<CustomerEntity, BaseViewHolder>(R.layout.item_customer, ArrayList()),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerEntity) {
        // The avatar loads at 50×50 and falls back to the header drawable while loading and on
        // error. The amount and order count are shown as given, with no formatting, after Chinese
        // captions.
        holder.setImageUrl(
            R.id.avatarIv, item.avatar, width = 50f, height = 50f,
            placeholder = R.drawable.header, error = R.drawable.header
        )
            .setText(R.id.nameTv, item.nickname)
            .setText(R.id.phoneTv, item.mobile)
            .setText(R.id.amountTv, "累计消费金额(元)：${item.totalAmount}")
            .setText(R.id.orderCountTv, "累计消费订单数：${item.totalOrderCount}")
    }
}
