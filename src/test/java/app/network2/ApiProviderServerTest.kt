/*
 * Runs the seller API through ApiProvider against a local server chosen for the test class. Before
 * each test, the release base URL is pointed at that server. The test signs in, selects a vendor,
 * reads the goods list, adds one goods item and expects the list to grow by exactly one, with the
 * new name present.
 */
package app.network2

import app.common.state.BaseViewModel
import app.config.AppContextHolder
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SellerApi through ApiProvider against the server stand-in: sign in, list, add, list again. */
@RunWith(RobolectricTestRunner::class)
class ApiProviderServerTest {
    @Before
    fun pointAtServer() {
        AppContextHolder.releaseBaseUrl = stubserver.SignedInTest.serverFor(javaClass).baseUrl()
    }

    private fun login(password: String) = runBlocking {
        BaseViewModel.request(ApiProvider.api().login(mapOf("username" to "13800138000", "password" to password, "loginType" to 1)))
    }

    @Test
    fun addedGoodsIsListed() = runBlocking {
        // Both sign-in and vendor selection must succeed before the goods calls.
        assertTrue(login("Shop@2024").isSuccess)
        assertTrue(BaseViewModel.request(ApiProvider.api().loginByVendor(mapOf("vendorId" to "v1001"))).isSuccess)
        // A single page of up to 100 items is read, so the size comparison holds only while every
        // goods item fits on that page.
        val page = mapOf<String, Any>("pageNum" to 1, "pageSize" to 100)
        val before = BaseViewModel.request(ApiProvider.api().getGoodsList(page)).data!!.list
        assertFalse(before.any { it.name == "Test tea" })

        val added = BaseViewModel.request(ApiProvider.api().addGoods(GoodsForUploadEntity(name = "Test tea")))
        // The response message is passed as the assertion text, so a failed add shows the server's
        // reason.
        assertTrue(added.message, added.isSuccess)

        val after = BaseViewModel.request(ApiProvider.api().getGoodsList(page)).data!!.list
        assertEquals(before.size + 1, after.size)
        assertTrue(after.any { it.name == "Test tea" })
    }
}
