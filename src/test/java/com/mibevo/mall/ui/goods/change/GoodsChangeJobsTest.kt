/*
 * Follows the home page's goods-change block through its screens against the stub server. The test
 * reads the change counts from the server first and uses them for the expected block value and tab
 * titles. It then compares the warehouse tab's rows with getChangeGoods and flips the auto-sync
 * setting, checking the server flag. Finally it confirms a change from the goods editor and checks
 * that the change list is empty. Screens are found as fragments by type, and each step waits for
 * the view to match the server.
 */
package com.mibevo.mall.ui.goods.change

import app.common.state.BaseViewModel
import app.databinding.CheckBoxBinding
import app.network2.ApiProvider
import app.tabs.GoodsAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.distribution.tvBtnRight
import com.mibevo.mall.ui.main.MainFragment
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import ui.home.HomeFragment

/** Job 22: the home page's goods-change block, its lists and the auto-sync setting. */
@RunWith(RobolectricTestRunner::class)
class GoodsChangeJobsTest : SignedInTest() {

    @Test
    fun changeListsAndAutoSync() {
        // The home page is found by descending from the nav host through MainFragment's child
        // fragments; single fails if either is missing or repeated.
        val mainPage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val home = mainPage.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // the block counts the shop's goods with a change not yet confirmed
        val counts = runBlocking { BaseViewModel.request(ApiProvider.api().getChangeCount(mapOf("keywords" to ""))) }.data!!
        // The block shows the sum of both counts; with onSaleCount 0, asserted below, it shows the
        // warehouse count alone.
        assertTrue(until { (home.requireBinding() as app.databinding.HomeContentBinding).valueText.text.toString() == "${counts.onSaleCount + counts.inWarehouseCount}" })
        home.requireBinding().layoutMenu.performClick()
        val change = shown<GoodsChangeFragment>()

        // the tabs count and list the goods whose supplier changed them, on sale and in the warehouse: distribution copies only
        assertEquals(0, counts.onSaleCount)
        // The on-sale tab's title is its label followed by the count in full-width brackets, here
        // 0.
        assertTrue(until { (change.binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab).text == "${change.viewModel.statusLabels[0]}（0）" })
        val tab = change.binding.tabLayout.getChildAt(1) as KDSizeMorphingTextTab
        assertTrue(until { tab.text == "仓库中（${counts.inWarehouseCount}）" })
        change.binding.viewPager.currentItem = 1
        // Switching the pager to index 1 brings up the warehouse page, which has statusLabel 2.
        val store = change.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.statusLabel == 2 }
        val listed = runBlocking { BaseViewModel.request(ApiProvider.api().getChangeGoods(mapOf("statusLabel" to 2))) }.data!!.list.map { it.vendorSpuId }
        assertEquals(listOf("spu103"), listed)
        // The page must list exactly what the server returns, in the same order.
        assertTrue(until { store.getBinding() != null && (store.binding.recyclerView.adapter as GoodsAdapter).data.map { it.vendorSpuId } == listed })

        change.binding.iconEnd.performClick()
        val setting = shown<GoodsChangeSettingFragment>()
        val before = runBlocking { BaseViewModel.request(ApiProvider.api().syncStatus()) }.data!!
        // Waits for the screen's LiveData to hold the value read from the server before it is
        // flipped, so the click starts from that value.
        until { setting.viewModel.syncState.value == before }
        Thread.sleep(300) // its own load of the setting answers first
        idle()
        (setting.requireBinding() as CheckBoxBinding).checkBox.performClick()
        // secondText saves the setting and returns to the change page.
        setting.requireBinding().secondText.performClick()
        assertTrue(until { screen() is GoodsChangeFragment })
        // The server flag must be the opposite of the value read before.
        assertEquals(!before, runBlocking { BaseViewModel.request(ApiProvider.api().syncStatus()) }.data)

        // a change-page row opens the changed goods' editor, which shows the supplier's change; 已知悉变更 confirms it
        val rows = change.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.statusLabel == 2 }
        assertTrue(until { rows.getBinding() != null && (rows.binding.recyclerView.adapter as GoodsAdapter).data.isNotEmpty() })
        tapRow(rows.binding.recyclerView) { (it as GoodsEntity).vendorSpuId == "spu103" }
        val edit = shown<EditDistributionGoodsFragment>()
        // The editor's changeDesc and its right button text show the supplier's change waiting to
        // be confirmed.
        assertTrue(until { edit.createViewModel().changeDesc.value == "供应商调整了供货价" && edit.requireBinding().tvBtnRight.text == "已知悉变更" })
        tap(edit.requireBinding().tvBtnRight)
        assertTrue(until { screen() is GoodsChangeFragment })
        // After confirming, the server's warehouse change list is empty.
        assertEquals(emptyList<String>(), runBlocking { BaseViewModel.request(ApiProvider.api().getChangeGoods(mapOf("statusLabel" to 2))) }.data!!.list.map { it.vendorSpuId })
    }
}
