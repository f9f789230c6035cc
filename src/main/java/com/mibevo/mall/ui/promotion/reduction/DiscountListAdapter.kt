/*
 * Binds each tier of a full-reduction promotion to a row and writes the row's inputs straight back
 * into that tier's entity, so the adapter's data is also the form state. The fields
 * fullReductionType, reductionType and editable are read on every bind, so a change to them shows
 * only once rows are bound again.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ReductionEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 满减活动的优惠层级：每级的门槛（满金额或满件数）、立减金额或折扣、赠品与优惠券。
 * 输入直接写回该级的 DiscountListEntity，模式切换、删除和选赠品/券交给页面的子项点击。
 */
class DiscountListAdapter : ThrottledClickAdapter<ReductionEntity.DiscountListEntity, BaseViewHolder>(
    R.layout.item_reduction_tier, ArrayList()
) {
    /** "1" 满金额，"2" 满件数 */
    var fullReductionType = "1"

    /** "0" 阶梯满减，"1" 循环满减（只有一级，不可删除） */
    var reductionType = "0"

    var editable = true

    init {
        // The page's child-click listener handles the mode labels, delete, gift and coupon views
        // registered here.
        addChildClickViewIds(R.id.label_1, R.id.label_four, R.id.action_delete, R.id.gift_add, R.id.voucher_add)
    }

    override fun convert(holder: BaseViewHolder, item: ReductionEntity.DiscountListEntity) {
        val position = holder.bindingAdapterPosition
        holder.setText(R.id.tv_level, "${position + 1}级优惠")
        // Delete is hidden for the first tier, for cyclic reduction and when editing is off, so
        // tier 1 cannot be removed from its row.
        holder.setGone(R.id.action_delete, !editable || position == 0 || reductionType == "1")
        val threshold = holder.getView<EditText>(R.id.et_threshold)
        threshold.hint = if (fullReductionType == "1") "请输入门槛金额" else "请输入门槛件数"
        // One input serves both threshold modes. Amount mode ("1") reads and writes consumeAmount,
        // and any other mode uses consumeNumber.
        bindInput(threshold, if (fullReductionType == "1") item.consumeAmount else item.consumeNumber) {
            if (fullReductionType == "1") item.consumeAmount = it else item.consumeNumber = it
        }
        holder.getView<TextView>(R.id.label_1).isSelected = item.discountType == "1"
        holder.getView<TextView>(R.id.label_four).isSelected = item.discountType == "2"
        val reduce = holder.getView<EditText>(R.id.et_reduce)
        // The reduction input stays hidden until a discount type is chosen. Type "2" edits
        // reduceDiscount, and any other non-empty type edits reduceAmount.
        reduce.visibility = if (item.discountType.isEmpty()) View.GONE else View.VISIBLE
        reduce.hint = if (item.discountType == "2") "请输入折扣" else "请输入立减金额"
        bindInput(reduce, if (item.discountType == "2") item.reduceDiscount else item.reduceAmount) {
            if (item.discountType == "2") item.reduceDiscount = it else item.reduceAmount = it
        }
        holder.setText(R.id.gift_add, if (item.giftList.isEmpty()) "添加赠品" else item.giftList.joinToString("、") { "${it.activityName}×${it.count}" })
        holder.setText(R.id.voucher_add, if (item.couponList.isEmpty()) "添加优惠券" else item.couponList.joinToString("、") { "${it.name}×${it.count}" })
        listOf(R.id.et_threshold, R.id.et_reduce, R.id.label_1, R.id.label_four, R.id.gift_add, R.id.voucher_add).forEach {
            holder.getView<View>(it).isEnabled = editable
        }
    }

    /** 行被复用，先摘掉上一条的监听再填值 */
    private fun bindInput(input: EditText, value: String, onChanged: (String) -> Unit) {
        (input.getTag(R.id.et_threshold) as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        // The old watcher must be detached before this setText. Otherwise the watcher would fire
        // and copy this item's value into the previous item that was bound to the row.
        input.setText(value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
        }
        input.addTextChangedListener(watcher)
        // Either input keeps its watcher in a tag under the et_threshold id, so the next bind can
        // find it and remove it.
        input.setTag(R.id.et_threshold, watcher)
    }
}
