/*
 * Edit text that turns emotion codes into image spans as they are typed and trims input to
 * maxLength, counting each code as one character. One text watcher drives both steps.
 * onTextChanged records where the change landed. afterTextChanged spans only that range, then
 * deletes characters just before the cursor until the text fits.
 */
package com.mibevo.mall.widget.emoji

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import app.config.AppContextHolder
import app.emotion.EmotionMap
import app.emotion.EmotionSpan

@StabilityInferred(parameters = 0)
class EmotionEditText(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatEditText(context, attributeSet) {

    var maxLength = Int.MAX_VALUE
    /**
     * Run by dispatchKeyEventPreIme when the back key is released; the event is still passed on to
     * super afterwards.
     */
    var keyCodeBack: () -> Unit = {}

    init {
        addLengthLimitWatcher()
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyCodeBack()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    private fun applyEmojiSpans(editable: Editable?, start: Int, count: Int) {
        // Skips when nothing was inserted, such as a deletion with count 0, or when the recorded
        // range no longer fits the text.
        if (editable == null || count <= 0 || editable.length < start + count) return

        // Only the inserted range is scanned, so match offsets are shifted by start; a code found
        // at 0..7 in text inserted at 5 is spanned over 5..12.
        val subString = editable.subSequence(start, start + count)
        val matcher = EmotionMap.emotionPattern.matcher(subString)
        var resId: Int?
        while (matcher.find()) {
            val key = matcher.group()
            resId = EmotionMap.emotionResources[key]
            if (resId != null) {
                val propertyValuesHolderWidth: Int = (textSize + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    2f,
                    AppContextHolder.AppInstance.getAppContext().resources.displayMetrics)).toInt()
                val propertyValuesHolderHeight: Int = textSize.toInt()
                editable.setSpan(EmotionSpan(context, key, resId, propertyValuesHolderWidth, propertyValuesHolderHeight), matcher.start() + start, matcher.end() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    // Each emotion code counts as a single character.
    private fun countCharacters(string: String) = string.replace(EmotionMap.emotionRegex, "e").length

    private fun addLengthLimitWatcher() {
        addTextChangedListener(
            object : TextWatcher {
                // The range from onTextChanged is kept here because afterTextChanged is only given
                // the whole text.
                var start = 0
                var count = 0
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this.start = start
                    this.count = count
                }

                override fun afterTextChanged(editable: Editable?) {
                    applyEmojiSpans(editable, start, count)
                    val selStart = selectionEnd
                    // The watcher is detached while trimming so that its own deletions and
                    // setSelection don't re-enter it.
                    removeTextChangedListener(this)
                    // Drop characters before the cursor until the text fits maxLength.
                    var s = selStart
                    // With maxLength 10, a counted length of 12 and the cursor at 8, this deletes
                    // 7..8 and then 6..7 and leaves the cursor at 6. It stops at position 0 even
                    // if the text is still too long.
                    while (countCharacters(editable?.toString() ?: "") > maxLength && s > 0) {
                        editable?.delete(s - 1, s)
                        s--
                    }
                    setSelection(s)
                    addTextChangedListener(this)
                }
            })
    }
}
