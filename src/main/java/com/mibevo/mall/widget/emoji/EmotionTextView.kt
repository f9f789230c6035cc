/*
 * Text view that replaces every known emotion code in its text with an image span sized from the
 * text size. setText is overridden, so every assignment goes through applyEmojiSpans and is stored
 * as spannable text; this includes the one made by the superclass constructor. init measures the
 * sizes and sets the text again so the spans are rebuilt with them.
 */
package com.mibevo.mall.widget.emoji

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import app.config.AppContextHolder
import app.emotion.EmotionMap
import app.emotion.EmotionSpan

@StabilityInferred(parameters = 0)
class EmotionTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Pixel sizes passed to each new span; they are zero until init runs.
     */
    private var textSizePx: Int = 0
    private var emojiHeight: Int = 0

    private fun applyEmojiSpans(
        context: Context,
        string: SpannableString,
        emojiHeight: Int,
        textSizePx: Int,
    ): SpannableString {
        val matcher = EmotionMap.emotionPattern.matcher(string)
        var key: String?
        var resId: Int?
        while (matcher.find()) {
            key = matcher.group()
            resId = EmotionMap.emotionResources[key]
            // Codes that match the pattern but have no entry in emotionResources stay as plain
            // text.
            if (resId != null) {
                string.setSpan(EmotionSpan(context, key, resId, emojiHeight, textSizePx), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return string
    }


    private fun init() {
        breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        textSizePx = textSize.toInt()
        emojiHeight = textSize.toInt() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,2f,AppContextHolder.AppInstance.getAppContext().resources.displayMetrics).toInt()
        // Spans made while the superclass constructor set the text were built with zero sizes;
        // assigning the text again rebuilds them with the measured ones.
        text = text
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null becomes empty text; plain text and other Spannables are wrapped, SpannableString
        // input gets spans added in place.
        val content = if (text !is Spannable) {
            applyEmojiSpans(context, SpannableString(text ?: ""), emojiHeight, textSizePx)
        } else {
            applyEmojiSpans(context, text as? SpannableString ?: SpannableString(text), emojiHeight, textSizePx)
        }
        super.setText(content, BufferType.SPANNABLE)
    }
}
