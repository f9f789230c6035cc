package app.business

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 62: business status and hours (BusinessStatusFragment's view model) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BusinessHoursViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun weekdayHoursAreSavedAndLoadedBack() {
        val vm = BusinessHoursViewModel(SavedStateHandle())
        assertTrue(vm.businessStatusResult.next { vm.loadBusinessStatus() }.isSuccess)
        vm.openAllDay.value = false
        listOf(vm.businessDay1, vm.businessDay2, vm.businessDay3, vm.businessDay4, vm.businessDay5)
            .forEach { it.value = true }
        listOf(vm.businessDay6, vm.businessDay7).forEach { it.value = false }
        vm.startHour = "09"; vm.startMinute = "00"; vm.endHour = "18"; vm.endMinute = "30"
        assertTrue(vm.saveResult.next { vm.saveBusinessStatus() }.isSuccess)

        val again = BusinessHoursViewModel(SavedStateHandle())
        val status = again.businessStatusResult.next { again.loadBusinessStatus() }.data!!
        assertFalse(status.openAllDay)
        assertEquals(listOf("1", "2", "3", "4", "5"), status.businessDate)
        assertEquals("18", status.businessTimeEndHour)
    }

    @Test
    fun anEndBeforeTheStartIsRefused() {
        val vm = BusinessHoursViewModel(SavedStateHandle())
        vm.businessStatus.value = true
        vm.openAllDay.value = false
        vm.businessDay1.value = true
        vm.startHour = "18"; vm.startMinute = "00"; vm.endHour = "09"; vm.endMinute = "00"
        vm.saveBusinessStatus()
        GoodsStandIn.idleFor(300)
        assertNull(vm.saveResult.value)
    }
}
