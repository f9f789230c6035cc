/*
 * Base activity that hands a subclass-chosen window background resource to the parent's
 * backgroundColor, defaulting to white.
 */
package com.mibevo.mall.base

import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import app.common.state.BaseViewModel
import com.mibevo.mall.R
import com.solbebex.baselib.ui.NActivity

/**
 * App 的 Activity 基类：窗口背景和状态栏颜色由子类以 backgroundRes / statusBarColor 指定
 */
abstract class BaseActivity<D : ViewDataBinding, VM : BaseViewModel> : NActivity<D, VM>() {

    /** 窗口背景（颜色或图片资源），默认白色 */
    @DrawableRes
    open val backgroundRes: Int = R.color.white

    /**
     * This passes the resource id itself, not a resolved color value.
     */
    override val backgroundColor: Int
        get() = backgroundRes
}
