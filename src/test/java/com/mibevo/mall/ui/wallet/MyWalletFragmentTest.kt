package com.mibevo.mall.ui.wallet

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.mibevo.mall.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 79 through the wallet screen: the balance shows, a tap on the frozen amount opens its list. */
@RunWith(RobolectricTestRunner::class)
class MyWalletFragmentTest : SignedInTest() {

    /** Hosts graph_main the way MainActivity does, starting at the wallet destination. */
    class Host : AppCompatActivity() {
        lateinit var nav: NavHostFragment

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment_container })
            nav = NavHostFragment()
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_container, nav).setPrimaryNavigationFragment(nav).commitNow()
            val graph = nav.navController.navInflater.inflate(R.navigation.graph_main)
            graph.setStartDestination(R.id.fragment_wallet)
            nav.navController.graph = graph
        }
    }

    @Test
    fun job79_walletShowsTheBalanceAndOpensTheFrozenList() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val balance = host.findViewById<TextView>(R.id.tv_balance)
        assertTrue(until { balance.text.toString() == "¥1,280.50" })

        host.findViewById<TextView>(R.id.tv_frozen_balance).performClick()
        assertTrue(until { host.nav.navController.currentDestination?.label == "FreezeListFragment" })
        val amount = host.findViewById<TextView>(R.id.tv_amount)
        assertTrue(until { amount.text.toString() == "¥200.00" })
        val rows = host.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        assertTrue(until { (rows.adapter?.itemCount ?: 0) > 0 })
    }
}
