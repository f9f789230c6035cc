/*
 * Holds one package's delivery detail for its page; the field starts as a default-constructed
 * entity until a caller assigns one.
 */
package delivery

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import com.mibevo.mall.repository.entity.DeliveryDetailEntity

/**
 * 一个包裹的发货信息：由物流追踪页（DeliveryDetailListViewModel 的包裹列表）按页码交给该页
 */
class DeliveryDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    var deliveryDetail = DeliveryDetailEntity()
}
