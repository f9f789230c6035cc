package app.share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import session.UserSession
import app.util.MarketChecker
import app.util.PasswordRules
import app.util.screenWidth
import app.util.parseDoubleOrDefault
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity

object AppUtils {

/**
 * 计算留言图片的实际尺寸。
 *
 */
fun computeImageSize(
    size: LeaveMsgTemplateEntity.LeaveMsgEntity.SizeEntity,
    dp90: Float,
    isStoryStyle: Boolean
): IntArray {
    // The width is the template width clamped to the range 0.32–0.94 of the available width, and
    // the height keeps the aspect ratio. For example, screenWidth 1080 minus dp90 270 gives 810,
    // so the range is 259.2 to 761.4; a 400x300 size yields min 400, max 400 and dimen 300, giving
    // [400, 300].
    val availableWidth = screenWidth - dp90
    val min = (availableWidth * 0.32).toFloat().coerceAtLeast(size.width.toFloat())
    val max = (availableWidth * 0.94).toFloat().coerceAtMost(min)
    val dimen = size.height.toFloat() * max / size.width.toFloat()
    val width = max.toInt()
    var height = dimen.toInt()
    if (isStoryStyle) {
        // In story style the height is capped at 9/16 of the width: for width 400 the cap is 225,
        // so the 400x300 example becomes [400, 225].
        height = if (dimen > max * 0.5625f) (max * 0.5625f).toInt() else height
        return intArrayOf(width, height)
    }
    return intArrayOf(width, height)
}

/**
 * 检测应用是否安装
 *
 */
fun isAppInstalled(activity: FragmentActivity?, packageName: String): Boolean {
    // Stays null when activity is null or the package is unknown (NameNotFoundException), so both
    // cases report not installed.
    var packageInfo: PackageInfo? = null

    try {
        // 获取要检测的应用的包信息
        packageInfo = activity?.packageManager?.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    // 判断是否安装
    return packageInfo != null
}

/**
 * A valid password has 8–20 characters, no space, and no match of the illegal pattern, and must
 * earn at least two of the three counters below.
 */
fun isPasswordValid(password: String?): Boolean {
    if (password == null) return false
    if (password.length < 8 || password.length > 20) {
        return false
    }

    // 不能包含空格
    if (password.contains(" ")) {
        return false
    }

    // 不能包含下列字符
    val illegalChars: Regex = PasswordRules.illegal()
    if (illegalChars.containsMatchIn(password)) {
        return false
    }

    // 至少满足以下任意两项
    var i = 0
    if (PasswordRules.lowercase().containsMatchIn(password)) {
        i++
    }
    if (PasswordRules.uppercase().containsMatchIn(password)) {
        i++
    }
    // 此项在不匹配时计数
    if (!PasswordRules.digits().containsMatchIn(password)) {
        i++
    }

    // Worked cases: "abcdefgh" scores lowercase 1 + no digits 1 = 2, so true; "abc12345" scores
    // only the lowercase 1, so false.
    return i >= 2
}

fun launchApp(activity: FragmentActivity?, packageName: String) {
    activity?.let { activity ->
        val packageManager = activity.packageManager
        // If the activity is null or the package has no launcher entry, the function returns
        // silently without starting anything.
        val pkgIntent = packageManager?.getLaunchIntentForPackage(packageName) ?: return
        // Plain assignment replaces any flags already on the launch intent with NEW_TASK alone.
        pkgIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(pkgIntent)
    }

}


/**
 * 打开各个应用商店app的指定详情页
 *
 * @param activity    当前页面
 * @param packageName 目标应用包名
 * @return 是否成功打开目标包
 */
fun openAppMarket(activity: Activity?, packageName: String): Boolean {
    // Returns true only when a chooser is started; a null activity, an unlisted target package, no
    // resolving store or any exception gives false.
    activity ?: return false
    try {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The device-specific branches below add at most one intent, pinned to the built-in store,
        // and only when that store is among the resolved activities.
        val intentList: MutableList<Intent> = ArrayList()

        // 可用来处理指定意图的活动列表
        val resInfoList =
            activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // 某些品牌手机自带应用商店，优先处理
        if (MarketChecker.isHuaweiRom() && resInfoList.firstOrNull {
                it.activityInfo.packageName == "com.huawei.appmarket"
            } != null) {
            intentList.add(Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.huawei.appmarket")
            })
        } else if (MarketChecker.isXiaomiRom() && resInfoList.firstOrNull {
                it.activityInfo.packageName == "com.xiaomi.market"
            } != null) {
            intentList.add(Intent(Intent.ACTION_VIEW, uri).apply { setPackage("com.xiaomi.market") })
        } else if (MarketChecker.isOppoRom() && resInfoList.firstOrNull {
                it.activityInfo.packageName == "com.heytap.market"
            } != null) {
            intentList.add(Intent(Intent.ACTION_VIEW, uri).apply { setPackage("com.heytap.market") })
        } else if (MarketChecker.isVivoRom() && resInfoList.firstOrNull {
                it.activityInfo.packageName == "com.bbk.appstore"
            } != null) {
            intentList.add(Intent(Intent.ACTION_VIEW, uri).apply { setPackage("com.bbk.appstore") })
        } else if (MarketChecker.isHuaweiFallback() && resInfoList.firstOrNull {
                it.activityInfo.packageName == "com.huawei.appmarket"
            } != null) {
            intentList.add(Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.huawei.appmarket")
            })
        } else {
            // 优先加入的应用商店
            val priorityList = when (packageName) {
                // The candidate store list depends on the target package: one list for this app
                // itself, one for each of two fixed packages.
                activity.packageName -> {
                    listOf(
                        "com.android.vending",  // 谷歌应用商店
                        "com.xiaomi.market",  // 小米
                        "com.meizu.mstore",  // 魅族
                        "com.heytap.market",  // 欧珀
                        "com.huawei.appmarket",  // 华为
                        "com.bbk.appstore",  // Vivo
                        "com.qihoo.appstore",  // 360
                        "com.tencent.android.qqdownloader"
                    ) // 应用宝
                }

                "com.youtongyun.android.live" -> {
                    listOf(
                        "com.xiaomi.market",  // 小米
                        "com.meizu.mstore",  // 魅族
                        "com.heytap.market",  // 欧珀
                        "com.huawei.appmarket"
                    ) // 华为
                }

                "com.youtongyun.android.consumer" -> {
                    listOf(
                        "com.xiaomi.market",  // 小米
                        "com.meizu.mstore",  // 魅族
                        "com.heytap.market",  // 欧珀
                        "com.huawei.appmarket",  // 华为
                        "com.bbk.appstore",  // Vivo
                        "com.tencent.android.qqdownloader"
                    ) // 应用宝
                }
                else -> {
                    // Any other target package returns false before any intent is started.
                    return false
                }
            }

            // Candidates are added in the order the package manager reports its resolvers, not in
            // priorityList order, so the first resolver found becomes the chooser's main entry.
            for (resolveActivity in resInfoList) {
                val activityInfo = resolveActivity.activityInfo
                if (priorityList.contains(activityInfo.packageName)) {
                    val mIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage(activityInfo.packageName)
                    }
                    intentList.add(mIntent)
                }
            }
        }
        // removeAt(0) takes the first intent out, so EXTRA_INITIAL_INTENTS holds only the
        // remaining ones and no store appears twice.
        if (intentList.isNotEmpty()) {
            // 若有需要的应用，选择第一个作为首选
            val chooseIntent =
                Intent.createChooser(intentList.removeAt(0), "请选择您常用的应用市场")
            // 把其余可用的应用添加进首选栏，以供选择
            chooseIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray<Intent>()
            )
            activity.startActivity(chooseIntent)
            return true
        }
        return false
    } catch (e: Exception) {
        // 处理可能出现的异常
        e.printStackTrace()
        // Failures such as a missing chooser target are logged and reported as false instead of
        // being thrown.
        return false
    }
}

/**
 * 限制价格范围在0到9999999.99之间
 *
 * @param price 输入的价格字符串
 * @return 处理后的价格字符串
 */
fun clampPrice(price: String): String {
    // Values in range return the original string unformatted: "12.5" stays "12.5", "-3" becomes
    // "0.00", and "10000000" becomes "9999999.99".
    val value = price.parseDoubleOrDefault()

    return when {
        value < 0 -> "0.00"
        value > 9999999.99 -> "9999999.99"
        else -> price
    }
}

fun isStandardEnv(): Boolean {
    // True only when the session's environment type is exactly the string "0".
    return UserSession.environmentType() == "0"
}
}
