package r7

import android.text.InputFilter
import app.util.DecimalInputFilter

/** 金额输入：小数点后最多 decimalDigits 位 */
class InputFilter2(decimalDigits: Int = 2) : InputFilter by DecimalInputFilter(maxDecimalLength = decimalDigits)
