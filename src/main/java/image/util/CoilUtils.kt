/*
 * Holds shared decoding defaults chosen by API level, with HARDWARE as the default from Android O,
 * and per-view request disposers stored in a view tag. A disposer is created once per view,
 * registered for attach-state changes and then reused.
 */
package image.util

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import coil.base.R
import options.Options
import view.ViewRequestDisposer

/**
 * Coil 默认实现的扩展类
 */
internal object CoilUtils {

    /** 支持的位图解码类型 平台能支持多少就用多少 */
    val supportedConfigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        //8位ARGB字段，支持alpha通道和透明度
        val argb =  Bitmap.Config.ARGB_8888
        //每个通道16位浮点，支持alpha通道
        val rgba_f16 = Bitmap.Config.RGBA_F16

        arrayOf(argb, rgba_f16)
    } else {
        val argb = Bitmap.Config.ARGB_8888
        arrayOf(argb)
    }

    /** 默认的位图解码类型  */
    val defaultConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    /** 默认的选项  */
    val defaultOptions = Options.Builder().build()

    /**
     * 此方法用来给View分配tag对应的view请求管理代理，
     * 已存在时复用，否则新建并注册为attach状态监听
     */
    fun View.requestManager(): ViewRequestDisposer {
        val tag = this.getTag(R.id.coil_request_manager)
        if (tag is ViewRequestDisposer) return tag

        // The check is repeated under the view's lock, so two racing callers cannot each add a
        // listener and overwrite the tag.
        synchronized(this) {
            val tag = getTag(R.id.coil_request_manager)
            if (tag is ViewRequestDisposer) return tag

            return ViewRequestDisposer(this).also {
                addOnAttachStateChangeListener(it)
                setTag(R.id.coil_request_manager, it)
            }
        }
    }
}
