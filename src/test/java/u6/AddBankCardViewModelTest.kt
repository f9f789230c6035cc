package u6

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest
import wallet.BankCardViewModel

/** Job 80, bank cards: a personal card and an overseas account are added and listed. */
@RunWith(RobolectricTestRunner::class)
class AddBankCardViewModelTest : SignedInTest() {

    @Test
    fun job80_addedCardsAreListed_missingBranchIsRefused() {
        val person = AddBankCardViewModel(SavedStateHandle())
        person.ownerName.value = "王店长"
        person.cardNo.value = "6222 0200 1234 9876"
        person.bankName.value = "工商银行"
        person.onSaveClick()
        idle()
        assertNull(person.saveResult.value)
        person.branchName.value = "朝阳支行"
        person.areaText.value = "北京"
        person.onSaveClick()
        assertTrue(await(person.saveResult).isSuccess)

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
        assertTrue(cards.any { it.cardNo == "6222020012349876" })
        assertTrue(cards.any { it.bankName == "NatWest" })
    }
}
