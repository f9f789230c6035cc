/*
 * Keeps the Application handed to init, which also passes it to Utils.init; every getter returns
 * that one field and throws if read before init runs.
 */
package app.bootstrap

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 持有应用级 Application 上下文。
 */
object AppContext {
    @get:JvmName("contextValue")
    lateinit var context: Application

    fun getContext(): Application = context

    fun init(context: Application) {
        this.context = context
        Utils.init(context)
    }

    fun getApp(): Application = context

    fun getApplication(): Application = context

    fun application(): Application = context
}
