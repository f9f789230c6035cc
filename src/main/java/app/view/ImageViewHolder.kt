/*
 * Subclasses supply a loading view and an optional error view; the constructor's context is not
 * stored by this class.
 */
package app.view

import android.content.Context
import android.view.View

/**
 * 看图时叠在图片上的视图：createLayout 为加载中/重试的视图，createErrorView 为失败时的视图（可为空）
 */
abstract class ImageViewHolder(context: Context) {

    abstract fun createLayout(): View

    abstract fun createErrorView(): View?
}
