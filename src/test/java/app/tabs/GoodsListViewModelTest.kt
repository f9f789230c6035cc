package app.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import goods.price.GoodsManageViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 20: moving goods to a group (GoodsBatchManageFragment's view model); batch shelf and delete are tested through the screen. */
@RunWith(RobolectricTestRunner::class)
class GoodsListViewModelTest : SignedInTest() {

    @Test
    fun moveToGroup() {
        runBlocking { BaseViewModel.request(ApiProvider.api().addGoods(GoodsForUploadEntity(name = "分组测试商品"))) }
        val added = GoodsListViewModel(SavedStateHandle()).run {
            statusLabel = 2
            keywords = "分组测试商品"
            goodsLive.next { refresh() }.data!!.list.single().vendorSpuId
        }

        val groups = GoodsGroupViewModel(SavedStateHandle())
        assertTrue(groups.resultLive.next { groups.updateGroup(listOf(added), listOf("gg2")) }.isSuccess)
        val inGroup = GoodsManageViewModel(SavedStateHandle())
        inGroup.status = 2
        inGroup.groupId = "gg2"
        assertTrue(inGroup.goodsListLiveData.next { inGroup.refresh() }.data!!.list.any { it.vendorSpuId == added })
    }
}
