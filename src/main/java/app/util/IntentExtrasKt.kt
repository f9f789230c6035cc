/*
 * Copies extras onto Intents and returns the target intent for chaining. withExtras builds them
 * from key-value pairs through bundleOf, and fillIntentArguments copies the current Activity's own
 * intent extras. A FragmentActivity alias forwards to requestPermission.
 */
package app.util

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

/**
 * 以键值对放入 Intent 的 extras，返回同一个 Intent
 */
fun Intent.withExtras(vararg extras: Pair<String, Any?>): Intent {
    if (extras.isNotEmpty()) putExtras(bundleOf(*extras))
    return this
}

/**
 * 把当前页面收到的参数（如推送带来的 extras）转交给下一个页面的 Intent
 */
fun Activity.fillIntentArguments(target: Intent): Intent {
    intent?.extras?.let { target.putExtras(it) }
    return target
}

/**
 * 在 Activity 中申请一个权限，回调是否已授予
 */
fun FragmentActivity.requestPermissionFromActivity(permission: String, onResult: (granted: Boolean) -> Unit) =
    requestPermission(permission, onResult)
