package app.emoji

/**
 * 码点的可读形式（调试输出用），如 0x1F600 -> "U+1F600"
 */
object CodePointFormatter {
    fun format(codePoint: Int): String = "U+%04X".format(codePoint)
}
