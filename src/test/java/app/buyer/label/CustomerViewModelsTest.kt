package app.buyer.label

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/**
 * Customer jobs 48-51 through their view models against the server stand-in (the customer screens
 * wait for the DataBinding mapper).
 */
@RunWith(RobolectricTestRunner::class)
class CustomerViewModelsTest : SignedInTest() {

    @Test
    fun job48_addCustomerThenListShowsIt_badPhoneIsRefused() {
        val add = BuyerInfoViewModel(SavedStateHandle())
        add.mobile.value = "1390000"
        add.saveBuyerInfo()
        idle()
        assertNull(add.saveResultData.value)

        add.mobile.value = "13900000099"
        add.realName.value = "周新"
        add.saveBuyerInfo()
        assertTrue(await(add.saveResultData).isSuccess)

        val list = CustomerListViewModel(SavedStateHandle())
        list.refresh()
        val rows = await(list.customerListLiveData).data!!.list
        assertTrue(rows.any { it.mobile == "13900000099" })
    }

    @Test
    fun job49_remarkAndPurchaseBanAreSavedAndShownInTheDetail() {
        val vm = CustomerDetailViewModel(SavedStateHandle())
        vm.buyerId = "b301"
        assertTrue(call { vm.saveRemark("老客户") })
        vm.forbidSwitch.value = true
        assertTrue(call { vm.updateForbidStatus() })
        assertTrue(call { vm.submitComplaint("20", "活动奖励") })

        val reloaded = CustomerDetailViewModel(SavedStateHandle())
        reloaded.buyerId = "b301"
        reloaded.loadCustomerDetail()
        assertTrue(await(reloaded.customerDetail).isSuccess)
        assertEquals("老客户", reloaded.remark.value)
        assertTrue(reloaded.forbidden)
    }

    @Test
    fun job50_editedNameIsSaved_emptyNameSendsNothing() {
        val edit = EditFieldViewModel(SavedStateHandle())
        edit.buyerId = "b302"
        edit.fieldKey = "name"
        edit.save()
        idle()
        assertNull(edit.resultLiveData.value)

        edit.input.value = "王小二"
        edit.save()
        assertTrue(await(edit.resultLiveData).isSuccess)

        val info = CustomerDetailViewModel2(SavedStateHandle())
        info.buyerId = "b302"
        info.loadCustomerDetail()
        assertTrue(until { info.name.value == "王小二" })
    }

    @Test
    fun job51_couponsRightsCardsAndPointsOfACustomer() {
        val coupons = CouponViewModel(SavedStateHandle())
        coupons.buyerId = "b301"
        coupons.refresh()
        assertTrue(await(coupons.liveData).data!!.list.isNotEmpty())

        val cards = RightsCardViewModel(SavedStateHandle())
        cards.buyerId = "b301"
        cards.refresh()
        val card = await(cards.liveData).data!!.list.first()
        assertTrue(call { cards.addRights(listOf(card.id)) })

        val points = CustomerIntegralViewModel(SavedStateHandle())
        points.buyerId = "b301"
        points.refresh()
        assertFalse(await(points.integralLiveData).data!!.list.isEmpty())
    }
}
