/*
 * Helpers for masking contact details, validating text, extracting URL paths, hashing, and lenient
 * number parsing and formatting. Validation delegates to ValidationRegexes. Most helpers map null,
 * or a failure while processing, to a fallback value instead of throwing.
 */
package app.util

import java.io.IOException
import java.math.BigDecimal
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

val numberFormat = NumberFormat.getInstance()

/**
 * 隐藏邮箱部分字符
 *
 * @param email 邮箱
 * @return ab***fg@qq.com
 */
fun maskEmail(email: String?): String {
    if (email == null) {
        return ""
    }

    var email = email
    try {
        val mailCodes = email.split("@")
        val mailCode = mailCodes[0]
        val sb = StringBuilder()
        var index = 0
        for (c in mailCode) {
            // Keeps the first two and last two characters of the local part: 'abcdefg' becomes
            // 'ab***fg', and four characters or fewer stay unchanged.
            if (index > 1 && index < mailCode.length - 2) sb.append("*")
            else sb.append(c)
            index++
        }

        // An address without '@' throws here and is returned unchanged.
        email = sb.toString() + "@" + mailCodes[1]
    } catch (_: Exception) {
    }

    return email
}

/**
 * 隐藏手机号中间4位
 *
 * @param phone 手机号
 * @return 130****6666
 */
fun maskPhone(phone: String?): String {
    if (phone == null) {
        return ""
    }

    var phone = phone
    try {
        val mobileNo = phone.replace(" ", "")
        // Input shorter than seven characters throws here and is returned as given, spaces
        // included.
        val content = mobileNo.substring(3, 7)
        // The first match searched from index 3 is that same span, so '13012346666' becomes
        // '130****6666'.
        phone = mobileNo.substring(0, 3) + mobileNo.substring(3, mobileNo.length)
            .replaceFirst(content, "****")
    } catch (_: Exception) {
    }
    return phone
}



/**
 * Calendar months are zero-based, so January is reported as 1.
 */
fun Calendar.destructureDateTime(result: (year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) -> Unit) =
    result(
        get(Calendar.YEAR),
        get(Calendar.MONTH) + 1,
        get(Calendar.DAY_OF_MONTH),
        get(Calendar.HOUR_OF_DAY),
        get(Calendar.MINUTE),
        get(Calendar.SECOND)
    )


fun String?.containsCjk(): Boolean {
    if (this == null) {
        return false
    }
    for (i in this.indices) {
        if (this[i].toString().isCjkChar()) return true
    }
    return false
}

/**
 * 验证邮箱
 *
 * @return Boolean
 */
fun String?.isValidEmail(): Boolean {
    if (this == null) {
        return false
    }

    // A one-character local part is rejected even if the pattern matches.
    return ValidationRegexes.emailRegex().matches(this) && this.split("@")[0].length > 1
}


/**
 * 验证手机号码
 *
 * @return Boolean
 */
fun String?.isValidPhone(): Boolean {
    if (this == null) {
        return false
    }
    // Spaces are stripped first, so '130 1234 6666' is checked as '13012346666'.
    return this.replace(" ", "")?.run {
        ValidationRegexes.phoneRegex().matches(this)
    } ?: false
}

/**
 * 验证中日韩文字
 */
fun String?.isCjkChar(): Boolean {
    return this?.run { ValidationRegexes.cjkRegex().matches(this) } ?: false
}

fun String?.extractUrlPath(): String? {
    if (this == null) {
        return null
    }
    try {
        return if (this.startsWith("http")) {
            URL(this).path
        } else {
            this
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * String to md5
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.md5Hex(): String {
    val md5 = MessageDigest.getInstance("MD5")
    val digest = md5.digest(toByteArray())
    // Two lowercase hex digits per byte keep leading zeros, giving 32 characters.
    return digest.joinToString("") { HexByteFormatter.formatHex(it) }
}

/**
 * 格式化小数点
 */
fun String?.formatDecimal(pointSize: Int = 2): String {
    // Fallback for empty or unparsable input: pointSize 2 gives '0.00', and 0 gives '0'.
    fun reserveDecimal(): String {
        val dot = "0".repeat(pointSize)
        return if (dot.isEmpty()) {
            "0"
        } else {
            "0.$dot"
        }
    }

    if (this.isNullOrEmpty()) {
        return reserveDecimal()
    }
    try {
        with(NumberFormat.getInstance(Locale.US)) {
            // A dot-decimal format is used whatever the device locale;
            // "1234.567" gives "1234.57".
            isGroupingUsed = false
            maximumFractionDigits = pointSize
            minimumFractionDigits = pointSize
            minimumIntegerDigits = 1
            // parse reads only a leading number, so '12abc' gives '12.00'; text that does not
            // start with a number throws.
            val format: String = format(parse(this@formatDecimal))
            return format
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        return reserveDecimal()
    }
}

fun String?.parseDoubleOrDefault(default: Double = 0.0): Double {
    this ?: return default
    return try {
        this.toDouble()
    } catch (e: Exception) {
        default
    }
}

fun String?.parseIntOrDefault(default: Int = 0): Int {
    this ?: return default
    return try {
        // BigDecimal accepts decimals and exponents and truncates them: '12.9' gives 12 and '1e3'
        // gives 1000. Values outside the Int range return the default.
        BigDecimal(this).toBigInteger().intValueExact()
    } catch (e: Exception) {
        default
    }
}

fun String?.parseLongOrDefault(default: Long = 0): Long {
    this ?: return default
    return try {
        // Only plain integer text is accepted, so '12.5' returns the default.
        this.toLong()
    } catch (e: Exception) {
        default
    }
}
