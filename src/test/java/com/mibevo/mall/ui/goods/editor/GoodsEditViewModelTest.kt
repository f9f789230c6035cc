package com.mibevo.mall.ui.goods.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.tabs.GoodsListViewModel
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import app.classify.GoodsEditViewModel as GoodsGraphViewModel

/** Job 18: adding own goods through the editor's view models (the picture comes from the picker, which a test can't drive); editing is tested through the screen. */
@RunWith(RobolectricTestRunner::class)
class GoodsEditViewModelTest : SignedInTest() {

    @Test
    fun addGoods() {
        val graph = GoodsGraphViewModel(SavedStateHandle())
        val vm = GoodsEditViewModel(SavedStateHandle())
        vm.goodsName.value = "明前龙井"
        vm.classificationCode = "C0101"
        vm.price.value = "9.9"
        vm.stockCount.value = "10"

        // No picture: refused before anything is sent.
        vm.saveGoods("1", graph)
        idle()
        assertEquals("请添加至少一张商品图片", toast())

        vm.images.add(0, ImageUploadEntity(imageHttpUrl = "img/goods-new.png"))
        assertTrue(vm.submitResult.next { vm.saveGoods("1", graph) }.isSuccess)
        val added = GoodsListViewModel(SavedStateHandle()).run {
            statusLabel = 2
            keywords = "明前龙井"
            goodsLive.next { refresh() }.data!!.list
        }
        assertEquals("9.90", added.single().price)
    }
}
