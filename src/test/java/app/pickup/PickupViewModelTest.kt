package app.pickup

import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.AreaEntity
import androidx.lifecycle.LiveData
import stubserver.SignedInTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 66: self-pickup points (PickupSettingFragment's and EditPickupFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PickupViewModelTest : SignedInTest() {

    private fun filledForm() = EditPickupViewModel(SavedStateHandle()).apply {
        name.value = "城南自提点"
        mobile.value = "13900139000"
        setAreas(listOf(AreaEntity(id = "110000", name = "北京市"), AreaEntity(id = "110100", name = "北京市"), AreaEntity(id = "110101", name = "东城区")))
        address.value = "东直门南大街1号"
        monday.value = true
    }

    @Test
    fun addedPointShowsInTheSetting() {
        val edit = filledForm()
        assertTrue(edit.saveResult.next { edit.save() }.isSuccess)

        val setting = PickupSettingViewModel(SavedStateHandle())
        val points = setting.settingLive.next { setting.loadSetting() }.data!!.list
        assertTrue(points.any { it.name == "城南自提点" })
    }

    @Test
    fun aPointWithoutOpeningDaysIsRefused() {
        val edit = filledForm()
        edit.monday.value = false
        edit.save()
        idleFor(300)
        assertNull(edit.saveResult.value)
    }
}
