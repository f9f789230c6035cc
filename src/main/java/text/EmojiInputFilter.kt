/*
 * Strips emoji code points from typed or pasted text by walking it one code point at a time, so
 * surrogate pairs are kept or dropped whole.
 */
package text

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤 emoji：去掉输入中的 emoji 及其变体选择符、连接符，其余字符保留
 */
object EmojiInputFilter : InputFilter {

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF || // 表情、符号、旗帜等
            codePoint in 0x2600..0x27BF || // 杂项符号、装饰符号
            codePoint in 0x2B00..0x2BFF ||
            codePoint in 0xFE00..0xFE0F || // 变体选择符
            codePoint == 0x200D || // 零宽连接符
            codePoint == 0x20E3 ||
            codePoint in 0xE0020..0xE007F

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val out = StringBuilder()
        var changed = false
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val count = Character.charCount(codePoint)
            // A dropped code point only sets the flag; any other code point is copied using its
            // char count.
            if (isEmoji(codePoint)) changed = true else out.append(source, i, i + count)
            i += count
        }
        // null keeps the source as typed
        return if (changed) out else null
    }
}
