package i6

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 83, payment collection settings: the status is read and the opening request is sent. */
@RunWith(RobolectricTestRunner::class)
class PayConfigViewModelTest : SignedInTest() {

    @Test
    fun job83_payConfigStatusAndOpeningRequest() {
        val setting = PaySettingViewModel(SavedStateHandle())
        setting.requestConfig()
        assertTrue(await(setting.status).isSuccess)

        val config = PayConfigViewModel(SavedStateHandle())
        config.refresh()
        assertTrue(until { config.stepTitle.value.isNotEmpty() })
        config.requestPayConfig()
        assertTrue(await(config.payConfigResult()).isSuccess)
    }
}
