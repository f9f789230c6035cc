package app.promoter

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 44-46: promoters (add, list), the commission audit and the recruitment share. */
@RunWith(RobolectricTestRunner::class)
class PromoterViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun promoterWithoutMobileIsRefusedAndAddedOneIsListed() {
        val add = AddPromoterViewModel(SavedStateHandle())
        add.nickName.value = "推广员小林"
        add.submit()
        assertEquals("手机号必填", SellerSession.lastToast())
        assertNull(add.resultLiveData.value)

        add.mobile.value = "13600000009"
        add.submit()
        val added = add.resultLiveData.await()
        assertTrue(added.message, added.isSuccess)

        val list = PromoterListViewModel(SavedStateHandle())
        list.refresh()
        val page = list.listResult.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.mobile == "13600000009" })
    }

    @Test
    fun auditedApplicationLeavesTheAuditList() {
        val audit = PromoterAuditViewModel(SavedStateHandle())
        audit.refresh()
        val pending = audit.auditResult.await().data!!.list
        val application = pending.first()
        assertTrue(SellerSession.call { audit.checkAudit("1", "", application.id, "") })

        val again = PromoterAuditViewModel(SavedStateHandle())
        again.refresh()
        assertFalse(again.auditResult.await().data!!.list.any { it.id == application.id })
    }

    @Test
    fun recruitmentPageAndShareInfoLoad() {
        val recruit = ViewState(SavedStateHandle())
        assertTrue(recruit.recruit.await().openStatus)
        recruit.requestShareInfo()
        val share = recruit.shareInfo.await()
        assertTrue(share.message, share.isSuccess)
    }
}
