/*
 * Byte-level helpers: hex formatting of bytes and ints, byte-order reversal, range comparison and
 * bounds checking. It also resolves the UNSET_VALUE sentinel to a whole-array size or a sequence's
 * end position.
 */
package app.codec

import app.codec.internal.hexDigitChars

object ByteUtils {
    fun Byte.toHexByte(): String = hexDigitChars().run {
        // Masking after the shift keeps each index in 0..15 even for negative bytes, so every byte
        // yields exactly two digits.
        charArrayOf(this[this@toHexByte.toInt() shr 4 and 0xf], this[this@toHexByte.toInt() and 0xf])
    }.concatToString()

    fun Int.toHexInt(): String {
        // Without this early return, all eight zero digits would be skipped and an empty string
        // returned.
        if (this == 0) return "0"
        val buffer = CharArray(8)
        val hexChars = hexDigitChars()
        buffer[0] = hexChars[this shr 28 and 0xf]
        buffer[1] = hexChars[this shr 24 and 0xf]
        buffer[2] = hexChars[this shr 20 and 0xf]
        buffer[3] = hexChars[this shr 16 and 0xf]
        buffer[4] = hexChars[this shr 12 and 0xf]
        buffer[5] = hexChars[this shr 8 and 0xf]
        buffer[6] = hexChars[this shr 4 and 0xf]
        buffer[7] = hexChars[this and 0xf]
        // Leading zero digits are skipped: for 255 the first six are zero, so two digits remain,
        // while a negative value keeps all eight.
        var offset = 0
        while (offset < 8 && buffer[offset] == '0') offset++
        return buffer.concatToString(offset, 8)
    }

    inline fun ByteArray.resolveLength(sizeParam: Int): Int {
        return if (sizeParam == unsetValue()) size else sizeParam
    }

    inline fun ByteSequence.resolvePosition(position: Int): Int {
        return if (position == unsetValue()) size() else position
    }

    fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
        // No bounds check is made, so an index past either array throws, and a byteCount of 0
        // returns true.
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // (offset or byteCount) is negative when either value is negative, since or keeps the sign
        // bit. The last test uses subtraction, so offset + byteCount cannot overflow.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount)
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }

    fun Short.reverseShort(): Short {
        val i = toInt() and 0xffff
        // Swaps the two bytes, e.g. 0x1234 becomes 0x3412.
        return (i and 0xff shl 8 or (i and 0xff00 ushr 8)).toShort()
    }

    fun Int.reverseInt(): Int {
        // Reverses all four bytes, e.g. 0x11223344 becomes 0x44332211; ushr keeps the top byte
        // from sign-filling.
        return this and 0xff00 shl 8 or (this and 0xff shl 24) or (this and -0x1000000 ushr 24) or (this and 0xff0000 ushr 8)
    }

    inline fun unsetValue(): Int {
        return UNSET_VALUE
    }

    /**
     * A single Cursor created with this object and shared by every caller that uses it.
     */
    val defaultCursor = ByteBuffer.Cursor()

    // Sentinel meaning that no explicit size or position was given.
    const val UNSET_VALUE = -0x499602d2

}
