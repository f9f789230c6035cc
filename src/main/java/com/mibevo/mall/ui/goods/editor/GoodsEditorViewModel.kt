/*
 * Backs the goods spec editor: it turns uploaded spec and product entities into editable rows,
 * rebuilds the SKU grid from up to three specs, loads spec classes once, and on save writes the
 * result back into the shared GoodsEditViewModel. buildSpecs must run before buildSkus, because
 * SKUs are resolved against the spec list that buildSpecs returns. generateSkus reuses existing
 * SKU objects by matching local value ids. Otherwise it creates fresh ones. save runs a fixed
 * order: an empty-spec check, then validate, then a network check, and finally conversion. The
 * graphVM attributes map, from image URL to local thumbnail path, is written by toSpecs and read
 * back by buildSpecs.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.classify.GoodsEditViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.isNetworkConnected
import app.util.parseDoubleOrDefault
import app.util.parseIntOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import com.solbebex.baselib.ui.UiStatus

/**
 * 商品规格编辑页的视图模型
 */
class GoodsEditorViewModel(
    state: SavedStateHandle,
) : UiModelViewModel(state) {

    /**
     * Cache for loadClasses. It is filled only after a successful request, and once it holds any
     * element, later loads skip the network and report success at once.
     */
    val classes = mutableListOf<ClassEntity>()

    private val separator = " ｜ "

    var isEditing = false

    var pageIndex = 0

    // 防止重复加载分类
    private var saving = false

    /**
     * Posted by generateSkus: true when the regenerated SKU list has at least one entry, false
     * when it is empty.
     */
    val validState = ToggleLiveData()

    /**
     * Posted after each loadClasses call. Its data is replaced by a bare Any(), so observers learn
     * the status but not the classes, which they must read from classes.
     */
    private val _classListResult = MutableLiveData<UiModel<Any?>>()
    val classListResult: LiveData<UiModel<Any?>> get() = _classListResult
    /**
     * Posted only at the end of a save that passed every check, after graphVM already holds the
     * new specs and products.
     */
    private val _saveResult = MutableLiveData<UiModel<Any?>>()
    val saveResult: LiveData<UiModel<Any?>> get() = _saveResult

    /**
     * When the graphVM attributes map has no entry for a URL, the image keeps its HTTP URL with a
     * null thumbnail path.
     */
    fun buildSpecs(
        graphVM: GoodsEditViewModel,
        data: List<GoodsForUploadEntity.GoodsSpec>,
    ): List<SpecEntity> {
        // An empty input yields a list with one default SpecEntity rather than an empty list.
        if (data.isEmpty()) return listOf(SpecEntity())
        // An image entity is attached only when the spec has hasImage set and the value's URL is
        // non-empty. A value with an empty URL, or one under a spec without images, gets a null
        // imageEntity.
        return data.map { it ->
            SpecEntity(
                specId = it.specId,
                hasImage = it.hasImage,
                specName = it.specName,
                valueList = it.goodsSpecItems.map { value ->
                    SpecEntity.SpecValueEntity(
                        localId = value.localId,
                        specValueName = value.specValue,
                        imageEntity = value.imageUrl.takeIf { _ -> it.hasImage && value.imageUrl.isNotEmpty() }
                            ?.let { url ->
                                ImageUploadEntity(
                                    imageHttpUrl = url,
                                    thumbLocalPath = graphVM.attributes[url]
                                )
                            }
                    )
                }.toMutableList(),
                localId = it.localId
            )
        }
    }

    /**
     * SKU spec values are matched to specList by spec name and value text, not by id. For example,
     * a product value Color=Red links to the local ids of the spec named Color and its value Red.
     * When no match is found, specList falls back to the ids of default entities, while
     * specValueLocalIdList gets an empty string for that position.
     */
    fun buildSkus(
        skuList: List<GoodsForUploadEntity.GoodsProduct>,
        specList: List<SpecEntity>,
    ): List<EditableSkuEntity> {
        return skuList.map { sku ->
            EditableSkuEntity(
                skuId = sku.skuId,
                specList = sku.specValues.map { value ->
                    val curSpec = specList.find { spec -> spec.specName == value.specName }
                        ?: SpecEntity()
                    val curValue = curSpec.valueList.find { item -> item.specValueName == value.specValue }
                        ?: SpecEntity.SpecValueEntity()
                    EditableSkuEntity.SpecValueEntity(
                        localSpecId = curSpec.localId,
                        localValueId = curValue.localId,
                        specName = curSpec.specName,
                        specValueName = curValue.specValueName
                    )
                },
                specValueLocalIdList = sku.specValues.map { value ->
                    specList.find { spec -> spec.specName == value.specName }
                        ?.valueList?.find { item -> item.specValueName == value.specValue }?.localId
                        ?: ""
                },
                specName = ObservableField(),
                price = ObservableField(sku.price),
                storeCount = ObservableField(sku.storeCount.toString()),
                originalStoreCount = sku.originalStoreCount,
                weight = ObservableField(sku.weight),
                merchantCode = ObservableField(sku.supplierSkuCode ?: ""),
                costPrice = ObservableField(sku.supplyPrice)
            )
        }
    }

    /**
     * 根据规格列表，生成SKU列表
     * @param specList 规格列表
     * @param skuList 现有的，或者即将被删除的SKU列表
     * @return 供展示的SKU列表
     */
    fun generateSkus(
        specList: List<SpecEntity>,
        skuList: List<EditableSkuEntity>,
    ): List<EditableSkuEntity> {
        // Only spec counts of 1, 2 and 3 are handled. Any other size leaves newSkuList empty, so
        // the result is empty and validState becomes false. The output order puts the first spec
        // outermost: specs with values [S, M] and [Red, Blue] give S/Red, S/Blue, M/Red, M/Blue.
        val newSkuList = mutableListOf<EditableSkuEntity>()
        when (specList.size) {
            1 -> {
                // With one spec, a SKU matches only when its id list is exactly that single value
                // id. The outer map is used only for its side effects, and its result is
                // discarded.
                specList.first().let { spec ->
                    spec.valueList.map { specValue ->
                        val sku = skuList.find { sku ->
                            sku.specValueLocalIdList == listOf(specValue.localId)
                        }
                        // The existing SKU object is reused, so its entered price, stock, weight
                        // and codes survive regeneration. updateSpecSummary is called on it just
                        // as on new SKUs. SKUs whose values no longer exist are not carried over.
                        if (sku != null) {
                            sku.updateSpecSummary()
                            newSkuList.add(sku)
                        } else {
                            EditableSkuEntity(
                                specList = listOf(
                                    EditableSkuEntity.SpecValueEntity(
                                        localSpecId = spec.localId,
                                        localValueId = specValue.localId,
                                        specName = spec.specName,
                                        specValueName = specValue.specValueName
                                    )
                                ),
                                specValueLocalIdList = listOf(specValue.localId)
                            ).also {
                                it.updateSpecSummary()
                                newSkuList.add(it)
                            }
                        }
                    }
                }
            }

            2 -> {
                val specFirst = specList.first()
                // With exactly two specs, last() is the second spec.
                val specSecond = specList.last()

                // Both id lists are sorted before comparing, so a stored SKU with ids [b1, a1]
                // still matches the pair a1 and b1, whatever order the specs come in.
                specFirst.valueList.map { specValue1 ->
                    specSecond.valueList.map { specValue2 ->
                        val sku = skuList.find { sku ->
                            sku.specValueLocalIdList.sorted() == listOf(
                                specValue1.localId, specValue2.localId
                            ).sorted()
                        }
                        if (sku != null) {
                            sku.updateSpecSummary()
                            newSkuList.add(sku)
                        } else {
                            EditableSkuEntity(
                                specList = listOf(
                                    EditableSkuEntity.SpecValueEntity(
                                        localSpecId = specFirst.localId,
                                        localValueId = specValue1.localId,
                                        specName = specFirst.specName,
                                        specValueName = specValue1.specValueName
                                    ),
                                    EditableSkuEntity.SpecValueEntity(
                                        localSpecId = specSecond.localId,
                                        localValueId = specValue2.localId,
                                        specName = specSecond.specName,
                                        specValueName = specValue2.specValueName
                                    )
                                ),
                                specValueLocalIdList = listOf(specValue1.localId, specValue2.localId)
                            ).also {
                                it.updateSpecSummary()
                                newSkuList.add(it)
                            }
                        }
                    }
                }
            }

            3 -> {
                val specFirst = specList[0]
                val specSecond = specList[1]
                val specThird = specList[2]

                // This is the same matching as the two-spec case, nested one level deeper. Three
                // specs with 2, 3 and 2 values produce 12 SKUs.
                specFirst.valueList.map { specValue1 ->
                    specSecond.valueList.map { specValue2 ->
                        specThird.valueList.map { specValue3 ->
                            val sku = skuList.find { sku ->
                                sku.specValueLocalIdList.sorted() == listOf(
                                    specValue1.localId,
                                    specValue2.localId,
                                    specValue3.localId
                                ).sorted()
                            }
                            if (sku != null) {
                                sku.updateSpecSummary()
                                newSkuList.add(sku)
                            } else {
                                EditableSkuEntity(
                                    specList = listOf(
                                        EditableSkuEntity.SpecValueEntity(
                                            localSpecId = specFirst.localId,
                                            localValueId = specValue1.localId,
                                            specName = specFirst.specName,
                                            specValueName = specValue1.specValueName
                                        ),
                                        EditableSkuEntity.SpecValueEntity(
                                            localSpecId = specSecond.localId,
                                            localValueId = specValue2.localId,
                                            specName = specSecond.specName,
                                            specValueName = specValue2.specValueName
                                        ),
                                        EditableSkuEntity.SpecValueEntity(
                                            localSpecId = specThird.localId,
                                            localValueId = specValue3.localId,
                                            specName = specThird.specName,
                                            specValueName = specValue3.specValueName
                                        )
                                    ),
                                    specValueLocalIdList = listOf(
                                        specValue1.localId,
                                        specValue2.localId,
                                        specValue3.localId
                                    )
                                ).also {
                                    it.updateSpecSummary()
                                    newSkuList.add(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        // postValue lets this run off the main thread, but observers see the new value only on a
        // later main-thread pass.
        validState.postValue(newSkuList.any())
        return newSkuList
    }

    /**
     * 获取商品的分类，参考[ClassEntity]
     */
    fun loadClasses() {
        // Classes are already cached, so success is posted at once, with no loading dialog and no
        // request.
        if (classes.any()) {
            _classListResult.postValue(UiModel(UiStatus.SUCCESS, "", data = Any()))
            return
        }
        launch {
            // The flag is checked inside the coroutine and cleared only after the result is
            // posted, so a second call while a request is running returns without another request.
            if (saving) return@launch
            saving = true
            showLoadingDialog()
            val loadClassesResult = request(ApiProvider.instance.api().getSpecs())
            // On failure the cached list is left as it was, and the failed result is still posted
            // below.
            if (loadClassesResult.isSuccess()) {
                classes.clear()
                classes.addAll(loadClassesResult.data ?: emptyList())
            }
            hideLoading()
            _classListResult.postValue(loadClassesResult.withData(Any()))
            saving = false
        }
    }

    /**
     * When specList is empty, hasSpecs becomes false and no saveResult is posted. A validation
     * failure shows its own toast and returns. With no network, only the toast is shown.
     */
    fun save(graphVM: GoodsEditViewModel, specList: List<SpecEntity>, skuList: List<EditableSkuEntity>) {
        if (specList.isEmpty()) {
            graphVM.hasSpecs.postValue(false)
            return
        }
        if (!validate(graphVM, specList, skuList)) return
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            // toSpecs runs first and also records image URLs with their local thumbnail paths in
            // graphVM.attributes. Later calls to buildSpecs rely on those entries.
            val specs = toSpecs(graphVM, specList)
            val products = toProducts(specList, skuList)
            graphVM.goodsSpecs = specs
            graphVM.goodsProducts = products
            // hasSpecs is set true only after goodsSpecs and goodsProducts are assigned.
            graphVM.hasSpecs.postValue(true)
            hideLoading()
            _saveResult.postValue(UiModel(UiStatus.SUCCESS, "", data = Any()))
        }
    }

    /**
     * The when picks the first failing rule, shows that one toast and returns false. Only when no
     * rule fires does it return true. Putting a check earlier means its message wins.
     */
    private fun validate(
        graphVM: GoodsEditViewModel,
        specList: List<SpecEntity>,
        skuList: List<EditableSkuEntity>,
    ): Boolean {
        when {
            specList.any { it.specName.isBlank() } -> showShortToast("请输入规格名")
            // Names are trimmed before the duplicate check, so "Color" and "Color " count as the
            // same name.
            specList.map(SpecEntity::specName).map { it.trim() }.toHashSet().size < specList.size
            -> showShortToast("规格名不能重复")

            // A spec fails when it has no values at all, or when any of its values is blank.
            specList.any { spec ->
                when {
                    spec.valueList.isEmpty() -> return@any true
                    spec.valueList.any { it.specValueName.isBlank() } -> return@any true
                    else -> false
                }
            } -> showShortToast("请输入规格值")

            skuList.any { it.price.get().isNullOrBlank() } -> showShortToast("请输入价格")
            // 0.01 is the smallest accepted price: "0.005" fails and "0.01" passes.
            skuList.any { it.price.get().parseDoubleOrDefault().compareTo(0.01) < 0 }
            -> showShortToast("价格最小值为0.01")

            // Cost price is optional, so a blank value is accepted. A non-blank cost price must be
            // at least 0.01.
            skuList.any { !it.costPrice.get().isNullOrBlank()
                    && it.costPrice.get().parseDoubleOrDefault().compareTo(0.01) < 0 }
            -> showShortToast("成本价最小值为0.01")

            skuList.any { it.storeCount.get().isNullOrBlank() } -> showShortToast("请输入库存")
            // Weight is required only when the selected class code is "2". Any SKU with a weight
            // of 0 or less then fails.
            graphVM.selectedClass.value?.code == "2" && skuList.any {
                it.weight.get().parseDoubleOrDefault() <= 0
            } -> showShortToast("请输入重量")

            skuList.any { it.storeCount.get().isNullOrBlank() } -> showShortToast("请输入库存")
            // Every value of an image-enabled spec needs an image. This check runs before toSpecs
            // on the save path.
            specList.any { spec -> spec.hasImage && spec.valueList.any { it.imageEntity == null } }
            -> showShortToast("请添加规格图片")

            else -> return true
        }
        return false
    }

    /**
     * The thumbnail mapping is written only for image-enabled specs. For specs without images,
     * imageUrl is sent as an empty string even if an image entity remains.
     */
    private fun toSpecs(
        graphVM: GoodsEditViewModel,
        specList: List<SpecEntity>,
    ) = specList.map { specEntity ->
        GoodsForUploadEntity.GoodsSpec(
            goodsSpecItems = specEntity.valueList.map {
                if (specEntity.hasImage) {
                    graphVM.attributes[it.imageEntity?.imageHttpUrl ?: ""] =
                        it.imageEntity?.thumbLocalPath
                            ?: ""
                }
                GoodsForUploadEntity.GoodsSpecItem(
                    localId = it.localId,
                    imageUrl = it.imageEntity?.imageHttpUrl?.takeIf { specEntity.hasImage } ?: "",
                    specValue = it.specValueName,
                )
            },
            specId = specEntity.specId,
            specName = specEntity.specName,
            hasImage = specEntity.hasImage,
        )
    }

    /**
     * Null fields become empty strings, and stock is parsed to an Int. originalStoreCount is
     * carried through unchanged from the editable SKU.
     */
    private fun toProducts(
        specList: List<SpecEntity>,
        skuList: List<EditableSkuEntity>,
    ) = skuList.map {
        GoodsForUploadEntity.GoodsProduct(
            price = it.price.get().orEmpty(),
            skuId = it.skuId,
            specValues = it.specList.map { spec ->
                GoodsForUploadEntity.GoodsProduct.GoodsSpec(
                    localValueId = spec.localValueId,
                    specName = spec.specName,
                    specValue = spec.specValueName,
                )
            },
            storeCount = it.storeCount.get().parseIntOrDefault(),
            originalStoreCount = it.originalStoreCount,
            supplyPrice = it.costPrice.get().orEmpty(),
            supplierSkuCode = it.merchantCode.get().orEmpty(),
            weight = it.weight.get().orEmpty(),
        )
    }

}
