package app.label

import androidx.lifecycle.SavedStateHandle
import app.buyer.label.LabelSelectViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 52, customer labels: add, assign to a buyer, usage list, rule-based label editor. */
@RunWith(RobolectricTestRunner::class)
class LabelViewModelsTest : SignedInTest() {

    @Test
    fun job52_newLabelIsAssignedAndListsItsCustomer() {
        val select = LabelSelectViewModel(SavedStateHandle())
        assertTrue(call { select.isLabelNameTaken("新客") })
        select.loadAllLabels()
        val label = await(select.labelsResultData).data!!.first { it.name == "新客" }

        select.selectedLabels = mutableListOf(label)
        select.buyerId = "b302"
        assertTrue(call { select.hasBuyerTag() })

        val usage = CustomerViewModel(SavedStateHandle())
        usage.customerId = label.id
        usage.refresh()
        assertTrue(await(usage.customerList).data!!.list.any { it.buyerId == "b302" })
    }

    @Test
    fun job52_ruleLabelNeedsAName_thenIsSavedAndListed() {
        val edit = LabelEditViewModel(SavedStateHandle())
        edit.save()
        idle()
        assertNull(edit.getSaveResult().value)

        edit.getLabelName().value = "复购客"
        edit.getMinConsumeTimes().value = "2"
        edit.getMaxConsumeTimes().value = "9"
        edit.getAllConditionsEnabled().value = true
        edit.save()
        assertTrue(await(edit.getSaveResult()).isSuccess)

        val manage = LabelViewModel(SavedStateHandle())
        manage.refresh()
        assertTrue(await(manage.labelList).data!!.list.any { it.name == "复购客" })
    }
}
