/*
 * Extends the adapter library's view holder so that each overridden setter calls the parent setter
 * and then returns this subclass type. Because of that, a chain of calls can still reach
 * setImageUrl, the one method added here. setImageUrl looks up the view by id as an ImageView and
 * passes the URL and display options to the loadImage extension. Calls need no particular order,
 * and each one acts only on the view found by its id.
 */
package com.mibevo.mall.base.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.imageload.loadImage
import com.mibevo.mall.R

/**
 * 文件描述：setter 返回本类型以便链式调用，并支持加载网络图片
 */
open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view) {

    /**
     * The override returns BaseViewHolder rather than the parent type, so a call such as
     * setBackgroundColor(...).setImageUrl(...) compiles. Every override below uses the same
     * pattern.
     */
    override fun setBackgroundColor(@IdRes id: Int, @ColorInt color: Int): BaseViewHolder {
        super.setBackgroundColor(id, color)
        return this
    }

    override fun setBackgroundResource(@IdRes id: Int, @DrawableRes resId: Int): BaseViewHolder {
        super.setBackgroundResource(id, resId)
        return this
    }

    override fun setEnabled(@IdRes id: Int, enabled: Boolean): BaseViewHolder {
        super.setEnabled(id, enabled)
        return this
    }

    override fun setGone(@IdRes id: Int, gone: Boolean): BaseViewHolder {
        super.setGone(id, gone)
        return this
    }

    /**
     * A nullable bitmap is passed unchanged to the parent setter.
     */
    override fun setImageBitmap(@IdRes id: Int, bitmap: Bitmap?): BaseViewHolder {
        super.setImageBitmap(id, bitmap)
        return this
    }

    override fun setImageDrawable(@IdRes id: Int, drawable: Drawable?): BaseViewHolder {
        super.setImageDrawable(id, drawable)
        return this
    }

    override fun setImageResource(@IdRes id: Int, @DrawableRes resId: Int): BaseViewHolder {
        super.setImageResource(id, resId)
        return this
    }

    /**
     * 加载网络图片
     * @param id Int
     * @param url String?
     * @param width Float
     * @param height Float
     * @param placeholder Int 占位图，默认为默认图片资源
     * @param error Int 加载失败图片
     * @param rounded Boolean 是否需要圆角
     * @param animate Boolean 是否需要淡入动画
     * @return BaseViewHolder
     */
    fun setImageUrl(
        @IdRes id: Int,
        url: String?,
        width: Float = 0f,
        height: Float = 0f,
        @DrawableRes placeholder: Int = R.drawable.app_bg_holder,
        @DrawableRes error: Int = 0,
        rounded: Boolean = false,
        animate: Boolean = true
    ): BaseViewHolder {
        // The default values (0f width, 0f height, 0 error resource) are forwarded as they are,
        // and loadImage decides what each one means.
        val imgView = getView<ImageView>(id)
        imgView.loadImage(
            url,
            width,
            height,
            placeholder,
            error,
            rounded,
            animate
        )
        // Returning this lets the image load continue a chain, for example setImageUrl(id,
        // url).setText(otherId, text).
        return this
    }

    override fun setText(@IdRes id: Int, @StringRes resId: Int): BaseViewHolder {
        super.setText(id, resId)
        return this
    }

    /**
     * A null sequence is passed straight to the parent, which decides how the text view shows it.
     */
    override fun setText(@IdRes id: Int, sequence: CharSequence?): BaseViewHolder {
        super.setText(id, sequence)
        return this
    }

    override fun setTextColor(@IdRes id: Int, @ColorInt color: Int): BaseViewHolder {
        super.setTextColor(id, color)
        return this
    }

    override fun setTextColorRes(@IdRes id: Int, @ColorRes colorRes: Int): BaseViewHolder {
        super.setTextColorRes(id, colorRes)
        return this
    }

    override fun setVisible(@IdRes id: Int, visible: Boolean): BaseViewHolder {
        super.setVisible(id, visible)
        return this
    }

}
