package app.common.state

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

import com.mibevo.mall.R

/**
 * The "fragment" name makes this replace the default FragmentNavigator for fragment destinations.
 */
@Navigator.Name("fragment")
class AnimatedFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId) {
    /**
     * Options that already set any animation are passed through unchanged.
     */
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination? {
        var navOptions1 = navOptions
        if (navOptions1 == null) {
            // With an empty back stack, the first destination is shown without animation.
            if (state.backStack.value.isEmpty()) {
                navOptions1 = null
            } else {
                navOptions1 = NavOptions.Builder()
                    .setEnterAnim(R.animator.baselib_nav_enter_anim)
                    .setExitAnim(R.animator.baselib_nav_exit_anim)
                    .setPopEnterAnim(R.animator.baselib_nav_pop_enter_anim)
                    .setPopExitAnim(R.animator.baselib_nav_pop_exit_anim)
                    .build()
            }
        } else if (navOptions1.enterAnim == -1 && navOptions1.exitAnim == -1 && navOptions1.popEnterAnim == -1 && navOptions1.popExitAnim == -1) {
            // -1 is the unset value for every animation. Rebuilt options add the default
            // animations and keep only launchSingleTop and the popUpTo settings.
            navOptions1 = NavOptions.Builder().setLaunchSingleTop(navOptions1.shouldLaunchSingleTop())
                .setPopUpTo(navOptions1.popUpToId, navOptions1.isPopUpToInclusive())
                .setEnterAnim(R.animator.baselib_nav_enter_anim)
                .setExitAnim(R.animator.baselib_nav_exit_anim)
                .setPopEnterAnim(R.animator.baselib_nav_pop_enter_anim)
                .setPopExitAnim(R.animator.baselib_nav_pop_exit_anim).build()
        }
        return super.navigate(destination, args, navOptions1, navigatorExtras)
    }
}
