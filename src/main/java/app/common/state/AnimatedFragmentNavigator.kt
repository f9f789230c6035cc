/*
 * Stands in for the "fragment" navigator so fragment transitions get default animations when the
 * caller asks for none. A navigate call with no NavOptions gets no options for the first
 * destination and the four default animators for later ones. Options that set no animation at all
 * are rebuilt with those animators. Options that set any animation pass through unchanged.
 */
package app.common.state

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

import com.mibevo.mall.R

@Navigator.Name("fragment")
class AnimatedFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId) {
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination? {
        var options = navOptions
        if (options == null) {
            // An empty back stack means this is the first destination, so it appears without a
            // transition.
            if (state.backStack.value.isEmpty()) {
                options = null
            } else {
                options = NavOptions.Builder()
                    .setEnterAnim(R.animator.baselib_nav_enter_anim)
                    .setExitAnim(R.animator.baselib_nav_exit_anim)
                    .setPopEnterAnim(R.animator.baselib_nav_pop_enter_anim)
                    .setPopExitAnim(R.animator.baselib_nav_pop_exit_anim)
                    .build()
            }
        } else if (options.enterAnim == -1 && options.exitAnim == -1 && options.popEnterAnim == -1 && options.popExitAnim == -1) {
            // Every anim field being -1 means none was set. Only launchSingleTop and popUpTo (with
            // its inclusive flag) are carried into the rebuilt options.
            options = NavOptions.Builder().setLaunchSingleTop(options.shouldLaunchSingleTop())
                .setPopUpTo(options.popUpToId, options.isPopUpToInclusive())
                .setEnterAnim(R.animator.baselib_nav_enter_anim)
                .setExitAnim(R.animator.baselib_nav_exit_anim)
                .setPopEnterAnim(R.animator.baselib_nav_pop_enter_anim)
                .setPopExitAnim(R.animator.baselib_nav_pop_exit_anim).build()
        }
        return super.navigate(destination, args, options, navigatorExtras)
    }
}
