package app.pickup

import android.widget.EditText
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PickupPointEntity
import com.mibevo.mall.ui.vendor.pickup.EditPickupFragment
import com.mibevo.mall.ui.vendor.pickup.PickupSettingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 66: a pickup point opens on its edit page with its values, and a changed name, number and day are saved. */
@RunWith(RobolectricTestRunner::class)
class PickupViewModelTest : SignedInTest() {

    @Test
    fun existingPointIsChangedOnItsPage() {
        openModule("3")
        val list = shown<PickupSettingFragment>().binding.recyclerView
        tapRow(list) { (it as PickupPointEntity).id == "pp1" }
        val edit = shown<EditPickupFragment>()
        val form = edit.binding
        // The point's values show in the page's fields and day buttons.
        assertTrue(until { find(form.root, "门店自提点") != null && form.checkOne.isChecked })
        (find(form.root, "门店自提点") as EditText).setText("城南自提点")
        form.inputField.setText("13900139000")
        tap(form.checkSix)
        assertTrue(until { form.checkSix.isChecked })
        tap(form.submitLabel)
        seeToast("保存成功")
        shown<PickupSettingFragment>()

        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().getPickupSetting()) }.data!!.list
        assertEquals(1, saved.count { it.id == "pp1" })
        val point = saved.single { it.id == "pp1" }
        assertEquals("城南自提点", point.name)
        assertEquals("13900139000", point.mobile)
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), point.businessDate)
    }
}
