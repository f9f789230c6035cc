/*
 * Backs the form for creating or editing a seckill activity. loadDetail fetches an existing
 * activity by activityId and copies its entity into the form's LiveData fields. save() reads those
 * fields back, checks them in a fixed order and writes them into seckillEntity. It then calls
 * update or add, depending on whether the entity has an id. The results of both requests are
 * posted to loadResult and saveResult.
 */
package app.seckill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.promotion2.SelectedGoodsViewModel
import app.share.SingleSelectEntity
import app.util.formatDateTime
import app.util.parseIntOrDefault
import app.util.parseLongOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.SecKillEntity

/**
 * 秒杀编辑ViewModel
 *
 */
class SecKillEditViewModel(savedState: SavedStateHandle): SelectedGoodsViewModel(savedState) {

    /**
     * 秒杀设置信息实体
     */
    var seckillEntity: SecKillEntity = SecKillEntity()

    /**
     * 活动id
     */
    var activityId = ""

    /**
     * 秒杀商品标题
     */
    val spuName2 = StringLiveData()

    /**
     * 活动价
     */
    val activityPrice2 = StringLiveData()

    /**
     * 设置状态
     */
    val settingStatus = StringLiveData()

    /**
     * 活动标题
     */
    val activityName2 = StringLiveData()

    /**
     * 活动开始时间
     */
    var startTime2 = -1L
        set(value) {
            field = value
            // The property initializer does not run this setter, so startTimeText stays at its
            // default until the first assignment.
            startTimeText.value = value.formatDateTime()
        }

    /**
     * 活动结束时间
     */
    var endTime2 = -1L
        set(value) {
            // Same as startTime: every assignment rewrites endTimeText.
            field = value
            endTimeText.value = value.formatDateTime()
        }

    /**
     * 活动开始时间显示
     */
    val startTimeText = StringLiveData()

    /**
     * 活动结束时间显示
     */
    val endTimeText = StringLiveData()

    /**
     * 活动角标 文案
     */
    val activityLabel2 = StringLiveData()

    /**
     * 限购数量，0表示不限购
     */
    val limitedQuantity2 = StringLiveData()

    /**
     * 锁定时间 默认5分钟
     */
    val holdMinutes2 = StringLiveData("5")

    /**
     * Labels and values are both "1" to "30", so the default "5" in holdMinutes matches one of
     * the options.
     */
    val holdMinuteOptions = mutableListOf<SingleSelectEntity>()

    /**
     * The options are built once, when the ViewModel is created.
     */
    init {
        // 初始化锁定时间选择数据源 1-30分钟
        for(i in 1 until 31) {
            holdMinuteOptions.add(SingleSelectEntity(i.toString(), i.toString()))
        }
    }

    /**
     * 保存结果
     */
    private val _saveResult = MutableLiveData<UiModel<SecKillEntity>>()
    val saveResult: LiveData<UiModel<SecKillEntity>> get() = _saveResult

    /**
     * 保存秒杀设置
     */
    fun save() {
        // Each check stops at the first failure, shows a toast and returns before the entity is
        // changed or any request is sent.
        if (spuName2.value.isEmpty()) {
            showShortToast("请选择秒杀商品")
            return
        }

        // Every SKU needs both an activity price and a store count. An empty skuList passes this
        // check.
        for(skuBean in seckillEntity.skuList) {
            if (skuBean.skuActivityPrice.isEmpty() || skuBean.skuActivityStoreCount.isEmpty()) {
                showShortToast("请设置秒杀价格和库存")
                return
            }
        }

        if (activityName2.value.isEmpty()) {
            showShortToast("请填写活动名称")
            return
        }

        if (startTime2 <= 0) {
            showShortToast("请设置开始时间")
            return
        }

        if (endTime2 <= 0) {
            showShortToast("请设置结束时间")
            return
        }

        // Only the end time is compared with the device clock, so a start time in the past is
        // accepted.
        if (endTime2 < System.currentTimeMillis()) {
            showShortToast("结束时间必须大于当前时间")
            return
        }

        // Equal times are rejected too: start = end = 1000 fails.
        if (endTime2 <= startTime2) {
            showShortToast("结束时间必须大于开始时间")
            return
        }

        // The form is copied into the entity only after every check has passed. Times are stored
        // as decimal millisecond strings.
        with(seckillEntity) {
            this.id = activityId
            activityName = activityName2.value
            startTime = startTime2.toString()
            endTime = endTime2.toString()
            activityLabel = activityLabel2.value
            limitedQuantity = limitedQuantity2.value
            // The limit flag follows the parsed quantity: "3" gives "1", and "0" gives "0".
            limitSetting = if (limitedQuantity2.value.parseIntOrDefault() > 0) "1" else "0"
            holdMinutes = holdMinutes2.value
        }

        launch {
            showLoadingDialog("正在保存")

            // The id was just set from activityId. When activityId is empty, which is the case for
            // a new activity, the add endpoint is called. When it is non-empty, the update
            // endpoint is called.
            val result = if (seckillEntity.id.isNotEmpty()) {
                loadData(ApiProvider.instance.apiService().updateSecKill(seckillEntity))
            } else {
                loadData(ApiProvider.instance.apiService().addSecKill(seckillEntity))
            }

            if (result.isSuccess) {
                showShortToast("保存成功")
            }

            // The loading dialog is hidden on both success and failure, before the result is
            // posted.
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    /**
     * 获取秒杀详情
     */
    fun loadDetail() {
        launch {
            val result = loadData(ApiProvider.instance.apiService().getSecKillDetail(mapOf("activityId" to activityId)))
            if (result.isSuccess) {
                result.data?.let {
                    // The whole entity is replaced, so the SKU list and the other fields that
                    // save() later sends come from the server.
                    this@SecKillEditViewModel.seckillEntity = it
                    // activityId is taken from the loaded entity, so the next save() calls update
                    // whenever that id is non-empty.
                    activityId = seckillEntity.id
                    spuName2.value = seckillEntity.spuName
                    activityPrice2.value = seckillEntity.activityPrice
                    activityName2.value = seckillEntity.activityName
                    // Assigning the time triggers its setter, which also refreshes startTimeText.
                    startTime2 = seckillEntity.startTime.parseLongOrDefault()
                    endTime2 = seckillEntity.endTime.parseLongOrDefault()
                    activityLabel2.value = seckillEntity.activityLabel
                    limitedQuantity2.value = seckillEntity.limitedQuantity
                    holdMinutes2.value = seckillEntity.holdMinutes
                    // settingStatus is written only here, after a successful load.
                    settingStatus.value = "已设置"
                }
            }
            // Posted on success and on failure.
            _loadResult.postValue(result)
        }
    }

    /**
     * 获取秒杀详情结果
     */
    private val _loadResult = MutableLiveData<UiModel<SecKillEntity>>()
    val loadResult: LiveData<UiModel<SecKillEntity>> get() = _loadResult

}
