package app.util

/**
 * 密码规则：8-20 位字母、数字以及符号（除空格）
 */
object PasswordRules {

    /** Anything outside the printable ASCII letters, digits and symbols. */
    fun illegal(): Regex = Regex("[^\\x21-\\x7E]")

    fun lowercase(): Regex = Regex("[a-z]")

    fun uppercase(): Regex = Regex("[A-Z]")

    /** Matches a password without any digit, so the check counts when it does not match. */
    fun digits(): Regex = Regex("^[^0-9]*$")

    /** 快递单号：字母与数字 */
    fun trackNoRegex(): Regex = Regex("^[A-Za-z0-9]+$")
}
