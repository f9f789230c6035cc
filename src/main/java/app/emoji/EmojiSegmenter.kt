/*
 * Splits text into runs of code points and flags each run as emoji or not, using a small state
 * machine over UTF-16 input. segment builds a SegmenterState, lets scan walk the string one code
 * point at a time, and then turns each collected InnerNode into a Segment whose length is the
 * UTF-16 char count of its code points. SegmenterState holds the shared cursor (position,
 * codePoint), the current state flags and the run being built. flushRun closes a run and resets
 * the state. A code point that does not continue a sequence is left unconsumed and re-read in the
 * starting state on the next pass.
 */
package app.emoji

object EmojiSegmenter {
    fun segment(str: CharSequence): List<Segment> {
        val nodeSegmenter = SegmenterState().apply {
            scan(str)
        }

        // Example: U+1F468, U+200D, U+1F4BB scan to one emoji run, and its length is 2 + 1 + 2 = 5
        // chars because both outer code points lie above U+FFFF and take a surrogate pair each.
        return nodeSegmenter.segments.map { innerSegment ->
            val length = innerSegment.codePoint.sumOf { codePoint ->
                Utf16Utils.charCount(codePoint)
            }
            Segment(
                startIndex = innerSegment.startIndex,
                length = length,
                isEmoji = innerSegment.isEmoji,
                codePoints = innerSegment.codePoint.toList()
            )
        }
    }

    /**
     * Mutable run built by the scanner; startIndex is the UTF-16 offset where its first code point
     * begins.
     */
    data class InnerNode(
        val startIndex: Int,
        var isEmoji: Boolean = false,
        val codePoint: MutableList<Int> = mutableListOf(),
    )

    class SegmenterState {

        /**
         * UTF-16 index of the next unread char; only appendCodePoint moves it forward and only
         * removeLastCodePoint moves it back.
         */
        var position = 0

        var codePoint = 0

        /**
         * Holds the NODE_STATE bit flags; 0 means no sequence is open.
         */
        var state = 0

        val segments = mutableListOf<InnerNode>()

        val segmentCount get() = segments.size

        /**
         * Run that receives appended code points; flushRun replaces it with a fresh node starting
         * at position whenever it is nonempty.
         */
        var currentRun = InnerNode(0)

        companion object {
            // 标签字符范围 U+E0020..U+E007F
            private val TAG_RANGE = (917536..917631)

            // 肤色修饰符 U+1F3FB..U+1F3FF
            private val SKIN_TONES = setOf(
                0x1F3FB, 0x1F3FC,
                0x1F3FD, 0x1F3FE,
                0x1F3FF
            )
        }

        // 变体选择符、组合键帽符、标签字符和肤色修饰符
        private val EXTEND_SET = setOf(0xFE0E, 0xFE0F, 0x20E3) + TAG_RANGE + SKIN_TONES

        private fun markCurrentEmoji() {
            currentRun.isEmoji = true
        }

        /**
         * The state is reset even when nothing is added, and an empty run is kept as is, so its
         * startIndex still equals position.
         */
        private fun flushRun() {
            state = NODE_STATE_NONE
            if (currentRun.codePoint.isNotEmpty()) {
                segments.add(currentRun)
                currentRun = InnerNode(position)
            }
        }

        private fun appendCodePoint() {
            currentRun.codePoint.add(codePoint)
            position += Utf16Utils.charCount(codePoint)
        }

        /**
         * Only called in the joiner state, where the last appended code point is the ZWJ, so the
         * list is not empty at these calls.
         */
        private fun removeLastCodePoint() {
            val removed = currentRun.codePoint.removeAt(currentRun.codePoint.lastIndex)
            position -= Utf16Utils.charCount(removed)
        }

        fun scan(str: CharSequence, end: Int = str.length) {
            // Each pass either appends the code point, which advances position, or flushes back to
            // state NONE without consuming it; in NONE every branch appends, so the loop always
            // makes progress.
            while (position < str.length) {
                codePoint = Utf16Utils.codePointAt(str, position)
                // 状态机控制
                when (state) {
                    // After a ZWJ, a pictograph extends the sequence. Anything else takes the ZWJ
                    // back out of the run, closes the run as emoji and rewinds position, so the
                    // ZWJ is re-read alone and becomes its own non-emoji segment.
                    NODE_STATE_ZERO_WIDTH_JOINER -> {
                        if (isExtendedPictographic(codePoint)) {
                            state = NODE_STATE_PREFIX_OF_EMOJI
                            appendCodePoint()
                        } else {
                            removeLastCodePoint()
                            markCurrentEmoji()
                            flushRun()
                        }
                    }

                    // Two consecutive code points in U+1F000..U+1F1FF close as one emoji run.
                    // Otherwise the single one closes as emoji and the current code point is
                    // re-read.
                    NODE_STATE_REGIONAL_SYMBOL -> {
                        if (isSupplementalEmoji(codePoint)) {
                            appendCodePoint()
                            markCurrentEmoji()
                            flushRun()
                        } else {
                            markCurrentEmoji()
                            flushRun()
                        }
                    }

                    // A keycap base followed by a variation selector, U+20E3, a tag or a skin tone
                    // becomes an emoji prefix, e.g. '1' U+FE0F U+20E3; without one the base closes
                    // as a non-emoji run.
                    NODE_STATE_KEYCAP_BASE -> {
                        if (codePoint in EXTEND_SET) {
                            state = NODE_STATE_PREFIX_OF_KEYCAP
                            appendCodePoint()
                        } else {
                            flushRun()
                        }
                    }

                    else -> {
                        // PREFIX_OF_KEYCAP shares the PREFIX_OF_EMOJI bit, so pictographs and
                        // keycaps that already carry extenders both land here and may continue
                        // with a ZWJ or further extenders.
                        if ((state and NODE_STATE_PREFIX_OF_EMOJI) != 0) {
                            if (codePoint == 0x200D) {
                                state = NODE_STATE_ZERO_WIDTH_JOINER
                                appendCodePoint()
                            } else if (codePoint in EXTEND_SET) {
                                state = NODE_STATE_PREFIX_OF_KEYCAP
                                appendCodePoint()
                            } else {
                                markCurrentEmoji()
                                flushRun()
                            }
                        } else {
                            // With no sequence open, the code point either opens one of three
                            // sequences or becomes a one-code-point non-emoji run; isKeycapBase
                            // covers all of U+0000..U+0039, so spaces and punctuation below '0'
                            // also open a keycap base.
                            when {
                                isSupplementalEmoji(codePoint) -> {
                                    state = NODE_STATE_REGIONAL_SYMBOL
                                    appendCodePoint()
                                }
                                isKeycapBase(codePoint) -> {
                                    state = NODE_STATE_KEYCAP_BASE
                                    appendCodePoint()
                                }
                                isExtendedPictographic(codePoint) -> {
                                    state = NODE_STATE_PREFIX_OF_EMOJI
                                    appendCodePoint()
                                }
                                else -> {
                                    appendCodePoint()
                                    flushRun()
                                }
                            }
                        }
                    }
                }

                // end limits the number of finished segments, not chars; the end-of-input handling
                // below still runs after a break.
                if (segmentCount >= end) {
                    break
                }
            }
            if (state != 0) {
                // A trailing ZWJ is split off: the run before it closes as emoji, then the ZWJ is
                // appended again into a fresh run, which the flushRun below closes as non-emoji,
                // as inside the loop.
                if (state == NODE_STATE_ZERO_WIDTH_JOINER) {
                    removeLastCodePoint()
                    markCurrentEmoji()
                    flushRun()
                    codePoint = 0x200D
                    appendCodePoint()
                }
                // Open regional, keycap-prefix and emoji-prefix runs end as emoji; a lone keycap
                // base does not, since 0x10 lacks the 0x0001 bit.
                if (state and NODE_STATE_PREFIX_OF_EMOJI != 0) {
                    markCurrentEmoji()
                }
                flushRun()
            }
        }

        // 状态机的状态值
        private val NODE_STATE_NONE = 0
        /**
         * The 0x0001 bit marks states whose run counts as emoji when closed; REGIONAL_SYMBOL and
         * PREFIX_OF_KEYCAP carry it alongside their own bit.
         */
        private val NODE_STATE_REGIONAL_SYMBOL = 0x100 or 0x0001
        private val NODE_STATE_ZERO_WIDTH_JOINER = 0x10000
        private val NODE_STATE_KEYCAP_BASE = 0x10
        private val NODE_STATE_PREFIX_OF_KEYCAP = 0x1000 or 0x0001
        private val NODE_STATE_PREFIX_OF_EMOJI = 0x0001

        /**
         * Checks fixed ranges plus four single code points; 0x1F200..0x1FFFF also holds the
         * skin-tone modifiers, so a skin tone with nothing before it opens a prefix on its own.
         */
        fun isExtendedPictographic(codePoint: Int): Boolean {
            return codePoint in 0x1F200..0x1FFFF ||
                    codePoint in 0x231A..0x23FF ||
                    codePoint in 0x2460..0x24FF ||
                    codePoint in 0x2500..0x2FFF ||
                    codePoint in 0x3200..0x32FF ||
                    isEmojiSpecialCharacter(codePoint)
        }

        fun isSupplementalEmoji(codePoint: Int): Boolean {
            return codePoint in 0x1F000..0x1F1FF
        }

        fun isEmojiSpecialCharacter(codePoint: Int): Boolean {
            return codePoint == 0x3030 ||
                    codePoint == 0x00A9 ||
                    codePoint == 0x00AE ||
                    codePoint == 0x2122
        }

        fun isKeycapBase(codePoint: Int): Boolean {
            return codePoint in 0x0000..0x0039 || codePoint in 0x2190..0x21FF
        }
    }

    data class Segment(
        val startIndex: Int,
        val length: Int,
        val isEmoji: Boolean,
        val codePoints: List<Int>,
    ) {
        /**
         * The debug text formats each code point through CodePointFormatter.
         */
        override fun toString(): String {
            return "Node(startIndex=$startIndex, length=$length, isEmoji=$isEmoji, codePoint=${
                codePoints.joinToString { codePoint ->
                    CodePointFormatter.format(codePoint)
                }
            })"
        }
    }

}
