/*
 * Holds the form for creating or editing a second-level goods group and submits it. initPage fills
 * the bound fields from an existing entity; a null entity leaves them as they are and keeps save
 * on the add path. save checks the name, uploads a local image first, then calls the add or update
 * endpoint depending on whether an entity was given, and posts the outcome to saveResult.
 * refreshGoodsCount reloads the goods count, but only for a group that already exists.
 */
package app.goods3

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.imageload.uploadResource
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.GoodsGroupEntity

/**
 * 新增/编辑二级分组：名称、图片（本地图片先上传）、所属一级分组名、关联商品数
 */
class AddGoodsGroupLevel2ViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 分组名称（与输入框双向绑定） */
    val name = StringLiveData()

    /** 分组图片：网络地址，或裁剪后的本地 uri */
    val imageUrl = StringLiveData()
    /**
     * Alias of imageUrl: both names read and write the same LiveData instance.
     */
    val image: StringLiveData get() = imageUrl

    /** 一级分组名称 */
    val title = StringLiveData()
    /**
     * Alias of title, so the parent group name is stored in title.
     */
    val parentName: StringLiveData get() = title

    /** 关联商品数 */
    val goodsCount = StringLiveData("0")

    private val _saveResult = MutableLiveData<UiModel<GoodsGroupEntity>>()
    val saveResult: LiveData<UiModel<GoodsGroupEntity>> get() = _saveResult

    /** 编辑时的二级分组，新增时为 null */
    private var entity: GoodsGroupEntity? = null

    /** 父分组 ID */
    private var entityId: String = ""

    /**
     * File name passed to uploadResource when the image is a local uri; set it with setImageName
     * before calling save.
     */
    private var imageName: String = ""

    fun getEntity(): GoodsGroupEntity? = entity

    /** 编辑时为二级分组 ID，新增时为父分组 ID */
    fun getEntityId(): String = entity?.id ?: entityId

    /**
     * Only the add path reads this: save sends it as parentId when entity is null.
     */
    fun setEntityId(id: String) {
        entityId = id
    }

    fun setImageName(name: String) {
        imageName = name
    }

    /**
     * Call this before save, since save picks add or update from the entity stored here.
     */
    fun initPage(groupEntity: GoodsGroupEntity?) {
        entity = groupEntity
        if (groupEntity != null) {
            name.value = groupEntity.name
            imageUrl.value = groupEntity.imageUrl
            // A blank count from the server is shown as 0, which matches the field's initial
            // value.
            goodsCount.value = groupEntity.goodsCount.ifEmpty { "0" }
        }
    }

    /**
     * 保存：名称不能为空；本地图片先上传再提交
     */
    fun save() {
        // Leading and trailing spaces are dropped, so a name made only of spaces counts as empty
        // and stops here.
        val groupName = name.value.trim()
        if (groupName.isEmpty()) {
            showShortToast("请输入分组名称")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            var url = imageUrl.value
            if (url.startsWith("content://") || url.startsWith("file://")) {
                url = uploadResource("1", false, Uri.parse(url), imageName)
                // An empty url back from the upload ends the save with no request, and saveResult
                // gets no new value.
                if (url.isEmpty()) {
                    hideLoading()
                    return@launch
                }
            }
            val current = entity
            // Without an entity the group is added under entityId; otherwise the entity's own id
            // and parentId are sent, so the group keeps its parent.
            val result = if (current == null) {
                loadData(
                    ApiProvider.instance.addGoodsGroup(
                        mapOf("name" to groupName, "parentId" to entityId, "imageUrl" to url)
                    )
                )
            } else {
                loadData(
                    ApiProvider.instance.updateGoodsGroup(
                        mapOf("id" to current.id, "parentId" to current.parentId, "name" to groupName, "imageUrl" to url)
                    )
                )
            }
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    /**
     * 重新统计本分组的关联商品数
     */
    fun refreshGoodsCount() {
        // A new group has no id yet, so there is nothing to count.
        val id = entity?.id ?: return
        launch {
            val result = loadData(ApiProvider.instance.getGoodsGroupStats(mapOf("id" to id)))
            // The stats come back as a list; only the entry whose id matches this group updates
            // goodsCount, and if none matches the count stays unchanged.
            result.data?.firstOrNull { it.id == id }?.let { goodsCount.postValue(it.goodsCount) }
        }
    }
}
