/*
 * Drives the goods management page's list tabs, and the dialogs and pages opened from their rows,
 * then checks the server after each change. manage opens module 32; page selects a pager tab and
 * finds the GoodsListFragment whose viewModel.status equals that tab's id. row and tap find a row
 * by vendorSpuId in the GoodsStockAdapter data and scroll it into view. dialog and pick find the
 * showing DialogFragment or the latest AlertDialog menu. Server state is read with direct
 * ApiProvider calls made through runBlocking.
 */
package com.mibevo.mall.ui.goods.list

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.state.BaseViewModel
import app.databinding.PriceInputBinding
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.goods.GoodsPreviewFragment
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab
import goods.price.GoodsStockAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.SignedInTest

/** Goods list jobs (13-16; 17 in app.share.ShareJobsTest) from the home page's goods module through the list pages and their dialogs. */
@RunWith(RobolectricTestRunner::class)
class GoodsListJobsTest : SignedInTest() {


    /**
     * The type of shown() is inferred from the return type.
     */
    private fun manage(): GoodsManageFragment { openModule("32"); return shown() }

    /** The list page of a tab, shown (pages inflate when they are the current one). */
    private fun page(m: GoodsManageFragment, tab: Int): GoodsListFragment {
        // The tab is made current first, because its page inflates only then.
        m.binding.pager.currentItem = tab
        // single fails if zero or several list fragments carry this tab's status.
        val p = m.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == m.viewModel.tabIds[tab] }
        // Also waits for data, so that ids() and row() called straight after do not see an empty
        // list.
        until { p.getBinding() != null && adapter(p).data.isNotEmpty() }
        return p
    }

    /**
     * The cast fails if the list uses any other adapter.
     */
    private fun adapter(p: GoodsListFragment) = p.binding.recyclerList.adapter as GoodsStockAdapter
    private fun ids(p: GoodsListFragment) = adapter(p).data.map { it.vendorSpuId }

    private fun row(p: GoodsListFragment, spu: String): View {
        val rv = p.binding.recyclerList
        // indexOf returns -1 for a goods item that is not loaded, which the assertion reports with
        // its spu.
        val pos = ids(p).indexOf(spu)
        assertTrue("$spu not listed", pos >= 0)
        // A RecyclerView only has view holders for positions it has laid out, so a row at, say,
        // position 7 below the visible ones has no holder until it is scrolled to.
        rv.scrollToPosition(pos)
        until { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps a row's button by its label. */
    private fun tap(p: GoodsListFragment, spu: String, label: String) {
        val buttons = listOf(R.id.tv_item_button_1, R.id.tv_item_button_2, R.id.tv_item_button_3, R.id.tv_item_button_4)
        // row() is fetched again on each poll, because scrolling and rebinding can swap the view
        // that sits at a position.
        until { buttons.any { row(p, spu).findViewById<TextView>(it).text == label } }
        val r = row(p, spu)
        // singleOrNull yields null when no button, or more than one, bears the label; the error
        // message then lists all four texts.
        buttons.map { r.findViewById<TextView>(it) }.singleOrNull { it.text == label }?.performClick()
            ?: throw AssertionError("$spu: no $label in ${buttons.map { r.findViewById<TextView>(it).text }}")
        idle()
    }

    private fun dialog(f: Fragment): DialogFragment {
        until { f.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        // last picks the most recently added showing dialog when several are present.
        return f.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
    }

    /**
     * requireDialog throws if the fragment has no dialog.
     */
    private fun <V : View> DialogFragment.view(id: Int): V = requireDialog().findViewById(id)

    /** Picks an entry of the latest popup menu. */
    private fun pick(item: String) {
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        val index = (0 until menu.listView.adapter.count).single { menu.listView.adapter.getItem(it) == item }
        // The index is passed as both the position and the row id of the click.
        menu.listView.performItemClick(null, index, index.toLong())
        idle()
    }

    private fun goods(spu: String) = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsInfo(mapOf("vendorSpuId" to spu))) }.data!!

    /** Job 13: tabs list their own status with counts; the search box narrows the list. */
    @Test
    fun tabsAndSearch() {
        val m = manage()
        val onSale = page(m, 0)
        assertTrue(ids(onSale).containsAll(listOf("spu101", "spu102")))
        // spu103 must not be on sale, since it only shows in the second tab.
        assertFalse(ids(onSale).contains("spu103"))
        // The empty map requests the counts with no filter.
        val counts = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsCount(mapOf())) }.data!!
        val tab = m.binding.tabLayout.getChildAt(0) as KDSizeMorphingTextTab
        // The tab reads the status name followed by the count in full-width parentheses, so an
        // onSaleCount of 2 gives a label that ends with （2）.
        until { tab.text == "${m.viewModel.statuses[0]}（${counts.onSaleCount}）" }
        assertEquals("${m.viewModel.statuses[0]}（${counts.onSaleCount}）", tab.text)

        val store = page(m, 1)
        // The search box belongs to the management page, yet it narrows the current tab, which is
        // the store tab here.
        m.binding.remarkInput.setText("咖啡")
        // Exactly spu103 must remain, not merely be included.
        assertTrue(until { ids(store) == listOf("spu103") })
    }

    /** The shown list of an opened goods page, held weakly so that only the app can keep it. */
    private fun shownList() = java.lang.ref.WeakReference(page(manage(), 0).binding.recyclerList)

    /** Job 13: the goods page left with the back key is let go; nothing on the home window keeps its list. */
    @Test
    fun leftListIsReleased() {
        val list = shownList()
        main.onBackPressedDispatcher.onBackPressed()
        // gc is requested on every poll, and the test passes only once nothing else references the
        // RecyclerView.
        assertTrue(until { System.gc(); list.get() == null })
    }

    /** Job 14: off shelf from the row's menu leaves the on-sale tab; back on shelf; pin to top. */
    @Test
    fun shelfAndPin() {
        val m = manage()
        val onSale = page(m, 0)
        // The iv_qr_code view opens the row's menu.
        row(p = onSale, spu = "spu102").findViewById<View>(R.id.iv_qr_code).performClick()
        pick(getString(R.string.offline))
        dialog(onSale).view<View>(R.id.tv_confirm).performClick()
        assertTrue(until { !ids(onSale).contains("spu102") })
        // The server reports status 10 once the goods are off the shelf, and 0 once they are back
        // on sale.
        assertEquals("10", goods("spu102").status)

        val store = page(m, 1)
        // The result is not asserted here; row() below fails if spu102 is still absent.
        until { ids(store).contains("spu102") }
        row(store, "spu102").findViewById<View>(R.id.iv_qr_code).performClick()
        pick(getString(R.string.online))
        dialog(store).view<View>(R.id.tv_confirm).performClick()
        assertTrue(until { !ids(store).contains("spu102") })
        assertEquals("0", goods("spu102").status)

        // The on-sale page is refreshed so that spu102, back on sale, can show up there again.
        page(m, 0).viewModel.refresh()
        until { ids(onSale).contains("spu102") }
        row(onSale, "spu102").findViewById<View>(R.id.iv_qr_code).performClick()
        pick(getString(R.string.top))
        dialog(onSale).view<View>(R.id.tv_confirm).performClick()
        assertTrue(until { toast() == "置顶成功" })
        // A pinned item must end up first in the list.
        assertTrue(until { ids(onSale).firstOrNull() == "spu102" })
    }

    /** Job 15: single-spec price in the dialog (empty refused), multi-spec price on its page. */
    @Test
    fun priceAndStock() {
        val m = manage()
        val onSale = page(m, 0)
        tap(onSale, "spu102", "改价格")
        val d = dialog(onSale)
        // Confirming with the price box empty is refused with a toast.
        d.view<View>(R.id.total_text).performClick()
        idle()
        assertEquals("请输入价格", toast())
        d.view<EditText>(R.id.search_text).setText("12.5")
        d.view<View>(R.id.total_text).performClick()
        // The saved price comes back with two decimals, so 12.5 reads as 12.50. On failure, the
        // error gathers the typed text, the last toast, the listed prices and the server price.
        if (!until { adapter(onSale).data.first { it.vendorSpuId == "spu102" }.price == "12.50" })
            throw AssertionError("${d.view<EditText>(R.id.search_text).text} ${toast()} ${adapter(onSale).data.map { it.vendorSpuId + ":" + it.price }} ${goods("spu102").price}")
        assertEquals("12.50", goods("spu102").price)

        // spu101 has several specs, so the same button opens a price page with one row per SKU
        // instead of a dialog.
        tap(onSale, "spu101", "改价格")
        val pricePage = shown<GoodsModifyPriceFragment>()
        until { pricePage.binding.recyclerView.adapter!!.itemCount == 2 }
        pricePage.binding.recyclerView.scrollToPosition(1)
        until { pricePage.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Only the second SKU is changed, so the check reads skus[1], whose price 88 comes back as
        // 88.00.
        pricePage.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.et_new_price).setText("88")
        pricePage.binding.textView.performClick()
        assertTrue(until { screen() is GoodsManageFragment })
        assertEquals("修改价格成功", toast())
        val skus = runBlocking { BaseViewModel.request(ApiProvider.api().getVendorSkuList(mapOf("vendorSpuId" to "spu101"))) }.data!!
        assertEquals("88.00", skus[1].price)

        // This pause advances real time, not the looper's clock.
        Thread.sleep(600)
        tap(onSale, "spu101", "改库存")
        val stockPage = shown<GoodsModifyStoreCountFragment>()
        val stockRows = stockPage.binding.recyclerView
        until { stockRows.adapter!!.itemCount == 2 && stockRows.findViewHolderForAdapterPosition(0) != null }
        // The stock row's input is reached through the row's data binding.
        DataBindingUtil.getBinding<PriceInputBinding>(stockRows.findViewHolderForAdapterPosition(0)!!.itemView)!!.inputField.setText("5")
        stockPage.binding.textView.performClick()
        assertTrue(until { screen() is GoodsManageFragment })
        assertEquals("修改库存成功", toast())
        // This call keys the goods by spuId, whereas getVendorSkuList uses vendorSpuId.
        val stock = runBlocking { BaseViewModel.request(ApiProvider.api().getSkuList(mapOf("spuId" to "spu101"))) }.data!!
        assertEquals("5", stock[0].storeCount)
    }

    /** Job 16: the preview page takes the goods off the shelf and back on. */
    @Test
    fun previewShelf() {
        val onSale = page(manage(), 0)
        tap(onSale, "spu102", "预览")
        val preview = shown<GoodsPreviewFragment>()
        // On this page, loading is true while the goods are on sale and false after they go off
        // the shelf, as the later assertions expect.
        until { preview.viewModel.loading.value == true }
        preview.binding.blockChangeShelveStatus.performClick()
        var d = dialog(preview)
        assertEquals("您确定要下架该商品吗？", d.view<TextView>(R.id.tv_content).text.toString())
        d.view<View>(R.id.tv_confirm).performClick()
        assertTrue(until { preview.viewModel.loading.value == false })
        assertEquals("10", goods("spu102").status)
        // The button offers the opposite action, so goods that are off the shelf show 上架.
        assertTrue(until { preview.binding.tvShelveStatus.text.toString() == "上架" })

        tap(preview.binding.blockChangeShelveStatus)
        d = dialog(preview)
        assertEquals("您确定要上架该商品吗？", d.view<TextView>(R.id.tv_content).text.toString())
        d.view<View>(R.id.tv_confirm).performClick()
        assertTrue(until { preview.viewModel.loading.value == true })
        assertEquals("0", goods("spu102").status)

        // goods added on sale preview as on sale: the page offers 下架
        runBlocking { BaseViewModel.request(ApiProvider.api().addGoods(GoodsForUploadEntity(name = "桂花糕", status = "0", goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(price = "8", storeCount = 3))))) }
        // single fails if more than one listed goods item matches the keyword.
        val added = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsList(mapOf("statusLabel" to 1, "keywords" to "桂花糕"))) }.data!!.list.single().vendorSpuId
        main.onBackPressedDispatcher.onBackPressed()
        shown<GoodsManageFragment>()
        // The list is refreshed so that the goods added outside the UI are loaded.
        onSale.viewModel.refresh()
        until { onSale.getBinding() != null && ids(onSale).contains(added) }
        tap(onSale, added, "预览")
        // Goods on sale offer 下架.
        assertTrue(until { (screen() as? GoodsPreviewFragment)?.getBinding()?.tvShelveStatus?.text?.toString() == "下架" })
    }

    /**
     * The string is resolved through the main activity's resources.
     */
    private fun getString(id: Int) = main.getString(id)
}
