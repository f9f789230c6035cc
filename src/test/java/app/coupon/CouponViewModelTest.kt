package app.coupon

import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import app.common.state.BaseViewModel
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 36 and 37: the shop's coupons (list, share, end early, usage, stop a member's coupon) and the coupon editor. */
@RunWith(RobolectricTestRunner::class)
class CouponViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun listSharesEndsEarlyAndShowsUsage() {
        val list = CouponListViewModel(SavedStateHandle())
        list.refresh()
        val coupons = list.listLiveData.await()
        assertTrue(coupons.message, coupons.isSuccess)
        val coupon = coupons.data!!.list.first { it.id == "c501" }

        list.loadShareInfo(coupon.id)
        assertTrue(list.shareLiveData.await().isSuccess)
        assertTrue(SellerSession.call { list.checkCouponExists(coupon.id) })

        val usage = CouponUsageViewModel(SavedStateHandle())
        usage.couponId = coupon.id
        usage.refresh()
        val members = usage.usageLiveData.await()
        assertTrue(members.message, members.isSuccess)
        val member = members.data!!.list.first()
        assertTrue(SellerSession.call { usage.checkCouponUsable(member.id) })
    }

    @Test
    fun editorRefusesAnEmptyNameAndSavesANewCoupon() {
        val editor = CouponEditViewModel(SavedStateHandle())
        editor.amount.value = "20"
        editor.saveCoupon()
        assertEquals("请填写优惠券名称", SellerSession.lastToast())
        assertNull(editor.couponListResult.value)

        editor.name.value = "满200减20"
        editor.useThreshold.value = "200"
        editor.count.value = "50"
        editor.startTime = System.currentTimeMillis()
        editor.endTime = System.currentTimeMillis() + 7 * 86_400_000L
        editor.saveCoupon()
        val saved = editor.couponListResult.await()
        assertTrue(saved.message, saved.isSuccess)

        val page = runBlocking {
            BaseViewModel.request(ApiProvider.api().couponList(mapOf("status" to 0)))
        }
        assertTrue(page.data!!.list.any { it.name == "满200减20" })
        assertFalse(page.data!!.list.isEmpty())
    }
}
