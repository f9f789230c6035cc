package com.mibevo.mall.ui.message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mibevo.mall.R
import org.robolectric.Robolectric

/** The app's main navigation graph in a plain activity, started at one screen (the rest of the graph as the app has it). */
class ScreenHost(destination: Int, args: Bundle? = null) {
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val host = NavHostFragment()
    val nav: NavController

    init {
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.graph_main)
        graph.setStartDestination(destination)
        nav.setGraph(graph, args)
        ChatStandIn.waitFor { screen() != null }
    }

    /** The screen now shown. */
    fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment
}
