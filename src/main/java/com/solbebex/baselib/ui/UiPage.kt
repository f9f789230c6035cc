package com.solbebex.baselib.ui

import android.os.Bundle
import androidx.annotation.LayoutRes

/**
 * 页面的布局和初始化步骤，按 init -> initListener -> initView 的顺序调用
 */
interface UiPage {

    /** 页面布局 */
    @get:LayoutRes
    val layoutResId: Int

    /** 初始化（数据、参数） */
    fun init(savedInstanceState: Bundle?)

    /** 初始化界面监听 */
    fun initListener() {}

    /** 初始化界面 */
    fun initView() {}
}
