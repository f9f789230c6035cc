package com.mibevo.mall.base

import app.common.state.BaseViewModel
import com.solbebex.baselib.ui.NFragmentActivity

/**
 * App 的导航容器 Activity 基类：子类以 navGraphId 或 getNavGraphId() 指定导航图
 */
abstract class BaseFragmentActivity<VM : BaseViewModel> : NFragmentActivity<VM>()
