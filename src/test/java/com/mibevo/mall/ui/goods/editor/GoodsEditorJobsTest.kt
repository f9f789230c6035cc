package com.mibevo.mall.ui.goods.editor

import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.ui.goods.list.GoodsListFragment
import com.mibevo.mall.ui.goods.list.GoodsManageFragment
import goods.price.GoodsStockAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 18: editing own goods, opened from its row in the goods list. */
@RunWith(RobolectricTestRunner::class)
class GoodsEditorJobsTest : SignedInTest() {


    @Test
    fun editOwnGoods() {
        openModule("32")
        val m = shown<GoodsManageFragment>()
        val onSale = m.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().single { it.viewModel.status == m.viewModel.tabIds[0] }
        until { onSale.getBinding() != null }
        val rv = onSale.binding.recyclerList
        assertTrue(until { (rv.adapter as GoodsStockAdapter).data.any { it.vendorSpuId == "spu102" } })
        val pos = (rv.adapter as GoodsStockAdapter).data.indexOfFirst { it.vendorSpuId == "spu102" }
        rv.scrollToPosition(pos)
        until { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()

        val edit = shown<EditGoodsFragment>()
        assertTrue(until { edit.viewModel.goodsName.value == "手工红糖 250g" })
        // the name box (its binding slot is stockEdit)
        edit.binding.stockEdit.setText("")
        edit.binding.tvBtnRight.performClick()
        idle()
        assertEquals("请输入商品名称", toast())

        edit.binding.stockEdit.setText("手工红糖 500g")
        edit.binding.skuEdit.setText("29")
        tap(edit.binding.tvBtnRight)
        if (!until { screen() is GoodsManageFragment }) throw AssertionError(toast())
        assertEquals("保存成功", toast())
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().getGoodsInfo(mapOf("vendorSpuId" to "spu102"))) }.data!!
        assertEquals("手工红糖 500g", saved.name)
        assertEquals("29.00", saved.price)
    }
}
