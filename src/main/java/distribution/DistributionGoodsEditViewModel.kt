/*
 * Loads one distributed goods item, lets it be edited, and saves or deletes it. loadDetail fetches
 * the item by spuId and, unless the item is marked deleted, bindEntity copies the response into
 * the live fields, builds per-SKU rows for multi-spec goods, picks the two button labels from the
 * change flags, and rebuilds the media list. onActionClick maps the current action label to
 * saveGoods or saveGoodsWithStatus. Each of those runs validateInput, checks the network, guards
 * with its own flag, sends buildParams, posts bus events on success and publishes the result
 * through saveResult, which deleteGoods also uses. spuId must be set before loadDetail runs.
 */
package distribution

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.config.AppContextHolder
import app.network2.ApiProvider
import app.util.NavigationUtils
import app.util.applySpan
import app.util.isNetworkConnected
import app.util.showShortToast
import app.util.toDoubleOrDefault
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.DistributionGoodsForUploadEntity
import com.mibevo.mall.ui.adapter.ImageUploadEntity

class DistributionGoodsEditViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    // 防止重复提交的锁
    var isSubmitting = false
    /**
     * isSaving guards only saveGoods and isSubmitting guards only saveGoodsWithStatus, so a run of
     * one does not block the other.
     */
    var isSaving = false

    /**
     * spuId is sent by loadDetail and buildParams, and vendorSpuId is filled by bindEntity. A null
     * or empty vendorSpuId selects the first-distribution button labels and the "分销商品成功" toast.
     */
    var spuId: String? = null
    var vendorSpuId: String? = null
    /**
     * Used only for single-spec goods, where bindEntity takes it from the first product.
     */
    var skuId: String? = null
    /**
     * Filled from the detail. The "保存" action sends it again, or "10" when it is null.
     */
    var status: String? = null
    /**
     * Chooses both the button-label branch in bindEntity and the endpoint (updateGoods or
     * updateDistributionGoods) in saveGoodsWithStatus.
     */
    var hasChange = false

    // 颜色
    val redSpan = ForegroundColorSpan(
        ContextCompat.getColor(AppContextHolder.appInstance.context(), R.color.color_ff5353)
    )
    val greySpan = ForegroundColorSpan(
        ContextCompat.getColor(AppContextHolder.appInstance.context(), R.color.color_ff5353)
    )

    // 是否已删除
    val deleted = ToggleLiveData(true)

    // 基本信息
    val name = StringLiveData()
    val classificationName = StringLiveData()
    var goodsGroupIds = MutableLiveData<List<String>>(emptyList())
    val goodsLabel = StringLiveData()
    val brandName = StringLiveData()

    val originCountry = StringLiveData()

    // 多规格
    val hasSpec = ToggleLiveData()

    // 零售价（单规格使用）
    val price = StringLiveData()

    // 供货价（单规格使用）
    var supplyPrice = ""
    /**
     * Holds the supply price, plus a "(原供货价x)" suffix when an original supply price exists. In
     * that case redSpan is applied to the supply-price part.
     */
    val supplyPriceSpan = MutableLiveData<SpannableString>()

    // 货架价
    val shelfPrice = StringLiveData()

    // 平台参考价
    val platformSuggestPrice = StringLiveData()

    // 零售佣金
    val commissionPrice = StringLiveData()

    // 跨境税
    val crossBorderTaxEnabled = ToggleLiveData()
    val spannableText = MutableLiveData<Spannable>()
    /**
     * Nothing in this class assigns it. validateInput reads it for the 10000000 cap when
     * cross-border tax is on.
     */
    var actualPrice = ""

    // 可售库存
    val storeCount = StringLiveData()
    val weight = StringLiveData()

    // 跨境税比例
    var crossBorderTaxRatio = ""
    /**
     * Tax counts as enabled when the ratio parses above 0.0; for example, "0.091" enables it.
     */
    var crossBorderTaxRatioDesc = ""

    // 删除按钮文案
    val deleteButtonText = StringLiveData()

    // 操作按钮文案
    val actionButtonText = StringLiveData()

    // 变更类型
    private val changeTypes = listOf("3", "9", "7", "6")
    /**
     * True when the detail's changeTypes contains any of the four codes in changeTypes.
     */
    val hasChangeType = ToggleLiveData()
    /**
     * Sent as-is in buildParams. Only the confirm branch of bindEntity sets it to true.
     */
    val changeNeedConfirm = ToggleLiveData()
    /**
     * The "确认变更" action refuses to save until this is true.
     */
    val confirmChecked = ToggleLiveData()
    val changeDesc = StringLiveData()
    var changeDetailUrl = ""

    /**
     * True when controlPriceType is empty. Its value is copied into each SKU row's priceCanModify.
     */
    val noControlPrice = ToggleLiveData(true)

    // 规格
    var goodsProducts = emptyList<DistributionSkuEntity>()

    // 视频地址
    var videoUrl = ""
    /**
     * Refilled in place by bindEntity, so anyone holding this list sees the new items; the list
     * itself is not observable.
     */
    val images: MutableList<ImageUploadEntity> = arrayListOf()

    // 详情结果
    private val _detailResult = MutableLiveData<UiModel<DistributionGoodsForUploadEntity>>()
    val detailResult: LiveData<UiModel<DistributionGoodsForUploadEntity>>
        get() = _detailResult

    // 保存结果
    private val _saveResult = MutableLiveData<UiModel<Any>>()
    val saveResult: LiveData<UiModel<Any>>
        get() = _saveResult

    var defaultPrice = ""
    var pendingStatus = ""

    /**
     * For multi-spec goods, only checked SKUs are sent, each with its edited price; three rows
     * with two checked give two entries. For single-spec goods, one entry is built from skuId and
     * price. A null status is passed through as null.
     */
    private fun buildParams(status: String?): Map<String, Any?> {
        return mapOf(
            "spuId" to spuId,
            "name" to name.value,
            "status" to status,
            "vendorGoodsProducts" to if (hasSpec.value) {
                goodsProducts.filter {
                    it.checked.get()
                }.map {
                    mapOf(
                        "skuId" to it.skuId,
                        "price" to it.price.get()
                    )
                }
            } else {
                listOf(mapOf("skuId" to skuId, "price" to price.value))
            },
            "changeNeedConfirm" to changeNeedConfirm.value,
            "goodsGroupIds" to goodsGroupIds.value
        )
    }

    /**
     * Dispatches on the label text that bindEntity set, and an unmatched label does nothing. Both
     * change actions call saveGoods with a null status, which also triggers confirmGoodsChange.
     */
    fun onActionClick() {
        when (actionButtonText.value) {
            "保存" -> saveGoodsWithStatus(status ?: "10")
            "上架" -> saveGoods("0")
            "上架出售" -> saveGoodsWithStatus("0")
            "已知悉变更" -> saveGoods()
            "确认变更" -> {
                if (!confirmChecked.value) {
                    showShortToast("请先确认商品变更信息")
                    return
                }
                saveGoods()
            }
        }
    }

    /**
     * 保存商品编辑信息，status 可为空
     */
    fun saveGoods(status: String? = null) {
        // Validation and network failures only show a toast and leave isSaving untouched. The
        // guard check comes after both of them.
        if (!validateInput()) return
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        if (isSaving) return
        launch {
            isSaving = true
            showLoadingDialog("正在保存")
            // The result is rewrapped with withData(Any()) so that it fits the UiModel<Any> type
            // of saveResult.
            val result = request(ApiProvider.instance.api().updateGoods(buildParams(status))).withData(Any())
            // 已知悉变更 / 确认变更 (no status): the saved goods' supplier change is confirmed too.
            if (result.isSuccess && status == null) request(ApiProvider.instance.api().confirmGoodsChange(mapOf("vendorSpuId" to vendorSpuId)))
            if (result.isSuccess) {
                // These events let list screens keyed by vendorSpuId and by spuId refresh this
                // item.
                NavigationUtils.postEvent("BUS_UPDATE_SELF_GOODS_ITEM", vendorSpuId)
                NavigationUtils.postEvent("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", spuId)
                showShortToast("商品编辑成功")
            }
            // The result is posted whether the save succeeded or failed. The guard is released
            // only after the dialog is hidden.
            _saveResult.postValue(result)
            hideLoading()
            isSaving = false
        }
    }

    /**
     * 上架出售、保存
     */
    fun saveGoodsWithStatus(status: String) {
        if (!validateInput()) return
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        if (isSubmitting) return
        launch {
            isSubmitting = true
            showLoadingDialog("正在保存")
            // With a pending change, this sends the same updateGoods call as saveGoods; otherwise
            // it uses updateDistributionGoods.
            val result = if (hasChange) {
                request(
                    ApiProvider.instance.api().updateGoods(buildParams(status))
                )
            } else {
                request(
                    ApiProvider.instance.api().updateDistributionGoods(buildParams(status))
                ).withData(Any())
            }
            if (result.isSuccess) {
                NavigationUtils.postEvent("BUS_UPDATE_SELF_GOODS_ITEM", vendorSpuId)
                NavigationUtils.postEvent("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", spuId)
                // Unlike saveGoods, this also asks group goods counts to refresh.
                NavigationUtils.postEvent("BUS_REFRESH_GROUP_GOODS_COUNT", "")
                if (vendorSpuId.isNullOrEmpty()) {
                    showShortToast("分销商品成功")
                } else {
                    showShortToast("保存成功")
                }
            }
            _saveResult.postValue(result.withData(Any()))
            hideLoading()
            isSubmitting = false
        }
    }

    fun bindEntity(e: DistributionGoodsForUploadEntity) {
        vendorSpuId = e.vendorSpuId
        hasChange = e.hasChange
        // With a pending change, every branch labels the delete button "删除商品". needReShelves is
        // checked before changeNeedConfirm, so it wins when both are set.
        if (hasChange) {
            hasChangeType.value = changeTypes.any {
                it in e.changeTypes
            }
            changeDesc.value = e.changeDesc
            changeDetailUrl = e.changeDetailUrl
            when {
                e.needReShelves -> {
                    // 需重新上架
                    actionButtonText.value = "上架出售"
                    // 切换为删除商品
                    deleteButtonText.value = "删除商品"
                }

                e.changeNeedConfirm -> {
                    // 需确认变更
                    changeNeedConfirm.value = true
                    // 切换为确认变更
                    actionButtonText.value = "确认变更"
                    deleteButtonText.value = "删除商品"
                }

                else -> {
                    // 已知悉变更
                    actionButtonText.value = "已知悉变更"
                    deleteButtonText.value = "删除商品"
                }
            }
        } else {
            // With no change, an empty vendorSpuId gives "上架出售"/"放入仓库"; otherwise the labels are
            // "保存"/"删除商品".
            if (vendorSpuId.isNullOrEmpty()) {
                actionButtonText.value = "上架出售"
                deleteButtonText.value = "放入仓库"
            } else {
                actionButtonText.value = "保存"
                deleteButtonText.value = "删除商品"
            }
        }
        status = e.status
        goodsLabel.value = e.goodsLabelStr
        name.value = e.name
        classificationName.value = e.goodsClassificationName
        brandName.value = e.goodsBrandName
        originCountry.value = e.originalCountry
        goodsGroupIds.value = e.goodsGroupIds
        crossBorderTaxRatio = e.crossBorderTaxRatio
        crossBorderTaxRatioDesc = e.crossBorderTaxRatioDesc
        // This must be set before the SKU rows are built, because each row's hasTax copies it.
        // noControlPrice is set early for the same reason, since priceCanModify copies it.
        crossBorderTaxEnabled.value = e.crossBorderTaxRatio.toDoubleOrDefault() > 0.0
        hasSpec.value = e.hasSpec
        noControlPrice.value = e.controlPriceType.isEmpty()
        if (hasSpec.value) {
            goodsProducts = e.goodsProducts.map {
                // For example, supplyPrice "10.00" with originalSupplyPrice "12.00" gives
                // "10.00(原供货价12.00)", with red on "10.00".
                val originalSupplyPriceStr = if (it.originalSupplyPrice.isEmpty()) "" else {
                    "(原供货价${it.originalSupplyPrice})"
                }
                DistributionSkuEntity(
                    skuId = it.skuId,
                    taxRate = e.crossBorderTaxRatio,
                    specName = ObservableField(it.specValues.joinToString(" | ") {
                        it.specName + "：" + it.specValue
                    }),
                    price = ObservableField(it.price),
                    supplyPrice = it.supplyPrice,
                    supplyPriceStr = ObservableField(SpannableString(it.supplyPrice + originalSupplyPriceStr).apply {
                        if (it.originalSupplyPrice.isNotEmpty()) {
                            applySpan(redSpan, it.supplyPrice)
                        }
                    }),
                    recommendPrice = ObservableField(it.platformSuggestPrice),
                    commissionPrice = ObservableField(if (it.commissionPrice.toDoubleOrDefault() > 0.0) it.commissionPrice else ""),
                    storeCount = ObservableField(it.storeCount),
                    weight = ObservableField(it.weight),
                    hasTax = ObservableBoolean(crossBorderTaxEnabled.value),
                    checked = ObservableBoolean(if (it.canCheck) {
                        if (e.distributed) it.distributed else true
                    } else {
                        false
                    }),
                    priceCanModify = ObservableBoolean(noControlPrice.value),
                    canCheck = ObservableBoolean(it.canCheck)
                ).apply {
                    // This forces observers of the price field to refresh after the row is built.
                    price.notifyChange()
                }
            }
        } else {
            // Single-spec goods read only the first product. An empty product list leaves the
            // price fields as they were.
            e.goodsProducts.firstOrNull()?.run {
                // The this@ qualifier is needed because the run receiver has properties with the
                // same names.
                this@DistributionGoodsEditViewModel.supplyPrice = supplyPrice
                this@DistributionGoodsEditViewModel.skuId = this.skuId
                val originalSupplyPriceStr = if (originalSupplyPrice.isEmpty()) "" else {
                    "(原供货价${originalSupplyPrice})"
                }
                supplyPriceSpan.value = SpannableString(this@DistributionGoodsEditViewModel.supplyPrice + originalSupplyPriceStr).apply {
                    if (originalSupplyPrice.isNotEmpty()) {
                        applySpan(
                            redSpan,
                            this@DistributionGoodsEditViewModel.supplyPrice
                        )
                    }
                }
                this@DistributionGoodsEditViewModel.platformSuggestPrice.value = this.platformSuggestPrice
                this@DistributionGoodsEditViewModel.commissionPrice.value =
                    if (this.commissionPrice.toDoubleOrDefault() > 0.0) this.commissionPrice else ""
                this@DistributionGoodsEditViewModel.price.value = this.price
                this@DistributionGoodsEditViewModel.storeCount.value = this.storeCount
                this@DistributionGoodsEditViewModel.weight.value = this.weight
            }
        }

        videoUrl = e.videoUrl
        val mediaList = mutableListOf<ImageUploadEntity>()
        // The video, with its cover image, goes in front of the plain images.
        if (videoUrl.isNotEmpty()) {
            mediaList.add(
                ImageUploadEntity(
                    imageHttpUrl = e.videoCoverUrl,
                    videoHttpUrl = videoUrl,
                    isVideo = true
                )
            )
        }
        mediaList.addAll(e.imageUrls.map {
            ImageUploadEntity(
                imageHttpUrl = it,
                isVideo = false,
            )
        })

        images.clear()
        images.addAll(mediaList)
    }

    /**
     * Rules are checked in order, and the first failure shows its toast and returns false. For
     * each checked SKU the order is: price empty, below 0.01, below supply price, then the tax cap
     * on priceWithTax. A price of "9.5" against a supply price of "10" fails with "价格不能小于供货价".
     * When no SKU is checked, only the name is checked.
     */
    fun validateInput(): Boolean {
        if (name.value.isEmpty()) {
            showShortToast("请输入商品名称")
            return false
        }
        if (hasSpec.value) {
            goodsProducts.filter {
                it.checked.get()
            }.forEach {
                if (it.price.get().isNullOrEmpty()) {
                    showShortToast("请输入价格")
                    return false
                }
                if (it.price.get().toDoubleOrDefault() < 0.01) {
                    showShortToast("价格最小值为0.01")
                    return false
                }
                if (it.price.get().toDoubleOrDefault() < it.supplyPrice.toDoubleOrDefault()) {
                    showShortToast("价格不能小于供货价")
                    return false
                }
                if (it.hasTax.get() && it.priceWithTax.toDoubleOrDefault() >= 10000000) {
                    showShortToast("实际价格不能大于10000000")
                    return false
                }
            }
        } else {
            if (price.value.isEmpty()) {
                showShortToast("请输入价格")
                return false
            }
            if (price.value.toDoubleOrDefault() < 0.01) {
                showShortToast("价格最小值为0.01")
                return false
            }
            if (price.value.toDoubleOrDefault() < supplyPrice.toDoubleOrDefault()) {
                showShortToast("价格不能小于供货价")
                return false
            }
            // The single-spec tax cap uses actualPrice rather than price.
            if (crossBorderTaxEnabled.value && actualPrice.toDoubleOrDefault() >= 10000000) {
                showShortToast("实际价格不能大于10000000")
                return false
            }
        }
        return true
    }

    /**
     * Deletes the one vendorSpuId with no validation or guard flag. The result goes to saveResult,
     * so the save observer also handles deletion.
     */
    fun deleteGoods() {
        launch {
            showLoadingDialog("正在删除")
            val result = request(
                ApiProvider.instance.api().deleteGoods(listOf(vendorSpuId))
            )
            if (result.isSuccess) {
                NavigationUtils.postEvent("BUS_DELETE_SELF_GOODS_ITEM", vendorSpuId)
                NavigationUtils.postEvent("BUS_DELETE_DISTRIBUTION_GOODS_ITEM", spuId)
                showShortToast("删除成功")
            }
            hideLoading()
            _saveResult.postValue(result.withData(Any()))
        }
    }

    /**
     * The result is posted after bindEntity has run, so observers see the bound fields. A failed
     * or empty response binds nothing but is still posted.
     */
    fun loadDetail() {
        launch {
            val result = request(
                ApiProvider.instance.api().getGoodsDetail(mapOf("spuId" to spuId))
            )
            if (result.isSuccess) {
                result.data?.apply {
                    this@DistributionGoodsEditViewModel.deleted.value = this.deleted
                    // 已删除的商品不再绑定数据
                    if (this@DistributionGoodsEditViewModel.deleted.value) {
                        return@apply
                    }
                    bindEntity(this)
                }
            }
            _detailResult.postValue(result)
        }
    }

    fun clearConfirmChecked() {
        confirmChecked.toggle()
    }
}
