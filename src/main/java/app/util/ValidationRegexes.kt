/*
 * Holds three patterns compiled once with the object, for whole-string checks of email, 11-digit
 * mobile numbers and CJK-only text; the getters return the same instances.
 */
package app.util

/**
 * StringUtilsKt 的校验用到的正则
 */
object ValidationRegexes {
    private val email = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val phone = Regex("^1[3-9]\\d{9}$")
    private val cjk = Regex("^[\\u4E00-\\u9FFF\\u3040-\\u30FF\\uAC00-\\uD7AF]+$")

    /** 邮箱 */
    @JvmStatic
    fun emailRegex(): Regex = email

    /** 中国大陆手机号：1 开头的 11 位数字 */
    @JvmStatic
    fun phoneRegex(): Regex = phone

    /** 中日韩文字（整串） */
    @JvmStatic
    fun cjkRegex(): Regex = cjk
}
