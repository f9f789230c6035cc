/*
 * Carries a request outcome as status, message, data and code. isSuccess holds only for SUCCESS.
 * Equality and hashing compare those four values. tryConsume lets an observer that gets the same
 * instance again handle it only once.
 */
package app.common.state

import com.solbebex.baselib.ui.UiStatus

class UiModel<out T : Any?>(
    var status: UiStatus = UiStatus.FAILED,
    val message: String? = null,
    val data: T? = null,
    val code: String? = ""
) {
    private var consumed: Boolean = false
    val isSuccess: Boolean
        get() = status == UiStatus.SUCCESS

    /**
     * Returns true on the first call only. The consumed flag is left out of equals and hashCode,
     * so two equal models can differ in whether they were consumed.
     */
    fun tryConsume() = if (consumed) false else {
        consumed = true
        true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiModel<*>) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UiModel(status=$status, message=$message, data=$data, code=$code)"
    }

    /** Callers also ask isSuccess() as a function. */
    @JvmName("isSuccessCall")
    fun isSuccess(): Boolean = isSuccess

    /** Callers also read the flag as success. */
    val success: Boolean get() = isSuccess
}
