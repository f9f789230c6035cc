package app.seckill

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 40: a seckill without goods is refused; one with goods, name and times is saved and listed. */
@RunWith(RobolectricTestRunner::class)
class SecKillViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun seckillWithoutGoodsIsRefusedAndCompleteOneIsListed() {
        val editor = SecKillEditViewModel(SavedStateHandle())
        editor.activityName2.value = "午间秒杀"
        editor.save()
        assertEquals("请选择秒杀商品", SellerSession.lastToast())
        assertNull(editor.saveResult.value)

        editor.spuName2.value = "每日坚果 礼盒装"
        editor.seckillEntity.spuId = "spu101"
        editor.seckillEntity.spuName = "每日坚果 礼盒装"
        editor.startTime2 = System.currentTimeMillis()
        editor.endTime2 = System.currentTimeMillis() + 86_400_000L
        editor.save()
        val saved = editor.saveResult.await()
        assertTrue(saved.message, saved.isSuccess)

        val list = SecKillViewModel(SavedStateHandle())
        list.refresh()
        val page = list.secKillListResult.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "午间秒杀" })
    }
}
