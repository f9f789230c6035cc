/*
 * Shows shipping rules as a single-choice list of check rows built in code, each row a
 * CheckedTextView with a checkbox drawable at its start. convert binds a rule's name and checked
 * flag, and selectPosition rewrites every checked flag before a full rebind.
 */
package app.shipping

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ShippingRuleEntity
import ui.adapter.base.ThrottledClickAdapter

class ShippingRuleAdapter :
    ThrottledClickAdapter<ShippingRuleEntity, BaseViewHolder>(0, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: ShippingRuleEntity) {
        // This cast depends on onCreateDefViewHolder, which makes the row view itself a
        // CheckedTextView.
        val tvRule = holder.itemView as CheckedTextView
        tvRule.text = item.ruleName
        tvRule.isChecked = item.checked
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = context
        val tvRule = CheckedTextView(context)
        tvRule.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.app_cb_selector_24,
            0, 0, 0
        )
        val displayMetrics = AppContextHolder.getContext().resources.displayMetrics
        tvRule.compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics
        ).toInt()
        // Padding is start 0, top 16dp, end 30dp and bottom 16dp. At density 2.0 the 16dp values
        // become 32 px, and toInt drops any fraction.
        tvRule.setPaddingRelative(
            0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, displayMetrics
            ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics
            ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, displayMetrics
            ).toInt()
        )
        tvRule.gravity = Gravity.CENTER_VERTICAL
        // The float setter treats this value as sp.
        tvRule.textSize = 14f
        tvRule.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.getContext(),
                R.color.black1
            )
        )
        return BaseViewHolder(tvRule)
    }

    fun selectPosition(position: Int) {
        data.forEach { rule -> rule.checked = false }
        // An out-of-range position leaves every rule unchecked, because the clearing loop above
        // has already run.
        data.getOrNull(position)?.let { rule -> rule.checked = true }
        notifyDataSetChanged()
    }

}
