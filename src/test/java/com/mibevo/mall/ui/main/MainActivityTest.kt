package com.mibevo.mall.ui.main

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainTabsBinding2
import com.mibevo.mall.R
import com.mibevo.mall.ui.help.HelpCenterFragment
import com.mibevo.mall.ui.statistics.DataStatisticsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.home.CategoryFragment
import ui.home.HomeFragment
import ui.home.MineFragment
import ui.home.ShortcutFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * Jobs 7–12: MainActivity with the seeded owner signed in to shop v1001: the tabs, the home
 * dashboard, the apps list, the mine page, the help centre and the data statistics, each answered
 * by the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : SignedInTest() {

    private val activity by lazy { main.also { settle() } }

    private fun settle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!

    private fun mainFragment() = host()
        .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    private inline fun <reified F : Fragment> page(): F =
        mainFragment().childFragmentManager.fragments.filterIsInstance<F>().single()

    private fun items(list: RecyclerView?) = list?.adapter?.itemCount ?: 0

    private fun pager() = mainFragment().binding.pager

    private fun openTab(tab: MainTabsBinding2.() -> View, index: Int) {
        mainFragment().binding.tab().performClick()
        settle { pager().currentItem == index }
    }

    private fun shownFragment() =
        host().childFragmentManager.primaryNavigationFragment!!

    /** The address the web view in [view]'s tree last loaded. */
    private fun loadedUrl(view: View?): String? = when (view) {
        is android.webkit.WebView -> shadowOf(view).lastLoadedUrl
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { loadedUrl(view.getChildAt(it)) }
        else -> null
    }

    /** The page the server stand-in serves at [url], which the base-URL setting reaches. */
    private fun served(url: String?): String {
        assertTrue(url, url!!.startsWith(app.config.AppContextHolder.releaseBaseUrl + "files/"))
        return java.net.URL(url).readText()
    }

    @Test
    fun aSignedOutStartOpensOneLogin() {
        session.UserSession.clearUserData()
        val m = start(MainActivity::class.java)
        assertEquals(com.mibevo.mall.ui.login.LoginContainerActivity::class.java.name, shadowOf(m).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(m).nextStartedActivity)
    }

    @Test
    fun tabsSwitchPagesAndBackTwiceLeaves() {
        assertEquals(R.id.mainFragment, destination())
        assertEquals(0, pager().currentItem)
        // The pages stand on a white ground, not on the transparent window.
        assertEquals(android.graphics.Color.WHITE, (activity.binding.root.background as android.graphics.drawable.ColorDrawable).color)
        openTab({ tabMine }, 1)
        openTab({ bottomBar }, 2)
        page<CategoryFragment>()
        openTab({ tabCart }, 3)
        page<MineFragment>()
        openTab({ tabCategory }, 0)

        activity.onBackPressedDispatcher.onBackPressed()
        settle { ShadowToast.getTextOfLatestToast() != null } // showShortToast posts to the main looper
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShowsTheShopsModulesGuidesAndAnnouncement() {
        val home = page<HomeFragment>()
        settle { items(home.bindingOrNull?.recyclerGoods) > 0 }
        // index_page_app of the seed: three modules, one guide, the announcement.
        assertEquals(3, items(home.binding.recyclerGoods))
        assertEquals(1, items(home.binding.recyclerMenu))
        settle { home.binding.textNotice.text.isNotEmpty() }
        assertEquals("欢迎使用小满商家版", home.binding.textNotice.text.toString())
        // The announcement, the module grid, the guides and the goods-change block show while they have content.
        assertTrue(home.binding.textNotice.isShown && home.binding.recyclerGoods.isShown && home.binding.recyclerMenu.isShown)
        settle { home.binding.layoutMenu.isShown }
        assertTrue(home.binding.layoutMenu.isShown)
        // 扫一扫 and the goods-change block show drawn marks, not the grey placeholder square.
        assertTrue(listOf(R.id.toPaid, R.id.iconIcon2).all { home.requireView().findViewById<android.widget.ImageView>(it).drawable is android.graphics.drawable.VectorDrawable })
        // Today's amount (with its currency sign) and order count, as the server counts them.
        val counts = runBlocking { app.common.state.BaseViewModel.request(app.network2.ApiProvider.api().orderCounts()) }.data!!
        settle { (home.binding as app.databinding.HomeContentBinding).statusText.text.toString() == counts.count }
        assertEquals(counts.count, (home.binding as app.databinding.HomeContentBinding).statusText.text.toString())
        assertEquals(counts.amountStr, home.binding.textBalance.text.toString())
        assertTrue(counts.amountStr.startsWith("¥"))
        // The head shows the shop's served logo (a picture over the default shape).
        settle { picture(home.binding.imageHead) }
        assertTrue(picture(home.binding.imageHead))
        // Each module tile shows its served picture.
        val icons = { (0 until home.binding.recyclerGoods.childCount).map { home.binding.recyclerGoods.getChildAt(it).findViewById<android.widget.ImageView>(R.id.moduleIconImage) } }
        settle { icons().size == 3 && icons().all(::picture) }
        assertTrue(icons().size == 3 && icons().all(::picture))

        // A guide opens its page under the guide's title.
        settle { home.binding.recyclerMenu.childCount > 0 }
        home.binding.recyclerMenu.getChildAt(0).performClick()
        settle { shownFragment() is com.mibevo.mall.ui.common.WebFragment }
        assertEquals("新手指南", (shownFragment() as com.mibevo.mall.ui.common.WebFragment).binding.toolbar.title.toString())
        settle { loadedUrl(shownFragment().view) != null }
        assertTrue(served(loadedUrl(shownFragment().view)).contains("三步开好店"))

        // The announcement opens its page.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { destination() == R.id.mainFragment }
        home.binding.textNotice.performClick()
        settle { shownFragment() is com.mibevo.mall.ui.common.WebReqFragment && loadedUrl(shownFragment().view) != null }
        assertTrue(served(loadedUrl(shownFragment().view)).contains("欢迎使用小满商家版"))
    }

    @Test
    fun appsListOpensTheTappedModule() {
        openTab({ tabMine }, 1)
        val apps = page<ShortcutFragment>()
        settle { items(apps.bindingOrNull?.recyclerView) > 0 }
        assertEquals(2, items(apps.binding.recyclerView))
        settle { apps.binding.recyclerView.childCount > 0 }
        val firstSection = apps.binding.recyclerView.getChildAt(0).findViewById<RecyclerView>(R.id.rvList)
        settle { firstSection.childCount > 0 }
        // Each section's tile shows its served picture, not the grey placeholder mark.
        val icons = (0..1).map { apps.binding.recyclerView.getChildAt(it).findViewById<RecyclerView>(R.id.rvList).getChildAt(0).findViewById<android.widget.ImageView>(R.id.avatarImage) }
        settle { icons.all(::picture) }
        assertTrue(icons.all(::picture))
        firstSection.getChildAt(0).performClick()
        // The first seeded section holds module 38, shop management.
        settle { destination() == R.id.vendorManageFragment }
        assertEquals(R.id.vendorManageFragment, destination())
        // The hub has a title and a back control.
        val toolbar = shownFragment().requireView().findViewById<View>(R.id.toolbar_tv_title).parent as com.mibevo.mall.widget.NToolbar
        assertEquals("店铺管理", toolbar.title.toString())
        assertTrue(toolbar.backBtn.isShown)
    }

    @Test
    fun minePageOpensTheProfile() {
        openTab({ tabCart }, 3)
        val mine = page<MineFragment>()
        settle { mine.bindingOrNull != null }
        assertTrue(mainFragment().binding.tabCart.height > 0)
        // The nickname from the user info shows on the page.
        settle { mine.binding.nameText.text.isNotEmpty() }
        assertEquals(session.UserSession.currentNickname(), mine.binding.nameText.text.toString())
        mine.binding.blockUserInfo.performClick()
        settle { destination() == R.id.userAccountFragment }
        assertEquals(R.id.userAccountFragment, destination())
    }

    @Test
    fun helpCentreListsTheArticleGroups() {
        val home = page<HomeFragment>()
        settle { home.bindingOrNull != null }
        home.binding.textTitle.performClick()
        settle { destination() == R.id.helpCenterFragment }
        val help = shownFragment() as HelpCenterFragment
        settle { items(help.bindingOrNull?.recyclerView) > 0 }
        // class_article_list of the seed: one group; tapping it opens its articles, and an article its page.
        assertEquals(1, items(help.binding.recyclerView))
        settle { help.binding.recyclerView.childCount > 0 }
        help.binding.recyclerView.getChildAt(0).performClick()
        val articles = help.binding.recyclerView.getChildAt(0).findViewById<RecyclerView>(R.id.recycler_view)
        settle { articles.isShown && articles.childCount > 0 }
        articles.getChildAt(0).performClick()
        settle { shownFragment() is com.mibevo.mall.ui.common.WebFragment }
        assertEquals("如何发布商品", (shownFragment() as com.mibevo.mall.ui.common.WebFragment).binding.toolbar.title.toString())
        settle { loadedUrl(shownFragment().view) != null }
        assertTrue(served(loadedUrl(shownFragment().view)).contains("发布商品"))
    }

    @Test
    fun todaysAmountOpensTheStatisticsTabs() {
        val home = page<HomeFragment>()
        settle { home.bindingOrNull != null }
        // The owner may scan and open the statistics: the scan icon shows, the amount and count blocks take taps.
        assertTrue(home.binding.imageSettings.isShown)
        assertTrue(home.binding.layoutWallet.isEnabled && home.binding.layoutOrders.isEnabled)
        home.binding.layoutWallet.performClick()
        settle { destination() == R.id.dataStatisticsFragment }
        val stats = shownFragment() as DataStatisticsFragment
        settle { stats.bindingOrNull?.viewPager?.adapter != null }
        // get_tab_pages of the seed: one page, the server's.
        assertEquals(1, stats.binding.viewPager.adapter!!.count)
        settle { loadedUrl(stats.view) != null }
        assertTrue(served(loadedUrl(stats.view)).contains("经营概况"))
    }
}
