/*
 * Holds the editing state for goods: keyword, shipping template, leave-message template,
 * attributes, specs, products and introduction entries. On creation, shipping templates and then
 * leave-message templates are fetched in turn, and each fetch retries until it succeeds. The
 * upload helpers switch to the IO dispatcher and write the returned URLs onto the entity they are
 * given, returning whether the upload worked.
 */
package app.classify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import app.common.state.ToggleLiveData
import kotlinx.coroutines.Dispatchers
import app.imageload.uploadResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.network2.ApiProvider
import app.share.SingleSelectEntity

class GoodsEditViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var keyword: String? = null
        set(value) {
            field = value
            // postValue lets the setter run on any thread; the flag is true only for a non-null,
            // non-empty keyword.
            hasKeyword.postValue(value.isNullOrEmpty().not())
        }
    val hasKeyword = ToggleLiveData()

    var classList: List<ClassEntity> = emptyList()
    val selectedClass = MutableLiveData<ClassEntity>()

    var templateList: List<SingleSelectEntity> = emptyList()
    /**
     * Matches the entry that loadLeaveMsgTemplates puts at index 0, so the initial selection
     * appears in the list.
     */
    val selectedTemplate = MutableLiveData(SingleSelectEntity("", "不使用"))

    val attributes: MutableMap<String, String> = mutableMapOf()

    val hasSpecs = ToggleLiveData()
    var goodsSpecs: List<GoodsForUploadEntity.GoodsSpec> = emptyList()
    var goodsProducts: List<GoodsForUploadEntity.GoodsProduct> = emptyList()

    var introduceList = MutableLiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>>(emptyList())

    init {
        launch {
            // Each loader returns only after a success, so leave-message templates are not
            // requested until shipping templates have loaded.
            loadShippingTemplates()
            loadLeaveMsgTemplates()
        }
    }

    fun loadGoodsForUpload(e: GoodsForUploadEntity) {
        goodsSpecs = e.goodsSpecs
        goodsProducts = e.goodsProducts
        // Records each product's stock before any edit, on the same product objects held by e.
        goodsProducts.forEach { it.originalStoreCount = it.storeCount }
        hasSpecs.postValue(goodsSpecs.isNotEmpty())
    }

    suspend fun resolveImage(entity: ImageUploadEntity): Boolean {
        return if (entity.isVideo) {
            resolveSecondImage(entity)
        } else {
            resolveFirstImage(entity)
        }
    }

    suspend fun resolveFirstImage(entity: ImageUploadEntity): Boolean {
        return withContext(Dispatchers.IO) {
            // With no local file, nothing is uploaded and the entity is left unchanged.
            val localUri = entity.imageLocalUri ?: return@withContext false
            val result = uploadResource("1", true, localUri, entity.imageName)
            if (result.isNullOrEmpty()) return@withContext false
            entity.imageHttpUrl = result
            return@withContext true
        }
    }

    suspend fun resolveSecondImage(entity: ImageUploadEntity): Boolean {
        return withContext(Dispatchers.IO) {
            val localUri = entity.videoLocalUri ?: return@withContext false
            val result = uploadResource("2", true, localUri, entity.imageName)
            // The cover image is uploaded even if the video upload failed; a failed cover upload
            // becomes an empty string.
            val image = entity.imageLocalUri?.let {
                uploadResource("1", false, it)
            }.orEmpty()

            // Only the video result decides the return value; on failure neither URL is written.
            return@withContext if (result.isNullOrEmpty()) {
                false
            } else {
                entity.videoHttpUrl = result
                entity.imageHttpUrl = image
                true
            }
        }
    }

    suspend fun loadLeaveMsgTemplates() {
        val result = ApiProvider.instance.hideLoading().leaveMsgTemplates().loadData()
        if (result.isSuccess) {
            templateList = buildList {
                result.data?.forEach {
                    add(SingleSelectEntity(it.id.orEmpty(), it.name))
                }
                // Added after the loop so it always comes first, e.g. server entries [a, b] give
                // [empty-id entry, a, b].
                add(0, SingleSelectEntity("", "不使用"))
            }
        } else {
            // Retry after a short pause until the request succeeds
            delay(500)
            // Each failure waits 500 ms and recurses, with no limit on attempts.
            loadLeaveMsgTemplates()
        }
    }

    suspend fun loadShippingTemplates() {
        val result = ApiProvider.instance.hideLoading().fetchTemplateList().loadData()
        if (result.isSuccess) {
            // Templates are stored as ClassEntity, with billingType kept in code.
            classList = buildList {
                result.data?.forEach {
                    add(ClassEntity(
                        id = it.id,
                        code = it.billingType,
                        name = it.name,
                        defaultFlag = it.defaultFlag,
                    ))
                }
            }
            // A template that was already chosen is kept; otherwise the default is posted, or null
            // if none is flagged.
            if (selectedClass.value?.id.isNullOrEmpty()) {
                selectedClass.postValue(classList.find { it.defaultFlag })
            }
        } else {
            // Retry after a short pause until the request succeeds
            delay(500)
            loadShippingTemplates()
        }
    }
}
