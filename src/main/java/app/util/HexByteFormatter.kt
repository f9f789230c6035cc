package app.util

/**
 * Formats a byte as two lowercase hexadecimal digits
 */
object HexByteFormatter {
    /**
     * Negative bytes print as unsigned, so -1 gives "ff".
     */
    fun formatHex(it: Byte): CharSequence = String.format("%02x", it)

}
