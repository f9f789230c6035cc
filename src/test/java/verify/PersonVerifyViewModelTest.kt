package verify

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import viewmodel.BankCardViewModel

/** Job 84, shop verification of a person: an incomplete form is refused, a full one is shown on the result page. */
@RunWith(RobolectricTestRunner::class)
class PersonVerifyViewModelTest : SignedInTest() {

    @Test
    fun job84_personVerificationIsSubmittedAndShown() {
        val person = PersonVerifyViewModel(SavedStateHandle())
        person.realName.value = "李四"
        person.idNumber.value = "110101199202023456"
        person.submit()
        idle()
        assertNull(person.submitResult.value)

        person.updateValidDate(System.currentTimeMillis())
        person.portraitUrl.value = "files/front.png"
        person.emblemUrl.value = "files/back.png"
        person.idCardByHandUrl.value = "files/hand.png"
        person.phone.value = "13800138000"
        person.code.value = "123456"
        person.submit()
        assertTrue(await(person.submitResult).isSuccess)

        val result = BankCardViewModel(SavedStateHandle())
        assertTrue(await(result.loadState).isSuccess)
        assertEquals("李四", result.realName.value)
        assertEquals("1", result.vendorRealNameType.value)
    }
}
