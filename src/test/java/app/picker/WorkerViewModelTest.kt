package app.picker

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 71: staff accounts (AddWorkersFragment's and WorkersManageFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkerViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    private fun workers(): List<com.mibevo.mall.repository.entity.WorkersEntity> {
        val list = WorkerViewModel(SavedStateHandle())
        return list.workersPage.next { list.refresh() }.data!!.list
    }

    @Test
    fun addedWorkerIsDisabledAndDeleted() {
        val add = WorkerEditViewModel(SavedStateHandle())
        add.username.value = "13600136000"
        add.fullName.value = "店员小张"
        add.contactInformation.value = "13600136000"
        add.roleId = "r2"
        add.roleName.value = "客服"
        assertTrue(add.saveResult.next { add.save() }.isSuccess)

        val added = workers().first { it.fullName == "店员小张" }
        val manage = WorkerViewModel(SavedStateHandle())
        assertTrue(runBlocking { manage.disableWorker(added.id) })
        assertTrue(workers().first { it.id == added.id }.disabled)
        assertTrue(runBlocking { manage.deleteWorker(added.id) })
        assertFalse(workers().any { it.id == added.id })
    }
}
