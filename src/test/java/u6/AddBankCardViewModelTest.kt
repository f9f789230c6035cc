package u6

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import wallet.BankCardViewModel

/** Job 80, bank cards: an overseas account (the seeded shop pays out in CNY, so its screen is not reached) is added and listed. */
@RunWith(RobolectricTestRunner::class)
class AddBankCardViewModelTest : SignedInTest() {

    @Test
    fun job80_overseasAccountIsAddedAndListed() {
        val overseas = AddBankCardViewModel(SavedStateHandle())
        overseas.inputOwnerName.value = "Wang"
        overseas.inputCardNo.value = "GB29NWBK60161331926819"
        overseas.inputBankName.value = "NatWest"
        overseas.inputCurrencyType.value = "GBP"
        overseas.save()
        assertTrue(await(overseas.saveResult).isSuccess)

        val list = BankCardViewModel(SavedStateHandle())
        list.loadCards()
        val cards = await(list.cardsLiveData).data!!
        assertTrue(cards.any { it.bankName == "NatWest" })
    }
}
