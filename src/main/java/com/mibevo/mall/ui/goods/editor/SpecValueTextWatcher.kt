/*
 * Mirrors a value field into its SpecValueEntity on every change and passes the owning spec along
 * with it to onValueChanged.
 */
package com.mibevo.mall.ui.goods.editor

import android.text.Editable
import android.text.TextWatcher

/// 规格值输入框的change事件
class SpecValueTextWatcher(
    private val valueEntity: SpecEntity.SpecValueEntity,
    private val adapter: EditableSpecAdapter,
    private val specEntity: SpecEntity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Also runs when checkDuplicateValue clears the field, which leaves the name empty.
        valueEntity.specValueName = s.toString()
        adapter.onValueChanged?.invoke(specEntity, valueEntity)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
