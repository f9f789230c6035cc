/*
 * Identifies the phone maker by comparing Build.MANUFACTURER and Build.BRAND with fixed names,
 * ignoring case. A device matches if either field equals any of the names given, so isHuawei
 * covers both the huawei and honor checks.
 */
package app.util

import android.os.Build

/**
 * 按厂商判断手机系统，用于优先打开厂商自带的应用商店
 */
object MarketChecker {

    private fun manufacturerIs(vararg names: String): Boolean =
        names.any { Build.MANUFACTURER.equals(it, true) || Build.BRAND.equals(it, true) }

    fun isHuaweiRom(): Boolean = manufacturerIs("huawei")

    /** Honor phones, which still carry the Huawei app market. */
    fun isHuaweiFallback(): Boolean = manufacturerIs("honor")

    fun isHuawei(): Boolean = isHuaweiRom() || isHuaweiFallback()

    fun isXiaomiRom(): Boolean = manufacturerIs("xiaomi", "redmi")

    fun isOppoRom(): Boolean = manufacturerIs("oppo", "oneplus", "realme")

    fun isVivoRom(): Boolean = manufacturerIs("vivo", "iqoo")
}
