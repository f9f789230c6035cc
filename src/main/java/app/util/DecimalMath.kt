/*
 * Performs two-operand decimal arithmetic on numeric strings with BigDecimal and renders every
 * result through one shared DecimalFormat as a two-decimal string. Each of the four methods first
 * turns a null or blank operand into "0", then computes the result, and answers "0.00" after
 * printing the stack trace when parsing or the arithmetic throws.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object DecimalMath {

/**
 * Pattern "0.00" prints exactly two fraction digits without grouping and rounds half up, so 1.005
 * becomes "1.01" and 7 becomes "7.00"; the separators follow the default locale.
 */
private val format = DecimalFormat("0.00").apply {
    roundingMode = RoundingMode.HALF_UP
}

fun add2(decimal1: String?, decimal2: String?): String {
    val decimal1AfterWash: String = if (decimal1?.isNotBlank() == true) decimal1 else "0"
    val decimal2AfterWash: String = if (decimal2?.isNotBlank() == true) decimal2 else "0"
    return try {
        format.format(BigDecimal(decimal1AfterWash).add(BigDecimal(decimal2AfterWash)))
    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }
}

fun divide2(decimal1: String?, decimal2: String?): String {
    val decimal1AfterWash: String = if (decimal1?.isNotBlank() == true) decimal1 else "0"
    val decimal2AfterWash: String = if (decimal2?.isNotBlank() == true) decimal2 else "0"
    return try {
        // The quotient is already rounded to scale 2 here, e.g. "1" / "3" gives 0.33; a zero or
        // blank divisor makes divide throw ArithmeticException, which the catch turns into "0.00".
        format.format(BigDecimal(decimal1AfterWash).divide(BigDecimal(decimal2AfterWash), 2, RoundingMode.HALF_UP))
    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }
}

fun multiply2(decimal1: String?, decimal2: String?): String {
    val decimal1AfterWash: String = if (decimal1?.isNotBlank() == true) decimal1 else "0"
    val decimal2AfterWash: String = if (decimal2?.isNotBlank() == true) decimal2 else "0"
    return try {
        format.format(BigDecimal(decimal1AfterWash).multiply(BigDecimal(decimal2AfterWash)))
    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }
}

fun subtract2(decimal1: String?, decimal2: String?): String {
    val decimal1AfterWash: String = if (decimal1?.isNotBlank() == true) decimal1 else "0"
    val decimal2AfterWash: String = if (decimal2?.isNotBlank() == true) decimal2 else "0"
    return try {
        format.format(BigDecimal(decimal1AfterWash).subtract(BigDecimal(decimal2AfterWash)))
    } catch (e: Exception) {
        e.printStackTrace()
        return "0.00"
    }
}
}
