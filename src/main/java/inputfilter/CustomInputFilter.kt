package inputfilter

import android.text.InputFilter
import app.util.RegexInputFilter

/** 证件号等输入框的通用过滤：去掉表情等符号字符（代理对、其他符号） */
object CustomInputFilter {
    /**
     * The pattern matches only text that contains no characters from the Unicode categories So or
     * Cs.
     */
    val instance: InputFilter = RegexInputFilter(Regex("[^\\p{So}\\p{Cs}]*"))
}
