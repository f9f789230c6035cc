package app.emoji

object Utf16Utils {
    fun codePointAt(seq: CharSequence, index: Int): Int {
        val high = seq[index]
        // An unpaired high surrogate, or one at the last index, falls through and is returned as
        // its own code unit.
        if (isHighSurrogate(high) && index + 1 < seq.length) {
            val low = seq[index + 1]
            if (isLowSurrogate(low)) return toCodePoint(high, low)
        }
        return high.code
    }

    fun charCount(codePoint: Int): Int {
        return if (codePoint >= Character.MIN_SUPPLEMENTARY_CODE_POINT) 2 else 1
    }

    /**
     * Whether the given char is in a high surrogate.
     * This method mimics [Character.isHighSurrogate].
     *
     * Platform users should prefer to call the [Character.isHighSurrogate] directly.
     */
    fun isHighSurrogate(ch: Char): Boolean {
        return ch >= Character.MIN_HIGH_SURROGATE && ch < Character.MIN_LOW_SURROGATE
    }

    /**
     * Whether the given char is in a low surrogate.
     * This method mimics [Character.isLowSurrogate].
     *
     * Platform users should prefer to call the [Character.isLowSurrogate] directly.
     */
    fun isLowSurrogate(ch: Char): Boolean {
        // MIN_SURROGATE + 0x800 is 0xE000, so the range is 0xDC00..0xDFFF.
        return ch >= Character.MIN_LOW_SURROGATE && ch < Character.MIN_SURROGATE + 0x800
    }

    /**
     * Returns code point of the given surrogate pair.
     * This method mimics [Character.toCodePoint].
     *
     * Platform users should prefer to call the [Character.toCodePoint] directly.
     */
    @Suppress("NOTHING_TO_INLINE")
    fun toCodePoint(high: Char, low: Char): Int {
        // Example: high 0xD83D, low 0xDE00 gives 0x361D200 - 0x35FDC00 = 0x1F600.
        return (high.code shl 10) + low.code + (Character.MIN_SUPPLEMENTARY_CODE_POINT
                - (Character.MIN_HIGH_SURROGATE.code shl 10)
                - Character.MIN_LOW_SURROGATE.code)
    }
}
