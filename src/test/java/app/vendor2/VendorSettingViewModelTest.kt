package app.vendor2

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 59: the shop profile (SetVendorNameFragment's and VendorSettingFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VendorSettingViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun renamedShopShowsInTheSetting() {
        val name = ShopNameViewModel(SavedStateHandle())
        name.nameInput.value = "山间茶铺"
        assertTrue(name.resultLiveData.next { name.save() }.isSuccess)

        val setting = VendorSettingViewModel(SavedStateHandle())
        assertEquals("山间茶铺", setting.vendorSetting.next { setting.loadSetting() }.name)
    }

    @Test
    fun aOneCharacterNameIsRefusedWithoutARequest() {
        val name = ShopNameViewModel(SavedStateHandle())
        name.nameInput.value = "茶"
        name.save()
        GoodsStandIn.idleFor(300)
        assertNull(name.resultLiveData.value)
    }
}
