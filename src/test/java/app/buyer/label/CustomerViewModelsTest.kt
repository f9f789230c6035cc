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

}
