package app.shipping

import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity
import stubserver.SignedInTest
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 65: a rule of AddShippingTemplateFragment's view model the screen test doesn't reach (a row without area). */
@RunWith(RobolectricTestRunner::class)
class ShippingTemplateViewModelTest : SignedInTest() {

    @Test
    fun aRowWithoutAreaIsRefused() {
        val add = ShippingTemplateViewModel(SavedStateHandle())
        add.templateName.value = "未选区域"
        add.freeShipping.value = false
        add.countAreas = listOf(ShippingTemplateDetailEntity.DeliveryAreaEntity(firstItem = "1"))
        add.save()
        idleFor(300)
        assertNull(add.saveResultLiveData.value)
    }
}
