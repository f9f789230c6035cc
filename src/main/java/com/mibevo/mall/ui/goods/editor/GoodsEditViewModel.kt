/*
 * Holds the form state for creating or editing one goods item, turns it into a
 * GoodsForUploadEntity and sends it to the add or update API. Construction reads a cached category
 * JSON and starts the trade-settings and pickup-setting requests; when goodsId is set,
 * loadGoodsDetail fills the fields from the server through fillFromEntity. Some property setters
 * keep other LiveData in step: assigning goodsId, deliveryTypes or stockReduceStrategy also
 * updates hasGoodsId, the delivery text and pickupOnly, or the stock-reduce labels. On save,
 * validateGoods checks the form, buildGoodsForUpload merges this state with specs, details and
 * templates from the shared GoodsGraphViewModel, and saveGoods passes the URLs through
 * extractUrlPath before submitting and posting list-refresh events. Results reach the screen
 * through private MutableLiveData fields exposed as read-only LiveData.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.classify.GoodsEditViewModel as GoodsGraphViewModel
import app.network2.ApiProvider
import session.UserSession
import app.util.DateUtils
import app.util.extractUrlPath
import app.util.isNetworkConnected
import app.util.parseDoubleOrDefault
import app.util.parseIntOrDefault
import app.util.parseLongOrDefault
import app.util.postEvent
import app.util.showShortToast
import com.google.gson.Gson
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.adapter.ImageUploadEntity
import com.solbebex.baselib.ui.UiStatus

/**
 * Extends UiModelViewModel, whose launch, loadData, showLoadingDialog and hideLoading are used by
 * the request methods below; the SavedStateHandle is passed straight to it.
 */
class GoodsEditViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * classList lives in the companion, so it outlives any one view model: once loadClassList
     * stores a non-empty result, later instances reuse it without a request.
     */
    companion object {
        /** 商品的分类集合 **/
        var classList: List<ClassEntity> = emptyList()
    }

    // 是否已申请提货模式
    var pickupOpen: Boolean = false

    /** 拍下减库存标识，设置时同步更新文案 **/
    var stockReduceStrategy: String = ""
        set(value) {
            field = value
            // Only codes "1" and "2" have labels; any other value is stored but leaves
            // stockReduceLabel and stockReduceDesc as they were.
            if (value == "1") {
                stockReduceLabel.postValue("拍下减库存")
                stockReduceDesc.postValue("下单减库存，存在恶拍风险")
            } else if (value == "2") {
                stockReduceLabel.postValue("付款减库存")
                stockReduceDesc.postValue("可以减少恶意下单的风险，但是出现存在超卖情况，在店铺管理-交易设置中可设置超卖订单处理方式")
            }
        }

    /** 预计上架时间 **/
    var expectOnSaleTimeMillis: Long = 0L

    /** 是否正在保存 **/
    var saving: Boolean = false

    /** 商品SpuId **/
    var spuId: String? = null

    /** 商品id，设置时同步更新编辑状态 **/
    var goodsId: String? = null
        set(value) {
            field = value
            // hasGoodsId decides in saveGoods whether updateGoods or addGoods is called, so a null
            // or empty id means a new goods item.
            hasGoodsId.value = !value.isNullOrEmpty()
        }

    /** 是否为编辑状态 **/
    val hasGoodsId: ToggleLiveData = ToggleLiveData()

    /** 商品是否已删除 **/
    val editable: ToggleLiveData = ToggleLiveData(true)

    /** skuId **/
    var skuId = ""

    /** 状态 **/
    var status = ""

    /** 选中的商品类型 **/
    val selectedClass: MutableLiveData<ClassEntity?> = MutableLiveData(ClassEntity(code = "1", name = "实物商品"))

    /** 商品名称 **/
    val goodsName: StringLiveData = StringLiveData()

    /** 商品分类code **/
    var classificationCode: String = ""

    /** 分类名 **/
    val classificationName: StringLiveData = StringLiveData()

    /** 商品分组id **/
    val groupIds: MutableLiveData<List<String>> = MutableLiveData(emptyList())

    /** 品牌id **/
    var brandId = ""

    /** 品牌名 **/
    val brandName: StringLiveData = StringLiveData()

    /** 输入的品牌名 **/
    val brandNameInput: StringLiveData = StringLiveData()

    /** 是否存在规格 **/
    val hasSpecs: ToggleLiveData = ToggleLiveData()

    /** 是否享受会员优惠 **/
    val membershipDiscount: ToggleLiveData = ToggleLiveData(true)

    /** 价格 **/
    val price: StringLiveData = StringLiveData()

    /** 库存 **/
    val stockCount: StringLiveData = StringLiveData()

    /** 库存（原始） **/
    var stockCountStr = ""

    /** 重量 **/
    val weight: StringLiveData = StringLiveData()

    /** 商家编码 **/
    val supplierSkuCode: MutableLiveData<String> = MutableLiveData()

    /** 成本 **/
    val supplyPrice: StringLiveData = StringLiveData()

    /** 投递方式 **/
    val deliveryTypeText: StringLiveData = StringLiveData("自行邮寄")

    /** 投递方式code，设置时同步更新投递方式文案 **/
    var deliveryTypes: List<String> = mutableListOf("1")
        set(value) {
            field = value
            // Codes are joined with a full-width comma and then replaced by their texts, so ["1",
            // "2"] becomes "1，2" and then "自行邮寄，到店自提"; any other code stays in the text as it is.
            deliveryTypeText.postValue(
                value.joinToString("，")
                    .replace("1", "自行邮寄")
                    .replace("2", "到店自提")
            )
            // pickupOnly is true only for exactly one code equal to "2", as in ["2"]; ["1", "2"]
            // or an empty list give false.
            pickupOnly.postValue(field.size == 1 && field.contains("2"))
        }

    /** 是否仅支持到店自提 **/
    val pickupOnly: ToggleLiveData = ToggleLiveData(false)

    /** 拍下减库存 **/
    val stockReduceLabel: StringLiveData = StringLiveData("")

    /** 拍下减库存描述 **/
    val stockReduceDesc: StringLiveData = StringLiveData("")

    /** 是否开启预计上架时间 **/
    val expectOnSaleEnabled: ToggleLiveData = ToggleLiveData(false)

    /** 预计上架时间 **/
    val expectOnSaleTimeText: StringLiveData = StringLiveData()

    /** 供应商备注 **/
    val supplierRemark: StringLiveData = StringLiveData()

    /** 虚拟商品售后设置 **/
    val virtualAfterSale: ToggleLiveData = ToggleLiveData(false)

    /** 需要填写身份证信息 **/
    val needIdCardInfo: ToggleLiveData = ToggleLiveData(false)

    /** 需要上传身份证图片 **/
    val needIdCardImage: ToggleLiveData = ToggleLiveData(false)

    /** 拍下减库存选项 **/
    val stockReduceOptions: List<ClassEntity> = listOf(
        ClassEntity(code = "1", name = "拍下减库存"),
        ClassEntity(code = "2", name = "付款减库存")
    )

    /** 视频 **/
    var videoUrl: String = ""

    /** 图片 **/
    val images: MutableList<ImageUploadEntity> = mutableListOf(ImageUploadEntity(isAddSymbol = true))

    /** 商品详情 **/
    private val _goodsDetailResult: MutableLiveData<UiModel<GoodsForUploadEntity>> = MutableLiveData()
    /**
     * Posted by loadGoodsDetail with the raw model, whether or not the request succeeded.
     */
    val goodsDetailResult: LiveData<UiModel<GoodsForUploadEntity>>
        get() = _goodsDetailResult

    /** 商品分类接口 **/
    private val _classListResult: MutableLiveData<UiModel<Any>> = MutableLiveData()
    /**
     * Posted by loadClassList; on success the categories themselves are kept in the companion
     * classList, not in this result.
     */
    val classListResult: LiveData<UiModel<Any>>
        get() = _classListResult

    /** 交易设置结果 **/
    private val _transSettingResult: MutableLiveData<UiModel<Any>> = MutableLiveData()
    /**
     * The shortcut in loadTransSettings posts here even when silent, but a silent request posts
     * nothing, so the call made during construction never reaches observers.
     */
    val transSettingResult: LiveData<UiModel<Any>>
        get() = _transSettingResult

    /** 提交结果 **/
    private val _submitResult: MutableLiveData<UiModel<Any>> = MutableLiveData()
    /**
     * Shared by deleteGoods and saveGoods, so an observer sees both outcomes here.
     */
    val submitResult: LiveData<UiModel<Any>>
        get() = _submitResult

    /** 图片前缀 **/
    var imagePrefix = ""

    /** 视频前缀 **/
    var videoPrefix = ""

    init {
        try {
            // A cached category JSON, when present, replaces the default physical-goods selection;
            // a parse failure is only printed and the default stays.
            val goodsCategoryJson = UserSession.cachedClassListJson()
            if (goodsCategoryJson.isNotEmpty()) {
                selectedClass.postValue(
                    Gson().fromJson(goodsCategoryJson, ClassEntity::class.java)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 初始化交易设置
        loadTransSettings(true)

        // 加载是否申请了到店自提
        loadPickupSetting()
    }

    /**
     * 设置预计上架时间
     */
    fun setExpectOnSaleTime(time: Long) {
        // The text is the date and the time from DateUtils joined by two spaces;
        // buildGoodsForUpload sends expectOnSaleTimeMillis, and only while expectOnSaleEnabled is
        // on.
        expectOnSaleTimeMillis = time
        expectOnSaleTimeText.postValue(
            "${DateUtils.formatDate(expectOnSaleTimeMillis)}  ${
                DateUtils.formatTime(
                    expectOnSaleTimeMillis
                )
            }"
        )
    }

    /**
     * 拼装用于保存的商品信息
     * @param status 状态
     * @param graphVM 共享ViewModel
     */
    private fun buildGoodsForUpload(
        status: String,
        graphVM: GoodsGraphViewModel
    ): GoodsForUploadEntity {
        return GoodsForUploadEntity().apply {
            // The goods type code from selectedClass drives both goodsLabel and the when branch
            // below; a null selection matches no branch.
            val goodsLabel = selectedClass.value?.code
            // spuId is copied only when known, so a new goods item keeps the entity's own default.
            this@GoodsEditViewModel.spuId?.let { spuId = it }
            this.goodsLabel = goodsLabel.parseIntOrDefault()
            this.name = goodsName.value
            this.goodsBrandId = brandId
            // The brand name sent is the typed brandNameInput, not brandName; fillFromEntity sets
            // both to the same server value.
            this.goodsBrandName = brandNameInput.value
            this.stockReduceStrategy = this@GoodsEditViewModel.stockReduceStrategy.parseIntOrDefault()
            this.goodsClassificationCode = classificationCode
            this.goodsDetails = graphVM.introduceList.value ?: emptyList()
            this.goodsGroupIds = groupIds.value ?: emptyList()
            // Details and the leave-message template come from the shared view model; a missing
            // template is sent as an empty id.
            this.leaveMessageTempId = graphVM.selectedTemplate.value?.id ?: ""

            // Only the first video item is sent, with its cover as videoCoverUrl; null URLs become
            // empty strings, which saveGoods then runs through extractUrlPath.
            images.firstOrNull { it.isVideo && !it.isAddSymbol }?.let {
                this.videoCoverUrl = it.imageHttpUrl ?: ""
                this.videoUrl = it.videoHttpUrl ?: ""
            }
            // Pictures exclude the video and the add placeholder and keep list order, so [video,
            // a, b, add] sends [a, b].
            this.imageUrls = images
                .filter { !it.isVideo && !it.isAddSymbol }
                .map { it.imageHttpUrl ?: "" }

            // With the switch off, expectOnSaleTime keeps the entity default even if a time was
            // picked earlier.
            if (expectOnSaleEnabled.value) {
                this.expectOnSaleTime = "${expectOnSaleTimeMillis}"
            }
            this.supplierRemark = this@GoodsEditViewModel.supplierRemark.value
            this.status = status

            // 根据不同的商品类型，收集不同的数据
            when (goodsLabel) {
                // 需要快递和物流
                "1" -> {
                    // Codes "1" and "3" carry the delivery types and a shipping template id read
                    // from graphVM.selectedClass; "3" also adds the ID card flags, "2" only sets
                    // the after-sale type ("1" when on, else "2"), and any other code sets none of
                    // these.
                    this.deliveryTypes = this@GoodsEditViewModel.deliveryTypes
                    this.shippingFeeTemplateId = graphVM.selectedClass.value?.id ?: ""
                }

                // 需要是否开启自动售后
                "2" -> {
                    this.virtualAfterSaleType = if (virtualAfterSale.value) "1" else "2"
                }

                // 需要快递和物流、证件信息
                "3" -> {
                    this.deliveryTypes = this@GoodsEditViewModel.deliveryTypes
                    this.shippingFeeTemplateId = graphVM.selectedClass.value?.id ?: ""
                    this.needIdCardInfo = this@GoodsEditViewModel.needIdCardInfo.value
                    this.needIdCardImage = this@GoodsEditViewModel.needIdCardImage.value
                }
            }

            // 商品的规格信息
            // 无规格商品只有一条规格组，有规格商品取共享ViewModel中的规格
            if (!hasSpecs.value) {
                // Without specs, one product is built from the single-price fields; storeCount is
                // the edited stock and originalStoreCount the stock as loaded in fillFromEntity,
                // both parsed with parseIntOrDefault.
                this.goodsProducts = listOf(GoodsForUploadEntity.GoodsProduct(
                    price = this@GoodsEditViewModel.price.value,
                    skuId = this@GoodsEditViewModel.skuId,
                    storeCount = this@GoodsEditViewModel.stockCount.value.parseIntOrDefault(),
                    originalStoreCount = this@GoodsEditViewModel.stockCountStr.parseIntOrDefault(),
                    supplyPrice = this@GoodsEditViewModel.supplyPrice.value,
                    supplierSkuCode = this@GoodsEditViewModel.supplierSkuCode.value,
                    weight = this@GoodsEditViewModel.weight.value
                ))
            } else {
                // With specs, the specs and products are taken as the shared view model holds
                // them, so its entries are what the next loop touches.
                this.goodsSpecs = graphVM.goodsSpecs
                this.goodsProducts = graphVM.goodsProducts
            }
            // Blank merchant codes, including "" and "  ", are sent as null; null codes stay null.
            for (goodsProduct in this.goodsProducts) {
                if (goodsProduct.supplierSkuCode?.isBlank() == true) {
                    goodsProduct.supplierSkuCode = null
                }
            }
            // 设置会员优惠
            this.membershipDiscount = this@GoodsEditViewModel.membershipDiscount.value
        }
    }

    /**
     * 获取商品分类列表
     */
    fun loadClassList() {
        // A non-empty companion classList answers at once with a locally built success model,
        // which skips the request and the loading dialog.
        if (classList.isNotEmpty()) {
            _classListResult.postValue(UiModel(UiStatus.SUCCESS, "", Any(), "0000"))
            return
        }

        launch {
            showLoadingDialog()
            val model = loadData(ApiProvider.api.getGoodsLabels())
            if (model.isSuccess) {
                // The list is kept only on success; a failed request leaves classList empty, so
                // the next call asks again.
                classList = model.data ?: emptyList()
            }
            hideLoading()
            _classListResult.postValue(withData(model, Any()))
        }
    }

    /**
     * 删除商品
     */
    fun deleteGoods() {
        launch {
            showLoadingDialog("正在删除")

            // The request takes a list holding only goodsId, which is not checked for null here.
            val model = loadData(ApiProvider.api.deleteGoods(listOf(goodsId)))

            // The delete event carrying goodsId and the toast follow only a success; the result is
            // posted either way after the dialog closes.
            if (model.isSuccess) {
                // 通知商品列表刷新
                postEvent("BUS_DELETE_SELF_GOODS_ITEM", goodsId)

                // 吐司提示
                showShortToast("删除成功")
            }

            hideLoading()

            _submitResult.postValue(withData(model, Any()))
        }
    }

    /**
     * 获取商品详细信息
     */
    fun loadGoodsDetail() {
        launch {
            // The detail request sends goodsId under the key vendorSpuId.
            val map = mapOf("vendorSpuId" to goodsId)
            val model = loadData(ApiProvider.api.goodsDetail(map))
            if (model.isSuccess) {
                // editable receives entity.deleted, and fillFromEntity runs only when that flag is
                // false; otherwise the form keeps its current values.
                model.data?.let { entity ->
                    // 判断商品是否是删除状态
                    editable.value = entity.deleted
                    // 已删除则不需要填充后续数据
                    if (!editable.value) {
                        fillFromEntity(entity)
                    }
                }
            }
            // The model is posted after fillFromEntity has queued its postValue calls.
            _goodsDetailResult.postValue(model)
        }
    }

    /**
     * 获取交易设置
     * @param silenceLoading 是否不显示加载进度条
     */
    fun loadTransSettings(silenceLoading: Boolean = false) {
        // A non-empty stockReduceStrategy counts as already loaded, whether it came from an
        // earlier request or from fillFromEntity, and leads to a local success model without a
        // request.
        if (stockReduceStrategy.isNotEmpty()) {
            _transSettingResult.postValue(UiModel(UiStatus.SUCCESS, "", Any(), "0000"))
            return
        }

        launch {
            if (!silenceLoading) {
                showLoadingDialog()
            }
            val model = loadData(ApiProvider.api.getTransSetting())
            // On success, the strategy setter refreshes the stock-reduce labels and the ID card
            // flags take the server values; fillFromEntity may later overwrite them for an
            // existing goods item.
            if (model.isSuccess) {
                model.data?.let { setting ->
                    stockReduceStrategy = setting.stockReduceStrategy
                    needIdCardInfo.postValue(setting.needIdCardInfo)
                    needIdCardImage.postValue(setting.needIdCardImage)
                }
            }
            // Silent calls neither show nor hide a dialog and post no result, as with the call
            // made during construction.
            if (!silenceLoading) {
                hideLoading()
                _transSettingResult.postValue(withData(model, Any()))
            }
        }
    }

    /**
     * 保存商品
     */
    fun saveGoods(status: String, graphVM: GoodsGraphViewModel) {
        // 参数校验
        if (!validateGoods(graphVM)) {
            return
        }
        // Validation comes first, so a form error shows its toast even when offline; either
        // failure returns before saving is set or a dialog appears.
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        launch {
            // saving is set inside the coroutine and reset on both the success path and the
            // exception path.
            saving = true
            showLoadingDialog("正在保存")
            try {
                // 需要进行加工
                val goods = buildGoodsForUpload(status, graphVM).apply {
                    // 需要在 buildGoodsForUpload 解析完成后再进行综合处理
                    this.imageUrls = this.imageUrls.map { it.extractUrlPath() ?: "" }
                    // Spec images, picture-type details (type "1") and the video URLs all go
                    // through extractUrlPath after building, and a null result is sent as an empty
                    // string; other detail types keep their content.
                    for (goodsSpec in this.goodsSpecs) {
                        for (goodsSpecItem in goodsSpec.goodsSpecItems) {
                            goodsSpecItem.imageUrl = goodsSpecItem.imageUrl.extractUrlPath() ?: ""
                        }
                    }
                    for (goodsDetail in this.goodsDetails) {
                        if (goodsDetail.type == "1") {
                            goodsDetail.content = goodsDetail.content.extractUrlPath() ?: ""
                        }
                    }
                    this.videoCoverUrl = this.videoCoverUrl.extractUrlPath() ?: ""
                    this.videoUrl = this.videoUrl.extractUrlPath() ?: ""

                    // Without self-delivery code "1", the three shipping-template fields are
                    // cleared, so deliveryTypes ["2"] sends no template.
                    if (!this.deliveryTypes.contains("1")) {
                        this.shippingFeeTemplateId = ""
                        this.shippingFeeTemplateStr = ""
                        this.shippingFeeTemplateBillingType = ""
                    }
                }

                // hasGoodsId picks updateGoods for an existing item and addGoods for a new one.
                val model = withData(
                    if (hasGoodsId.value) {
                        loadData(ApiProvider.api.updateGoods(goods))
                    } else {
                        loadData(ApiProvider.api.addGoods(goods))
                    },
                    Any()
                )

                hideLoading()
                // On success an update posts an event with goodsId, while an add asks for a full
                // list refresh; both also refresh the group counts.
                if (model.isSuccess) {
                    // 更新商品列表
                    if (hasGoodsId.value) {
                        postEvent("BUS_UPDATE_SELF_GOODS_ITEM", goodsId)
                    } else {
                        postEvent("BUS_UPDATE_GOODS_LIST", "")
                    }
                    // 刷新商品各分组的数量
                    postEvent("BUS_REFRESH_GROUP_GOODS_COUNT", "")
                    // 吐司提示
                    showShortToast("保存成功")
                }

                // Failed API results are posted too; only an exception skips posting and shows the
                // retry toast instead.
                _submitResult.postValue(model)

                saving = false
            } catch (e: Exception) {
                saving = false
                showShortToast("保存失败，请重试")
                hideLoading()
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据远程实体显示
     */
    private fun fillFromEntity(entity: GoodsForUploadEntity) {
        // 域名前缀
        imagePrefix = entity.imagePrefix
        videoPrefix = entity.videoPrefix

        // 内部参数
        spuId = entity.spuId
        // The spuId stored here is what buildGoodsForUpload sends back on update.
        status = entity.status

        // 商品类型
        selectedClass.postValue(
            ClassEntity(
                code = entity.goodsLabel.toString(),
                name = entity.goodsLabelStr
            )
        )

        // 商品名称
        goodsName.postValue(entity.name)

        // 商品分类code
        classificationCode = entity.goodsClassificationCode
        // classificationCode is what validateGoods checks and what saving sends;
        // classificationName is not sent on save.
        classificationName.postValue(entity.goodsClassificationCodeStr)

        // 品牌名
        brandName.postValue(entity.goodsBrandName)
        brandId = entity.goodsBrandId
        brandNameInput.postValue(entity.goodsBrandName)

        // 商品分组
        groupIds.postValue(entity.goodsGroupIds)

        // 是否有规格
        hasSpecs.postValue(entity.goodsSpecs.isNotEmpty())
        // The single-price fields are filled only for goods without specs, from the first product;
        // with specs, or with no products, they keep their values.
        if (entity.goodsSpecs.isEmpty()) {
            val first = entity.goodsProducts.firstOrNull()
            if (first != null) {
                skuId = first.skuId
                price.postValue(first.price)
                stockCount.postValue(first.storeCount.toString())
                // stockCountStr keeps the loaded stock unchanged, so save can send it as
                // originalStoreCount beside the edited value.
                stockCountStr = first.storeCount.toString()
                weight.postValue(first.weight)
                supplierSkuCode.postValue(first.supplierSkuCode)
                supplyPrice.postValue(first.supplyPrice)
            }
        }

        // 配送方式
        deliveryTypes = entity.deliveryTypes.toMutableList()

        // 拍下减库存
        stockReduceStrategy = entity.stockReduceStrategy.toString()

        // 上架时间
        expectOnSaleEnabled.postValue(entity.expectOnSaleTime.isNotEmpty())
        // A goods without a time keeps the empty text (the picker then starts from now).
        if (entity.expectOnSaleTime.isNotEmpty()) setExpectOnSaleTime(entity.expectOnSaleTime.parseLongOrDefault())

        // 备注
        supplierRemark.postValue(entity.supplierRemark)

        // 虚拟商品售后
        virtualAfterSale.postValue(entity.virtualAfterSaleType == "1")

        // 证件信息
        needIdCardInfo.postValue(entity.needIdCardInfo)
        needIdCardImage.postValue(entity.needIdCardImage)

        // 图片和视频
        videoUrl = entity.videoUrl
        // 整理图片
        val imageList = mutableListOf<ImageUploadEntity>()
        // The rebuilt list puts the video first, then the pictures in server order, then one add
        // placeholder, as in [video, a, b, add]; buildGoodsForUpload and validateGoods use isVideo
        // and isAddSymbol to skip the extra entries.
        if (videoUrl.isNotEmpty()) {
            imageList.add(
                ImageUploadEntity(
                    imageHttpUrl = entity.videoCoverUrl,
                    videoHttpUrl = entity.videoUrl,
                    isVideo = true,
                    isAddSymbol = false
                )
            )
        }
        entity.imageUrls.forEach {
            imageList.add(ImageUploadEntity(imageHttpUrl = it, isVideo = false, isAddSymbol = false))
        }
        imageList.add(ImageUploadEntity(isAddSymbol = true))
        // The list is cleared and refilled in place, so imageList, which returns the same object,
        // sees the new entries.
        images.clear()
        images.addAll(imageList)

        // 会员优惠
        membershipDiscount.postValue(entity.membershipDiscount)
    }

    /**
     * 获取提货模式设置信息
     */
    fun loadPickupSetting() {
        launch {
            val model = loadData(ApiProvider.api.getPickupSetting())
            if (model.isSuccess) {
                // pickupOpen becomes true only when open is true; a failed request leaves it
                // unchanged.
                pickupOpen = model.data?.open == true
            }
        }
    }

    /**
     * 给保存的商品也需要做一些校验
     */
    private fun validateGoods(graphVM: GoodsGraphViewModel): Boolean {
        // Checks run in this order and stop at the first failure with a toast: name, at least one
        // picture, category, then the spec fields or the single-price fields.
        if (goodsName.value.isEmpty()) {
            showShortToast("请输入商品名称")
            return false
        }
        // Videos and the add placeholder do not count, so a list holding only a video still fails.
        val count = images.count { !it.isVideo && !it.isAddSymbol }
        if (count == 0) {
            showShortToast("请添加至少一张商品图片")
            return false
        }
        if (classificationCode.isEmpty()) {
            showShortToast("请选择商品分类")
            return false
        }
        // 如果当前含有规格
        if (hasSpecs.value) {
            // Spec mode also needs specs set in the shared view model, and under code "2" the save
            // is rejected if any product weight parses to zero or less.
            if (!graphVM.hasSpecs.value) {
                showShortToast("请设置多规格")
                return false
            }
            // 共享ViewModel中选中项的code为2时需要输入重量信息
            when (graphVM.selectedClass.value?.code) {
                "2" -> {
                    if (graphVM.goodsProducts.firstOrNull { it.weight.parseDoubleOrDefault() <= 0 } != null) {
                        showShortToast("请输入重量")
                        return false
                    }
                }
            }
        } else {
            // 当前不含有规格
            if (price.value.isEmpty()) {
                showShortToast("请输入价格")
                return false
            }
            // Price must parse to at least 0.01, so "0.005" fails; the supply price is checked the
            // same way, but only when it is not blank.
            if (price.value.parseDoubleOrDefault() < 0.01) {
                showShortToast("价格最小值为0.01")
                return false
            }
            if (supplyPrice.value.isNotBlank() && supplyPrice.value.parseDoubleOrDefault() < 0.01) {
                showShortToast("成本价最小值为0.01")
                return false
            }
            // Stock only has to be non-empty here; its number is parsed later with
            // parseIntOrDefault.
            if (stockCount.value.isEmpty()) {
                showShortToast("请输入库存")
                return false
            }
            // 共享ViewModel中选中项的code为2时需要输入重量信息
            when (graphVM.selectedClass.value?.code) {
                "2" -> {
                    // Weight is required only when graphVM.selectedClass has code "2"; values such
                    // as "0" or "-1" fail.
                    if (weight.value.parseDoubleOrDefault() <= 0) {
                        showShortToast("请输入重量")
                        return false
                    }
                }
            }
        }
        return true
    }

    /** 图片（与 images 同一个列表，交给图片上传列表直接使用） **/
    val imageList: MutableList<ImageUploadEntity>
        get() = images

    /**
     * 设置选中的分组（单选时只有这一个分组）
     */
    fun setGroupId(id: Long) {
        // Replaces the groups with one id as text, so 42 becomes ["42"].
        groupIds.postValue(listOf(id.toString()))
    }

    /**
     * 逐张上传所选图片，返回上传成功的图片（按选择顺序）
     */
    suspend fun uploadMedia(photos: List<Photo>, graphVM: GoodsGraphViewModel): List<ImageUploadEntity> {
        showLoadingDialog("正在上传")
        // Each photo becomes an entry with its uri and name (a null name gives ""), and only
        // entries for which graphVM.resolveImage returns true are kept, in selection order.
        val uploaded = photos
            .map { ImageUploadEntity(imageLocalUri = it.uri, imageName = it.name ?: "") }
            .filter { graphVM.resolveImage(it) }
        hideLoading()
        // The returned entries are not added to images here.
        return uploaded
    }
}
