/*
 * Filters the bank class list in the picker dialog as the search text changes, using the
 * fragment's shared adapter and the view model's full class list. It also shows the clear button
 * only while there is a search term.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import k4.DialogClassPickerBinding

/**
 * 类别搜索
 */
class ClassSearchWatcher(
    private val fragment: AddBankCardForPersonFragment,
    private val binding: DialogClassPickerBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trimming means whitespace-only input counts as empty and restores the full list, e.g. "
        // x " searches for "x".
        val key = s?.trim() ?: ""
        if (key.isEmpty()) {
            fragment.classAdapter.setList(fragment.viewModel.classes.toMutableList())
        } else {
            fragment.classAdapter.setList(fragment.viewModel.classes.filter {
                // A case-sensitive substring match on the class name.
                it.name.contains(key, false)
            }.toMutableList())
        }
        binding.ivClearSearchBox.visibility = if (key.isBlank()) View.GONE else View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) {}
}
