/*
 * Binds editable free-shipping rules: each row writes its threshold text straight back into its
 * rule object, and an adapter-wide flag enables or disables the row's controls.
 */
package freeshipping

import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import app.databinding.FreeShippingRuleBinding
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.FreeShippingEntity
import ui.adapter.base.DataBindingAdapter

/**
 * 满包邮规则列表：每条规则的区域、依据金额/数量与门槛
 */
class FreeShippingRuleAdapter :
    DataBindingAdapter<FreeShippingEntity.RuleEntity, FreeShippingRuleBinding, BaseViewHolder>(
        R.layout.app_recycle_item_free_shipping_rule_list
    ) {

    init {
        // Registers these views for the adapter's child-click callback.
        addChildClickViewIds(R.id.addRegion, R.id.moneyCheck, R.id.quantityCheck, R.id.delRegion)
    }

    override fun convertBinding(
        holder: BaseViewHolder,
        binding: FreeShippingRuleBinding,
        item: FreeShippingEntity.RuleEntity
    ) {
        binding.setRule(item)
        // 门槛输入写回规则；行被复用时先摘掉上一条规则的监听
        (binding.amountInput.tag as? TextWatcher)?.let(binding.amountInput::removeTextChangedListener)
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // box writes into no rule.
        binding.amountInput.setText(item.inputInfo)
        // The returned watcher is kept in the tag for removal on the next bind; typing "99" sets
        // inputInfo to "99".
        binding.amountInput.tag = binding.amountInput.doAfterTextChanged { item.inputInfo = it.toString() }
        // 只读时规则的区域、依据与删除都不可点
        listOf(R.id.addRegion, R.id.moneyCheck, R.id.quantityCheck, R.id.delRegion).forEach { id ->
            holder.itemView.findViewById<android.view.View>(id)?.isEnabled = editable
        }
    }

    /** 规则是否可编辑（活动已生效后为只读） */
    private var editable = true

    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        notifyDataSetChanged()
    }
}
