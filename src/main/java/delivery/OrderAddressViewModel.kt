/*
 * Backs a screen for changing an order's delivery address: loadOrderDetail fills the receiver
 * fields and region ids from the order and decides whether editing is allowed, loadAreas fetches
 * the region list and keeps it in areaList, and submitAddress validates the fields and sends them
 * with the ids. orderSn must be set before either order call, because both send it as it stands.
 * Results reach the UI through LiveData, and validation failures show as toasts.
 */
package delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.AreaEntity
import com.solbebex.baselib.ui.UiStatus

class OrderAddressViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    var orderSn: String = ""

    /**
     * 0.是否可以修改地址
     */
    val addressEditable = ToggleLiveData()

    /**
     * 1.页面属性
     */
    // 1.1 收货人姓名
    val receiverName = StringLiveData()

    // 1.2 收货人手机
    val receiverMobile = StringLiveData()

    // 1.3 收货地区
    val receiverArea = StringLiveData()

    // 1.4 收货地址
    val receiverDetailAddress = StringLiveData()

    // 1.5 提示
    val tipMessage = StringLiveData()

    /**
     * 2.提交相关业务
     */
    // 2.1 保存结果
    val saveResult = MutableLiveData<UiModel<Any>>()

    /**
     * 3.选择地区
     */
    // 3.1 省id
    var provinceId: String = ""

    // 3.2 市id
    var cityId: String = ""

    // 3.3 区id
    var areaId: String = ""

    // 3.4 地区加载结果
    private val _areaLoadResult = MutableLiveData<UiModel<Any>>()
    val areaLoadResult: LiveData<UiModel<Any>>
        get() = _areaLoadResult

    // 3.5 地区列表
    var areaList: List<AreaEntity> = emptyList()
    /**
     * Serves the kept list when present, posting success without a request; otherwise it fetches
     * under a loading dialog. A failed or null-data response leaves areaList empty, so the next
     * call tries again. The posted result carries only the status, so observers read the regions
     * from areaList.
     */
    fun loadAreas() {
        // 优化，只有为空才重新加载
        if (areaList.isNotEmpty()) {
            _areaLoadResult.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }

        launch {
            showLoadingDialog()

            val res = loadData(ApiProvider.getService().getAreaList())
            if (res.isSuccess) {
                areaList = res.data ?: emptyList()
            }
            hideLoading()
            _areaLoadResult.postValue(res.withData(Any()))
        }
    }

    /**
     * 4.保存地址
     */
    fun submitAddress() {
        // Checks run in order and stop at the first failure, so only one toast shows; the mobile
        // number is only checked for being empty.
        if (receiverName.value.isEmpty()) {
            showShortToast("请输入收货人姓名")
            return
        }
        // The bounds are inclusive: a one-character name such as "A" fails here, while 2 to 50
        // characters pass.
        if (receiverName.value.length < 2 || receiverName.value.length > 50) {
            showShortToast("收货人姓名长度需要在2-50个字符之间")
            return
        }
        if (receiverMobile.value.isEmpty()) {
            showShortToast("请输入收货人联系方式")
            return
        }
        if (receiverArea.value.isEmpty()) {
            showShortToast("请选择收货地区")
            return
        }
        if (receiverDetailAddress.value.isEmpty()) {
            showShortToast("请输入详细地址")
            return
        }
        // Only the upper bound is tested because the empty check above already rejects length 0.
        if (receiverDetailAddress.value.length > 100) {
            showShortToast("详细地址长度需要在1-100个字符之间")
            return
        }

        launch {
            // The region ids are sent as currently held, which are the order's own unless changed
            // through the public properties.
            val res = loadData(
                ApiProvider.getService().modifyOrderAddress(
                    mapOf(
                        "orderSn" to orderSn,
                        "receiverName" to receiverName.value,
                        "receiverMobile" to receiverMobile.value,
                        "receiverDetailAddress" to receiverDetailAddress.value,
                        "provinceId" to provinceId,
                        "cityId" to cityId,
                        "areaId" to areaId,
                        "receiverArea" to receiverArea.value
                    )
                )
            )

            // Posted whether the call succeeded or failed; observers decide from the status.
            saveResult.postValue(res)
        }
    }

    /**
     * 5.获取原始订单信息
     */
    fun loadOrderDetail() {
        launch {
            val res = loadData(
                ApiProvider.getService().getRawOrder(
                    mapOf("orderSn" to orderSn)
                )
            )

            // On failure nothing is posted, so the fields, addressEditable and tipMessage keep
            // their earlier values.
            if (res.isSuccess) {
                val data = res.data
                // The fields are filled before the rules run, so the current address is shown even
                // when editing is locked.
                receiverName.postValue(data?.receiverName)
                receiverMobile.postValue(data?.receiverMobile)
                receiverArea.postValue(data?.receiverArea)
                receiverDetailAddress.postValue(data?.receiverDetailAddress ?: "")
                provinceId = data?.provinceId ?: ""
                cityId = data?.cityId ?: ""
                areaId = data?.areaId ?: ""

                // 7.分销海淘产品不能改地址
                if (res.data?.type == "2" && res.data?.goodsLabel == "3") {
                    addressEditable.postValue(false)
                    tipMessage.postValue("分销海淘产品不支持修改收货地址！")
                    return@launch
                }

                // 8.配送方式不是自行邮寄，不能改地址
                if (res.data?.goodsLabel == "2") {
                    addressEditable.postValue(false)
                    tipMessage.postValue("配送方式为自行邮寄的订单，才能修改收货地址！")
                    return@launch
                }

                // 9.改过一次地址不能再更改
                if (res.data?.hasModifiedAddress == true) {
                    addressEditable.postValue(false)
                    tipMessage.postValue("当前订单已修改过收货地址，不能再次修改！")
                    return@launch
                }

                // 10.其他情况
                addressEditable.postValue(true)
                tipMessage.postValue("修改收货地址前请务必于买家确认，避免发生纠纷，且只能修改一次！")
            }
        }
    }
}
