/*
 * Pairs a private state code with an optional message. Only the three factories create instances,
 * and only failed carries a message. A failed Resource answers false to both isLoading and
 * isSuccess.
 */
package q7

/** 加载状态：加载中、成功或失败（失败时带提示） */
class Resource private constructor(private val state: Int, val message: String?) {
    fun isLoading(): Boolean = state == LOADING
    fun isSuccess(): Boolean = state == SUCCESS

    companion object {
        private const val LOADING = 0
        private const val SUCCESS = 1
        private const val FAILED = 2

        fun loading() = Resource(LOADING, null)
        fun success() = Resource(SUCCESS, null)
        fun failed(message: String?) = Resource(FAILED, message)
    }
}
