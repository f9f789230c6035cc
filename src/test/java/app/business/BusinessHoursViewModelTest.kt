package app.business

import androidx.lifecycle.SavedStateHandle
import stubserver.SignedInTest
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 62: the hours rule the screen test does not reach (BusinessStatusFragment's view model). */
@RunWith(RobolectricTestRunner::class)
class BusinessHoursViewModelTest : SignedInTest() {

    @Test
    fun anEndBeforeTheStartIsRefused() {
        val vm = BusinessHoursViewModel(SavedStateHandle())
        vm.businessStatus.value = true
        vm.openAllDay.value = false
        vm.businessDay1.value = true
        vm.startHour = "18"; vm.startMinute = "00"; vm.endHour = "09"; vm.endMinute = "00"
        vm.saveBusinessStatus()
        idleFor(300)
        assertNull(vm.saveResult.value)
    }
}
