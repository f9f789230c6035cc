/*
 * Edits the shipping address of one order. onCreate copies the orderSn navigation argument into
 * the view model, and initLifecycle asks the view model to load the order detail. init binds the
 * view model to the layout and wires two throttled buttons: one submits the address and one loads
 * the area list. initObserver handles both results. A successful save broadcasts the order sn and
 * leaves the screen. A successful area load opens a picker, preselected with the current names,
 * whose choice writes the ids and the combined name back into the view model.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.ModifyShippingAddressBinding
import delivery.ModifyShippingAddressFragmentArgs
import delivery.OrderAddressViewModel
import app.share.DialogHelper
import app.login.navigation.SellerNavDirections
import app.common.state.observeSuccess
import app.util.NavigationUtils

class ModifyShippingAddressFragment : BaseStatusFragment<ModifyShippingAddressBinding, OrderAddressViewModel>() {
    companion object {
        /**
         * 跳转到修改收货地址界面。
         */
        fun navigate(controller: NavController?, orderSn: String) {
            // When the controller is null, nothing happens and no error is raised.
            if (controller != null) {
                NavigationUtils.navigate(
                    controller,
                    SellerNavDirections.toModifyShippingAddress(orderSn)
                )
            }
        }
    }

    /**
     * 页面ViewModel。
     */
    override val viewModel: OrderAddressViewModel by viewModels()

    /**
     * 布局id。
     */
    override val layoutId: Int = R.layout.app_fragment_modify_shipping_address


    /**
     * 导航参数。
     */
    val args: ModifyShippingAddressFragmentArgs by navArgs()

    /**
     * 初始化观察者。
     */
    override fun initObserver() {
        viewModel.saveResult.observe(this) {
            // Only a successful save leaves the screen; on failure the screen stays open.
            if (it.isSuccess) {
                // Posts the order sn under this key before popping back.
                NavigationUtils.post("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
                navController?.popBackStack()
            }
        }
        viewModel.areaLoadResult.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Each level is searched only in the children of the level above. If provinceId
                // has no match, city and area are null too, and all three names become empty
                // strings.
                val provinceEntity = viewModel.areaList.firstOrNull { a -> a.id == viewModel.provinceId }
                val cityEntity = provinceEntity?.children?.firstOrNull { a -> a.id == viewModel.cityId }
                val areaEntity = cityEntity?.children?.firstOrNull { a -> a.id == viewModel.areaId }
                val provinceName = provinceEntity?.name ?: ""
                val cityName = cityEntity?.name ?: ""
                val areaName = areaEntity?.name ?: ""
                DialogHelper.createAreaPickerDialog(provinceName, cityName, areaName, viewModel.areaList) { list ->
                    try {
                        viewModel.apply {
                            // If the picker returns fewer than three entries, indexing throws and
                            // the catch swallows it. Ids assigned before the throw are kept; for
                            // example, a two-entry list sets the province and city ids and leaves
                            // areaId unchanged.
                            provinceId = list[0]?.id ?: ""
                            cityId = list[1]?.id ?: ""
                            areaId = list[2]?.id ?: ""
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // Runs even when the id assignment failed, joining the names with no separator
                    // and using an empty string for each null entry.
                    viewModel.receiverArea.postValue(list.joinToString("") { i -> i?.name ?: "" })
                }.show(childFragmentManager)
            }
        }
    }

    /**
     * 初始化视图。
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // 500毫秒内的重复点击不处理
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the two buttons do not block each other.
            // Because it starts at 0, the first click always passes.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.submitAddress()
                }
            }
        })
        binding.tvArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // The picker opens later, from the areaLoadResult observer, once the load
                    // succeeds.
                    viewModel.loadAreas()
                }
            }
        })
    }

    /**
     * 初始化参数。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set at creation so the view model holds the order sn that the save broadcast reads back.
        viewModel.orderSn = args.orderSn
    }

    /**
     * 加载页面数据。
     */
    override fun initLifecycle() {
        viewModel.loadOrderDetail()
    }
}
