/*
 * Checks the batch-management screen of the goods page against the stub server. The test creates a
 * goods through the API, opens the batch screen from the goods page's menu dialog, searches for
 * that goods, and ticks its row before each batch action. page switches the pager and finds the
 * tab's GoodsBatchFragment, tick clicks a row by vendorSpuId, and confirm accepts the confirmation
 * dialog. After each action the test checks the page's rows and then the server, through find,
 * which queries both status labels.
 */
package com.mibevo.mall.ui.goods.batch

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.tabs.GoodsAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import com.mibevo.mall.ui.goods.group.GoodsGroupSelectFragment
import com.mibevo.mall.ui.goods.list.GoodsManageFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.SignedInTest

/** Job 20: batch management (shelf, group, delete), reached from the goods page's "more" menu. */
@RunWith(RobolectricTestRunner::class)
class GoodsBatchJobsTest : SignedInTest() {


    /**
     * Tab and statusLabel are off by one: tab 0 is statusLabel 1 and tab 1 is statusLabel 2, the
     * two labels find queries. single fails if no page, or more than one, exists for the tab.
     */
    private fun page(b: GoodsBatchManageFragment, tab: Int): GoodsBatchFragment {
        b.binding.viewPager.currentItem = tab
        val p = b.childFragmentManager.fragments.filterIsInstance<GoodsBatchFragment>().single { it.viewModel.statusLabel == tab + 1 }
        until { p.getBinding() != null && p.viewModel.goodsLive.value != null }
        return p
    }

    private fun adapter(p: GoodsBatchFragment) = p.binding.recyclerView.adapter as GoodsAdapter
    private fun ids(p: GoodsBatchFragment) = adapter(p).data.map { it.vendorSpuId }

    /**
     * indexOf gives -1 for a goods not on the page; the row is clicked once bound, and idle then
     * runs the work the click posted.
     */
    private fun tick(p: GoodsBatchFragment, spu: String) {
        val rv = p.binding.recyclerView
        val pos = ids(p).indexOf(spu)
        until { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    private fun confirm(f: Fragment) {
        until { f.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        // Only a dialog that is showing counts, and the last such one is the newest; its
        // tv_confirm lives in the Dialog's window, so it is found through requireDialog.
        val d = f.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        d.requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    /** The shop's goods of that name, on sale or in the warehouse. */
    private fun find(name: String) = listOf(1, 2).flatMap { label ->
        runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsList(mapOf("keywords" to name, "statusLabel" to label))) }.data!!.list
    }

    @Test
    fun batchShelfAndDelete() {
        val name = "批量测试商品"
        runBlocking { BaseViewModel.request(ApiProvider.api().addGoods(GoodsForUploadEntity(name = name))) }
        // single requires exactly one goods by that name, so any other goods with the same name
        // fails here.
        val added = find(name).single().vendorSpuId

        openModule("32")
        val manage = shown<GoodsManageFragment>()
        // the button ignores taps in the first 500 ms of the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(manage.binding.thirdIcon)
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Finds the menu item's index by its text among the AlertDialog's list entries and clicks
        // it; single fails if the item is absent or repeated.
        menu.listView.performItemClick(null, (0 until menu.listView.adapter.count).single { menu.listView.adapter.getItem(it) == "批量管理" }, 0)
        val batch = shown<GoodsBatchManageFragment>()

        val store = page(batch, 1)
        batch.binding.searchInput.setText(name)
        // The search must narrow the warehouse page to only the new goods.
        assertTrue(until { ids(store) == listOf(added) })
        // nothing ticked: refused
        batch.binding.labelThree.performClick()
        idle()
        // With no row ticked the action is refused, and the toast is read right after idle.
        assertEquals("请勾选商品", toast())

        // moved to a group: the group page opens, ticking 零食 ticks its level-two group too
        tick(store, added)
        tap(batch.binding.labelFour)
        val groups = shown<GoodsGroupSelectFragment>()
        // A parent group's expand mark is a chevron.
        assertTrue(awaitRow<GoodsGroupEntity>(groups.binding.recyclerView) { it.id == "gg1" }.findViewById<android.widget.ImageView>(R.id.expandImg).drawable is android.graphics.drawable.VectorDrawable)
        // Only gg1 is tapped; emptyText then saves the choice.
        tapRow(groups.binding.recyclerView) { (it as GoodsGroupEntity).id == "gg1" }
        tap(groups.binding.emptyText)
        seeToast("分组成功")
        // The stored ids list the tapped parent first and its level-two group gg3 after it.
        assertEquals(listOf("gg1", "gg3"), runBlocking { BaseViewModel.request(ApiProvider.api().goodsDetail(mapOf("vendorSpuId" to added))) }.data!!.goodsGroupIds)

        // The warehouse page is fetched again after the group page closes, and the goods is ticked
        // again only if its row is no longer checked, so the action below acts on it.
        val storeAgain = page(shown<GoodsBatchManageFragment>(), 1)
        if (!adapter(storeAgain).data.any { it.vendorSpuId == added && it.check }) tick(storeAgain, added)
        tap(batch.binding.labelThree)
        confirm(batch)
        assertTrue(until { ids(storeAgain).isEmpty() })
        // The goods has left the warehouse page yet is still found by name, with status "0".
        assertEquals("0", find(name).single().status)

        // searching again reloads the pages
        val onSale = page(batch, 0)
        // Clearing the search first makes the on-sale page load its full list.
        batch.binding.clearButton.performClick()
        // The cleared box lists every goods on sale; its answer lands before the next search.
        assertTrue(until { ids(onSale).size > 1 })
        batch.binding.searchInput.setText(name)
        assertTrue(until { ids(onSale) == listOf(added) })
        tick(onSale, added)
        // labelTwo, once confirmed, empties the page, and find then returns nothing: the goods is
        // gone from the server.
        batch.binding.labelTwo.performClick()
        confirm(batch)
        assertTrue(until { ids(onSale).isEmpty() })
        assertTrue(find(name).isEmpty())
    }
}
