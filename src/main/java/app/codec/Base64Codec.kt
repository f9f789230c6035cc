/*
 * Encodes byte arrays to Base64 text using a 64-entry alphabet the caller can choose. The standard
 * alphabet is the default, and the URL-safe one differs only in its last two symbols. Input is
 * consumed in 3-byte groups that each yield four characters. A trailing group of one or two bytes
 * is padded with '='.
 */
package app.codec

object Base64Codec  {
    val standardAlphabet: ByteArray = ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").internalArray()
    val urlSafeAlphabet: ByteArray = ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").internalArray()

    public fun ByteArray.encode(map: ByteArray = standardAlphabet): String {
        // Output length rounds up to whole 4-character groups: 5 bytes give (5 + 2) / 3 * 4 = 8
        // characters, and an empty array yields an empty string.
        val out = ByteArray((size + 2) / 3 * 4)
        val underSize = size - size % 3

        var i = 0
        var j = 0
        while (i < underSize) {
            // Masking with 0xff stops negative bytes from sign-extending into a negative alphabet
            // index.
            val x = this[i++].toInt() and 0xff
            val y = this[i++].toInt() and 0xff
            val z = this[i++].toInt() and 0xff
            out[j++] = map[x shr 2]
            // Each index takes 6 bits; here the low 2 bits of x are shifted up and joined with the
            // high 4 bits of y.
            out[j++] = map[x and 3 shl 4 or (y shr 4)]
            out[j++] = map[y and 15 shl 2 or (z shr 6)]
            out[j++] = map[z and 63]
        }
        when (size - underSize) {
            // Two leftover bytes hold 16 bits, which fill three characters (18 bits, the low 2
            // zero) plus one '='.
            2 -> {
                val x = this[i++].toInt() and 0xff
                val y = this[i++].toInt() and 0xff
                out[j++] = map[x shr 2]
                out[j++] = map[x and 3 shl 4 or (y shr 4)]
                out[j++] = map[y and 15 shl 2]
                out[j++] = '='.code.toByte()
            }
            1 -> {
                val x = this[i++].toInt() and 0xff
                out[j++] = map[x shr 2]
                out[j++] = map[x and 3 shl 4]
                out[j++] = '='.code.toByte()
                out[j++] = '='.code.toByte()
            }
        }
        return out.toUtf8String()
    }

}
