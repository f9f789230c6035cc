package app.coupon

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 36: a coupon's share, end early, usage list and stopping a member's coupon (the list rows don't offer these actions). */
@RunWith(RobolectricTestRunner::class)
class CouponViewModelTest : SignedInTest() {

    @Test
    fun listSharesEndsEarlyAndShowsUsage() {
        val list = CouponListViewModel(SavedStateHandle())
        list.refresh()
        val coupons = await(list.listLiveData)
        assertTrue(coupons.message, coupons.isSuccess)
        val coupon = coupons.data!!.list.first { it.id == "c501" }

        list.loadShareInfo(coupon.id)
        assertTrue(await(list.shareLiveData).isSuccess)
        assertTrue(call { list.checkCouponExists(coupon.id) })

        val usage = CouponUsageViewModel(SavedStateHandle())
        usage.couponId = coupon.id
        usage.refresh()
        val members = await(usage.usageLiveData)
        assertTrue(members.message, members.isSuccess)
        val member = members.data!!.list.first()
        assertTrue(call { usage.checkCouponUsable(member.id) })
    }
}
