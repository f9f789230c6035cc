/*
 * A three-state checkbox drawn as an image. Unchecked, partly checked and checked each show their
 * own cart selection drawable. A disabled view shows the invalid drawable whatever its state.
 */
package com.mibevo.mall.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mibevo.mall.R

/**
 * 提供部分选中状态的 CheckBox
 * 支持 setEnabled(false) 状态
 */
class PartCheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var STATE_UNCHECKED = 0
    val STATE_CHECKED = 2
    private val STATE_PART = 1

    /**
     * Outside code cannot set the state directly, only through the three select methods. Every
     * assignment redraws the image.
     */
    var state = STATE_UNCHECKED
        private set(value) {
            field = value
            updateImage()
        }

    init {
        // The property's initial value bypasses the setter, so the first image has to be set here.
        updateImage()
    }

    fun selectPart() {
        // While disabled, the select methods leave the state untouched. Re-enabling the view shows
        // the kept state again.
        if (!isEnabled) {
            return
        }

        state = STATE_PART
    }

    fun selectAll() {
        if (!isEnabled) {
            return
        }

        state = STATE_CHECKED
    }

    fun clearSelection() {
        if (!isEnabled) {
            return
        }

        state = STATE_UNCHECKED
    }

    fun updateImage() {
        if (isEnabled) {
            if (state == STATE_UNCHECKED) {
                setImageResource(R.drawable.ic_shopping_cart_sel_all_uncheck)
            } else if (state == STATE_CHECKED) {
                setImageResource(R.drawable.ic_shopping_cart_sel_all_check)
            } else if (state == STATE_PART) {
                setImageResource(R.drawable.ic_shopping_cart_sel_all_part)
            }
        } else {
            setImageResource(R.drawable.ic_shopping_cart_sel_all_invalid)
        }
    }

    /**
     * The image is redrawn after the enabled flag changes, so it switches between the invalid
     * drawable and the drawable for the current state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateImage()
    }
}
