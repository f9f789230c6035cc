/*
 * Base activity that hosts a navigation graph in a fixed container layout. onBindingCreated finds
 * the fragment in nav_host_fragment_container, registers an AnimatedFragmentNavigator on its child
 * fragment manager and then sets the graph from navGraphId.
 */
package com.solbebex.baselib.ui

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import app.common.state.AnimatedFragmentNavigator
import app.common.state.BaseViewModel
import app.databinding.ActivityBinding
import com.mibevo.mall.R

abstract class NFragmentActivity<VM : BaseViewModel> : NActivity<ActivityBinding, VM>() {

    /**
     * 存放导航图的容器布局
     */
    private val containerLayoutId: Int = R.layout.app_activity_fragment_container

    /**
     * 导航图ID。子类覆写 navGraphId 或 getNavGraphId()；后者返回类型可空，使两者在 JVM 上签名不同，可以并存。
     */
    open val navGraphId: Int
        get() = getNavGraphId() ?: 0

    open fun getNavGraphId(): Int? = null

    /**
     * Resolved on first access and then cached. Reading it before the container fragment exists,
     * or when that fragment is not a NavHostFragment, makes the cast throw.
     */
    private val navControllerLazy: Lazy<NavController> = lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    override fun getLayoutId(): Int = containerLayoutId

    override fun onBindingCreated() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)

        // The navigator is added before setGraph so that the graph's destinations are built with
        // it.
        navController.navigatorProvider += AnimatedFragmentNavigator(
            this, navHostFragment!!.childFragmentManager, R.id.nav_host_fragment_container
        )

        navController.setGraph(navGraphId)
    }

    val navController: NavController get() = navControllerLazy.value
}
