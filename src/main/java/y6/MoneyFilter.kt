package y6

import android.text.InputFilter
import app.util.DecimalInputFilter

/** 金额输入：最多两位小数 */
fun moneyFilter(): InputFilter = DecimalInputFilter(maxDecimalLength = 2)
