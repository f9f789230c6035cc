package app.shipping

import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.AreaIdEntity
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 65: shipping templates (AddShippingTemplateFragment's and ShippingTemplateListFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShippingTemplateViewModelTest : SignedInTest() {

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun templates(): List<ShippingTemplateDetailEntity> {
        val list = ShippingTemplateViewModel2(SavedStateHandle())
        return list.templateDetails.next { list.loadTemplateDetails() }.data!!
    }

    @Test
    fun addedTemplateIsListedAndDeleted() {
        val add = ShippingTemplateViewModel(SavedStateHandle())
        add.templateName.value = "江浙沪包邮"
        add.freeShipping.value = false
        add.countAreas = listOf(
            ShippingTemplateDetailEntity.DeliveryAreaEntity(AreaIdEntity(listOf("310000"), emptyList(), emptyList()), listOf("上海"), "1", "5.00", "1", "2.00")
        )
        assertTrue(add.saveResultLiveData.next { add.save() }.isSuccess)

        val added = templates().first { it.name == "江浙沪包邮" }
        val list = ShippingTemplateViewModel2(SavedStateHandle())
        assertTrue(runBlocking { list.deleteTemplate(added.id) })
        assertFalse(templates().any { it.name == "江浙沪包邮" })
    }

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
