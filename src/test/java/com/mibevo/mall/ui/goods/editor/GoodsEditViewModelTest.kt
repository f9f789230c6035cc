package com.mibevo.mall.ui.goods.editor

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.tabs.GoodsListViewModel
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.classify.GoodsEditViewModel as GoodsGraphViewModel

/** Job 18: adding and editing own goods through the editor's view models against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsEditViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    private fun find(name: String) = GoodsListViewModel(SavedStateHandle()).run {
        statusLabel = 2
        keywords = name
        goodsLive.next { refresh() }.data!!.list
    }

    @Test
    fun addThenEditGoods() {
        val graph = GoodsGraphViewModel(SavedStateHandle())
        val vm = GoodsEditViewModel(SavedStateHandle())
        vm.images.add(0, ImageUploadEntity(imageHttpUrl = "img/goods-new.png"))
        vm.classificationCode = "C0101"
        vm.price.value = "9.9"
        vm.stockCount.value = "10"

        // No name: refused before anything is sent.
        vm.saveGoods("1", graph)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast())
        assertNull(vm.submitResult.value)

        vm.goodsName.value = "明前龙井"
        assertTrue(vm.submitResult.next { vm.saveGoods("1", graph) }.isSuccess)
        val added = find("明前龙井").single()
        assertEquals("9.90", added.price)

        val edit = GoodsEditViewModel(SavedStateHandle())
        edit.goodsId = added.vendorSpuId
        assertTrue(edit.goodsDetailResult.next { edit.loadGoodsDetail() }.isSuccess)
        GoodsStandIn.waitFor { edit.goodsName.value == "明前龙井" }
        edit.price.value = "19.9"
        assertTrue(edit.submitResult.next { edit.saveGoods("1", graph) }.isSuccess)
        assertEquals("19.90", find("明前龙井").single().price)
    }
}
