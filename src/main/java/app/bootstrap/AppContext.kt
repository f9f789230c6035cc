package app.bootstrap

import android.app.Application
import com.blankj.utilcode.util.g

/**
 * 持有应用级 Application 上下文。
 */
object AppContext {
    /**
     * Must be assigned through init before first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    fun init(context: Application) {
        this.context = context
        g.b(context)
    }
}
