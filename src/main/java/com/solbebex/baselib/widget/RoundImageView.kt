/*
 * Image view that clips its content to rounded corners through the Material shape model and insets
 * the image so it sits inside an optional stroke. In init, XML attributes fill the corner fields,
 * the stroke width and the stroke colour, and then updateShape builds the shape. updateShape picks
 * one of three modes in priority order: fully round, one radius for all corners, or separate
 * per-corner radii. Setting round or radius rebuilds the shape at once, while the per-corner
 * fields are private and set only from XML.
 */
package com.solbebex.baselib.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.mibevo.mall.R

class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /**
     * 是否有圆角
     */
    var round: Boolean = false
        set(value) {
            field = value
            updateShape()
        }

    /**
     * 圆角弧度
     */
    var radius: Float = 0f
        set(value) {
            field = value
            postInvalidate()
            updateShape()
        }

    /**
     * 左上角 圆角弧度
     */
    private var topLeftRadius: Float = 0f

    /**
     * 右上角 圆角弧度
     */
    private var topRightRadius: Float = 0f

    /**
     * 右下角 圆角弧度
     */
    private var bottomRightRadius: Float = 0f

    /**
     * 左下角 圆弧度
     */
    private var bottomLeftRadius: Float = 0f

    /**
     * Padding currently added on each side for the stroke
     */
    private var strokeOffset: Int = 0

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // The setters for round and radius run updateShape before the corner fields below are
        // read; the call at the end of init applies the complete set.
        round = arr.getBoolean(R.styleable.RoundImageView_iv_round, false)
        radius = arr.getDimensionPixelSize(R.styleable.RoundImageView_iv_r, 0).toFloat()
        topLeftRadius = arr.getDimensionPixelSize(R.styleable.RoundImageView_iv_r_tl, 0).toFloat()
        topRightRadius = arr.getDimensionPixelSize(R.styleable.RoundImageView_iv_r_tr, 0).toFloat()
        bottomRightRadius = arr.getDimensionPixelSize(R.styleable.RoundImageView_iv_r_br, 0).toFloat()
        bottomLeftRadius = arr.getDimensionPixelSize(R.styleable.RoundImageView_iv_r_bl, 0).toFloat()
        strokeWidth = arr.getDimensionPixelSize(R.styleable.RoundImageView_iv_stroke_width, 0).toFloat()
        // The stroke colour defaults to white when the attribute is absent.
        strokeColor = ColorStateList.valueOf(arr.getColor(R.styleable.RoundImageView_iv_stroke_color, Color.WHITE))
        arr.recycle()
        scaleType = ImageView.ScaleType.CENTER_CROP
        updateShape()
    }

    /**
     * 更新形状
     */
    private fun updateShape() {
        if (round) {
            // The corner size is half the shorter side. A 100×100 view gets 50 px corners and
            // becomes a circle, while a 200×100 view becomes a pill.
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(RelativeCornerSize(0.5f)).build()
            return
        }
        // A positive radius overrides all four per-corner values.
        if (radius > 0) {
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build()
            return
        }
        // When round is false and every radius is zero, the current shapeAppearanceModel stays as
        // it was.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            val builder = ShapeAppearanceModel.builder()
            // Corners without a positive value keep the builder's default size.
            if (topLeftRadius > 0) builder.setTopLeftCornerSize(topLeftRadius)
            if (topRightRadius > 0) builder.setTopRightCornerSize(topRightRadius)
            if (bottomLeftRadius > 0) builder.setBottomLeftCornerSize(bottomLeftRadius)
            if (bottomRightRadius > 0) builder.setBottomRightCornerSize(bottomRightRadius)
            shapeAppearanceModel = builder.build()
        }
    }


    override fun setStrokeWidth(strokeWidth: Float) {
        super.setStrokeWidth(strokeWidth)
        // The image is inset by half the stroke so it sits inside it. A 4 px stroke adds 2 px
        // on every side. Each call replaces the inset added for the previous stroke width.
        val offset = if (getStrokeWidth() > 0) (getStrokeWidth() / 2).toInt() else 0
        // Example: going from a 4 px stroke to a 10 px one moves the offset from 2 to 5, so every
        // padding grows by 3. Going back to 0 then removes all 5.
        val delta = offset - strokeOffset
        strokeOffset = offset
        if (delta != 0) {
            setPaddingRelative(paddingStart + delta, paddingTop + delta, paddingEnd + delta, paddingBottom + delta)
        }
    }

    /**
     * Takes a colour resource id rather than a colour value and passes it to the Material
     * stroke-colour setter.
     */
    fun setStrokeColorRes(@ColorRes color: Int) {
        setStrokeColorResource(color)
    }

}
