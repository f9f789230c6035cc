/*
 * Puts NavController navigation, LiveEventBus posting and the dial screen behind one object and
 * many top-level aliases. navigate calls the controller directly. navigateSafely, and every
 * NavController or View extension routed to it, first checks that the current destination resolves
 * the action id, so a repeated tap after the destination has changed is ignored. postEvent sends
 * any value on a keyed bus channel, and callPhone opens the dialer with a number filled in.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 页面跳转、事件总线与拨号
 */
object NavigationUtils {

    fun navigate(navController: NavController, directions: NavDirections) {
        navController.navigate(directions)
    }

    /**
     * Navigates only when the current destination has the action, so a second tap while the
     * first navigation is under way does nothing instead of throwing.
     */
    fun navigateSafely(navController: NavController, directions: NavDirections) {
        // A controller with no current destination, such as before its graph is set, navigates
        // nowhere.
        val destination = navController.currentDestination ?: return
        // getAction also looks in the destination's enclosing graphs; once the first navigation
        // has landed, the id resolves only if the new destination or its graphs define it.
        if (destination.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    fun safeNavigate(navController: NavController, directions: NavDirections) =
        navigateSafely(navController, directions)

    fun navigateSafe(navController: NavController, directions: NavDirections) =
        navigateSafely(navController, directions)

    /** Posts value on the LiveEventBus channel key. */
    fun postEvent(key: String, value: Any?) {
        LiveEventBus.get<Any?>(key).post(value)
    }

    fun post(key: String, value: Any?) = postEvent(key, value)

    /** 打开拨号页（不直接呼出） */
    fun callPhone(context: Context, phone: String?) {
        // A null or empty number returns before any intent is built, so the dialer never opens
        // with a bare tel: URI.
        if (phone.isNullOrEmpty()) return
        // NEW_TASK lets startActivity succeed when context is not an Activity, such as the
        // application context.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun dialPhone(context: Context, phone: String?) = callPhone(context, phone)

    fun isDialogShowing(dialogFragment: DialogFragment?): Boolean =
        dialogFragment?.dialog?.isShowing == true
}

fun postEvent(key: String, value: Any?) = NavigationUtils.postEvent(key, value)

/** 以键值对放入 Intent 的 extras（NavigationUtils.withExtras(intent, ...) 的写法） */
fun NavigationUtils.withExtras(intent: Intent, vararg extras: Pair<String, Any?>): Intent =
    intent.withExtras(*extras)

/** navController.navigateSafely(directions) 的写法 */
fun NavController.navigateSafely(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

fun NavController.navigate2(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

/** navController.safeNavigate / navigateSafe / navigateTo / navigateIfValid / navigateAction 的写法 */
fun NavController.safeNavigate(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

fun NavController.navigateSafe(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

fun NavController.navigateTo(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

fun NavController.navigateIfValid(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

fun NavController.navigateAction(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

fun NavController.navigateCompat(directions: NavDirections) = NavigationUtils.navigateSafely(this, directions)

/** view.navigateCompat(directions): 用 View 所在的 NavController 跳转 */
fun android.view.View.navigateCompat(directions: NavDirections) =
    androidx.navigation.Navigation.findNavController(this).navigateSafely(directions)
