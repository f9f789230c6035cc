/*
 * Adapters for wallet statement lists that share one row binder. Two plain adapters bind only
 * statement rows. BalanceDetailAdapter mixes statement rows with detail items and checks each
 * item's class to choose both the view type and the binding. All three implement LoadMoreModule
 * for paging.
 */
package t6

import android.view.ViewGroup
import android.widget.ImageView
import app.imageload.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BalanceDetailEntity
import com.mibevo.mall.repository.entity.BalanceDetailListEntity

/** 一行流水：图标、交易方式、时间、金额、状态 */
internal fun BaseViewHolder.bindBalanceRow(item: BalanceDetailListEntity) {
    getView<ImageView>(R.id.iv_icon).loadImage(item.imageUrl)
    // Each text falls back to a second property when the first is the empty string.
    setText(R.id.tv_trade_type, item.tradeTypeStr.ifEmpty { item.orderTypeStr })
    setText(R.id.tv_time, item.createTimeStr.ifEmpty { item.timeStr })
    setText(R.id.tv_amount, item.payAmountStr.ifEmpty { item.payAmount })
    setText(R.id.tv_status, item.statusStr.ifEmpty { item.orderStatusStr })
}

/** 余额明细列表 */
class BalanceDetailAdapter2 :
    BaseQuickAdapter<BalanceDetailListEntity, BaseViewHolder>(R.layout.item_balance_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BalanceDetailListEntity) = holder.bindBalanceRow(item)
}

/** 冻结明细列表 */
class FreezeListAdapter :
    BaseQuickAdapter<BalanceDetailListEntity, BaseViewHolder>(R.layout.item_balance_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BalanceDetailListEntity) = holder.bindBalanceRow(item)
}

/**
 * 待结算流水（BalanceDetailListEntity 行）与流水详情的明细项（DetailsEntity 行，带说明图标 icon_tip）共用
 */
class BalanceDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_balance_detail), LoadMoreModule {

    init {
        // A click on the tip icon is reported through the adapter's child click listener.
        addChildClickViewIds(R.id.icon_tip)
    }

    /**
     * The type is chosen per item: DetailsEntity gets TYPE_DETAIL, and anything else gets
     * TYPE_ROW.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (data[position] is BalanceDetailEntity.DetailsEntity) TYPE_DETAIL else TYPE_ROW

    /**
     * The constructor's layout is the default; this override swaps in the info layout for detail
     * items.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == TYPE_DETAIL) R.layout.item_balance_detail_info else R.layout.item_balance_detail)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items of any other class are left unbound.
        when (item) {
            is BalanceDetailListEntity -> holder.bindBalanceRow(item)
            is BalanceDetailEntity.DetailsEntity -> {
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_content, item.content)
                // The icon is hidden when tipContent is empty, so items without tip text show no
                // icon.
                holder.setGone(R.id.icon_tip, item.tipContent.isEmpty())
            }
        }
    }

    companion object {
        private const val TYPE_ROW = 0
        private const val TYPE_DETAIL = 1
    }
}
