/*
 * Runs the distribution flow against the stub server. A supply-market goods is picked from module
 * "34", priced in EditDistributionGoodsFragment and put on sale. The shop's copy is then reopened
 * from the goods list in module "32" and saved twice, once on sale and once from the warehouse.
 * The price field is the first child of the editor's adapter footer, reached through
 * DetailBindingBase each time. After each save the test checks the list row's price text and the
 * server's goods list or info, so the view and stored data must agree.
 */
package com.mibevo.mall.ui.goods.distribution

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.common.state.BaseViewModel
import app.databinding.DetailBindingBase
import app.network2.ApiProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.ui.goods.list.GoodsListFragment
import com.mibevo.mall.ui.goods.list.GoodsManageFragment
import goods.price.GoodsStockAdapter
import distribution.DistributionGoodsAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 19: a supply-market goods from the home module's list, priced and put on sale. */
@RunWith(RobolectricTestRunner::class)
class DistributionGoodsJobsTest : SignedInTest() {

    @Test
    fun distributeAndPutOnSale() {
        openModule("34")
        val list = shown<DistributionGoodsListFragment>()
        val rv = list.binding.mainList
        until { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // Looks up dspu1's row after the list loads; indexOfFirst gives -1 if it is absent.
        val pos = (rv.adapter as DistributionGoodsAdapter).data.indexOfFirst { it.spuId == "dspu1" }
        until { rv.findViewHolderForAdapterPosition(pos) != null }
        // The row's iv_checked view, not the row itself, opens the editor.
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.iv_checked).performClick()

        val edit = shown<EditDistributionGoodsFragment>()
        assertTrue(until { edit.createViewModel().name.value == "高山绿茶 100g" })
        // The price input sits in the first child of the adapter's footer, whose binding is
        // fetched with DataBindingUtil.
        val footer = (edit.requireBinding().rv.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0)
        val price = DataBindingUtil.getBinding<DetailBindingBase>(footer)!!.queryInput

        // below the supply price (25.00): refused
        price.setText("20")
        // Clicking and then idling runs the check at once, so the refusal toast is read without
        // waiting.
        edit.requireBinding().tvBtnRight.performClick()
        idle()
        assertEquals("价格不能小于供货价", toast())

        price.setText("45")
        tap(edit.requireBinding().tvBtnRight)
        // distributed from the supply-market list: the list closes with the editor
        assertTrue(until { destination() == R.id.mainFragment })
        assertEquals("分销商品成功", toast())
        val onSale = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsList(mapOf("statusLabel" to 1, "keywords" to "高山绿茶"))) }.data!!.list
        // The shop's distributed goods carries type "2", and its price is stored with two
        // decimals: 45 becomes "45.00".
        assertEquals("2", onSale.single().type)
        assertEquals("45.00", onSale.single().price)

        // the shop's copy opens with its own price and the supply goods' class; saving keeps one copy
        openModule("32")
        val goods = shown<GoodsManageFragment>()
        // The on-sale page is the child whose status equals the first tab id.
        val page = goods.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == goods.viewModel.tabIds[0] }
        until { page.getBinding() != null && (page.binding.recyclerList.adapter as GoodsStockAdapter).data.isNotEmpty() }
        tapRow(page.binding.recyclerList) { (it as GoodsEntity).vendorSpuId == onSale.single().vendorSpuId }
        val copy = shown<EditDistributionGoodsFragment>()
        assertTrue(until { copy.createViewModel().classificationName.value == "零食/坚果" })
        // A delta of 0.0 demands exactly 45, the price saved.
        assertEquals(45.0, copy.createViewModel().price.value.toDouble(), 0.0)
        // its price edited to 42: the list's row shows the new price
        val copyFooter = (copy.requireBinding().rv.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0)
        DataBindingUtil.getBinding<DetailBindingBase>(copyFooter)!!.queryInput.setText("42")
        tap(copy.requireBinding().tvBtnRight)
        assertTrue(until { screen() is GoodsManageFragment })
        val back = shown<GoodsManageFragment>()
        val backPage = back.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == back.viewModel.tabIds[0] }
        until { backPage.getBinding() != null }
        // refresh reloads the page so the row can show the saved price.
        backPage.viewModel.refresh()
        // row gives null until the goods is bound, and the safe calls keep the wait false until
        // then; the price reads with a currency sign and two decimals.
        assertTrue(until { row<GoodsEntity>(backPage.binding.recyclerList) { it.vendorSpuId == onSale.single().vendorSpuId }?.findViewById<TextView>(R.id.tv_goods_price)?.text == "¥42.00" })
        // Still one goods by that name on sale, with the same id, so saving edited the copy in
        // place.
        assertEquals(listOf(onSale.single().vendorSpuId), runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsList(mapOf("statusLabel" to 1, "keywords" to "高山绿茶"))) }.data!!.list.map { it.vendorSpuId })

        // off the shelf, the copy saved from the warehouse tab at 135 keeps its row there, with the new price
        val copyId = onSale.single().vendorSpuId
        // Taking the copy off sale through the API moves it to the warehouse tab opened next.
        runBlocking { BaseViewModel.request(ApiProvider.api().offSaleGoods(listOf(copyId))) }
        back.binding.pager.currentItem = 1
        val store = back.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == back.viewModel.tabIds[1] }
        until { store.getBinding() != null }
        // The page reloads so the copy, now off the shelf, is listed here.
        store.viewModel.refresh()
        tapRow(store.binding.recyclerList) { (it as GoodsEntity).vendorSpuId == copyId }
        val stored = shown<EditDistributionGoodsFragment>()
        assertTrue(until { stored.createViewModel().price.value.toDoubleOrNull() == 42.0 })
        DataBindingUtil.getBinding<DetailBindingBase>((stored.requireBinding().rv.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0))!!.queryInput.setText("135")
        tap(stored.requireBinding().tvBtnRight)
        assertTrue(until { screen() is GoodsManageFragment })
        // The same warehouse page shows the new price, so the row stayed on this tab after saving.
        assertTrue(until { row<GoodsEntity>(store.binding.recyclerList) { it.vendorSpuId == copyId }?.findViewById<TextView>(R.id.tv_goods_price)?.text == "¥135.00" })
        // The server's info for the copy carries status "10" after the save.
        assertEquals("10", runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsInfo(mapOf("vendorSpuId" to copyId))) }.data!!.status)
    }
}
