/*
 * Copies the name field into its SpecEntity on every change, clears specId and reports the spec
 * through onSpecChanged.
 */
package com.mibevo.mall.ui.goods.editor

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/// 输入框 spec name文本监听
class SpecNameTextWatcher(
    private val specEntity: SpecEntity,
    private val editText: EditText,
    private val adapter: EditableSpecAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field itself rather than s, since both hold the new text.
        specEntity.specName = editText.text?.toString().orEmpty()
        specEntity.specId = ""
        adapter.onSpecChanged?.invoke(specEntity)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
