package app.config

import com.solbebex.baselib.Environment

/**
 * 当前运行环境（取值见 com.solbebex.baselib.Environment）
 */
object AppEnvironment {

    /**
     * Set once by the Application before anything reads it; RELEASE until then.
     */
    @get:JvmName("environmentValue")
    var environment: Environment = Environment.RELEASE

    fun current(): Environment = environment

    fun environment(): Environment = environment

    fun getEnvironment(): Environment = environment
}
