/*
 * Lowers Glide's logging to the error level by overriding applyOptions in the app-wide Glide
 * module.
 */
package com.mibevo.mall.utils.image

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置glide日志等级
        builder.setLogLevel(Log.ERROR)
    }
}
