/*
 * Android helpers that all reach the system through BaseLib.context: screen metrics, process
 * checks, clipboard, toasts, keyboard, connectivity, install source and settings screens. The
 * toast functions share one lazily built Toast. The posting variants hand each message to the main
 * looper, and the "Now" variants then configure and show it. The safe settings opener falls back
 * from the app's details page to general settings. The receiver-style functions at the end only
 * forward to the plain ones.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.config.BaseLib
import kotlin.LazyThreadSafetyMode

//是不是长屏手机
val isLongScreen: Boolean = screenHeight.toFloat() / screenWidth > 2.0f

/***
 * 加入到剪贴板
 */
fun copyToClipboard(s: String, label: String = "") {
    val clipboard =
        ContextCompat.getSystemService(BaseLib.context, ClipboardManager::class.java)
    // If the clipboard service is unavailable, the safe call skips the copy without raising an
    // error.
    clipboard?.setPrimaryClip(ClipData.newPlainText(label, s))
}

/**
 * Finds this process's name by matching Process.myPid() against the running processes. Returns
 * null when the service or the list is missing, when no entry matches, or when any exception is
 * thrown.
 */
fun Context.getCurrentProcessName(): String? {
    try {
        val pid = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        for (appProcess in activityManager.runningAppProcesses ?: return null) {
            if (appProcess != null && appProcess.pid == pid) {
                return appProcess.processName
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

// 进程名未知时也视为主进程
fun Context.isMainProcess(): Boolean {
    // Despite its name, this holds the application's declared process name, which is compared with
    // the running process's name below.
    val packageName = getProcessName()
    if (packageName.isEmpty()) return true
    val currentProcessName = getCurrentProcessName()
    // A null or empty current name also counts as main, so a failed lookup never reports a
    // secondary process.
    return currentProcessName.isNullOrEmpty() || packageName == currentProcessName
}

fun Context.getProcessName(): String {
    var processName = ""
    try {
        // If the lookup throws, the result stays an empty string, which isMainProcess treats as
        // the main process.
        processName = applicationContext.applicationInfo.processName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return processName
}

/**
 * One Toast shared by the short and long helpers, so each new message reuses it and replaces the
 * previous text instead of stacking. It is created on first use under a lock.
 */
val toastInstance: Toast by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Toast.makeText(BaseLib.context, "", Toast.LENGTH_SHORT)
}

fun showShortToast(text: String?) {
    if (text.isNullOrEmpty()) return
    // Posting to the main looper lets callers use this from any thread. Null or empty text is
    // dropped before posting.
    Handler(BaseLib.context.mainLooper).post { showShortToastNow(text) }
}

/**
 * Runs on the caller's thread and skips the empty-text check. Duration and gravity are set on
 * every call because the Toast is shared with showLongToastNow.
 */
@SuppressLint("ShowToast")
fun showShortToastNow(text: String?) {
    val t = toastInstance.apply {
        duration = Toast.LENGTH_SHORT
        setText(text)
        setGravity(Gravity.CENTER, 0, 0)
    }
    try {
        t.show()
    } catch (e: IllegalArgumentException) {
        // An IllegalArgumentException from show is printed and swallowed, so the caller never sees
        // it.
        e.printStackTrace()
    }
}

fun showLongToast(text: String?) {
    if (text.isNullOrEmpty()) return
    // Same posting rule as showShortToast, but for the long duration.
    Handler(BaseLib.context.mainLooper).post { showLongToastNow(text) }
}

@SuppressLint("ShowToast")
fun showLongToastNow(text: String?) {
    val t = toastInstance.apply {
        // The duration must be set again here, because the short variant may have left the shared
        // Toast set to short.
        duration = Toast.LENGTH_LONG
        setText(text)
        setGravity(Gravity.CENTER, 0, 0)
    }
    try {
        t.show()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

val screenWidth: Int
    get() {
        return BaseLib.context.resources.displayMetrics.widthPixels
    }

val screenHeight: Int
    get() {
        return BaseLib.context.resources.displayMetrics.heightPixels
    }

val statusBarHeight: Int
    get() {
        var statusBarHeight = 0
        // Looks up the platform's status bar dimension by name. When it is absent the id is 0, and
        // the height stays 0.
        val resourceId: Int = BaseLib.context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight =
                BaseLib.context.resources.getDimensionPixelOffset(resourceId)
        }
        return statusBarHeight
    }

/**
 * 获取本应用的安装来源信息
 */
fun getInstallerInfo() = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
    // From Android R on, this returns a JSON-shaped string of four install-source fields, and a
    // null field prints as null. Before R it returns only the installer package name, or an empty
    // string when none is recorded. Callers therefore get different formats depending on the API
    // level.
    val list = BaseLib.context.packageManager.getInstallSourceInfo(
        BaseLib.context.packageName
    )
    "{\"InitiatingPackageName\": \"${list.initiatingPackageName}\", " +
            "\"InitiatingPackageSigningInfo\" : \"${list.initiatingPackageSigningInfo}\", " +
            "\"OriginatingPackageName\": \"${list.originatingPackageName}\", " +
            "\"InstallingPackageName\": \"${list.installingPackageName}\"}"
} else {
    BaseLib.context.packageManager.getInstallerPackageName(
        BaseLib.context.packageName
    ) ?: ""
}

//隐藏键盘
fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

//弹出键盘
fun showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first, so the input method has a focused view to attach to.
    view.requestFocus()
    imm.showSoftInput(view, 0)
}

fun isNetworkConnected(): Boolean {
    val cm =
        BaseLib.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    // No active network gives false; otherwise the result is that network's connected state.
    return ni != null && ni.isConnected
}

/**
 * 去设置权限
 */
fun Activity.openAppSettings() {
    val settingsIntent = Intent()
    settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI points the settings screen at this app's own details page, where its
    // permissions can be changed.
    settingsIntent.data = Uri.fromParts("package", BaseLib.context.packageName, null)
    startActivity(settingsIntent)
}

fun Activity.openSystemSettings() {
    try {
        // A failure to start the general settings screen is printed and ignored.
        startActivity(Intent(Settings.ACTION_SETTINGS))
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun Activity.openAppSettingsSafely() {
    try {
        openAppSettings()
    } catch (ex: Exception) {
        ex.printStackTrace()
        // If the app details screen cannot be started, this falls back to the general settings
        // screen.
        openSystemSettings()
    }
}

/** 隐藏键盘（以 View 为接收者的写法） */
@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

/** The receiver form callers use: "text".showShortToast() is showShortToast("text"). */
@JvmName("showShortToastOf")
fun String?.showShortToast() = showShortToast(this)

/** The receiver form callers use: view.showKeyboard() is showKeyboard(view). */
@JvmName("showKeyboardOf")
fun View.showKeyboard() = showKeyboard(this)

fun View.showSoftInput() = showKeyboard(this)
