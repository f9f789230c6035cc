/*
 * Switches an EditText to decimal number input and puts the cursor after any existing text.
 */
package app.util

import android.text.InputType
import android.widget.EditText

/**
 * 金额输入框：数字键盘可输入小数，光标放到已有内容末尾
 */
fun configureInput(editText: EditText) {
    editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    editText.setSelection(editText.text?.length ?: 0)
}
