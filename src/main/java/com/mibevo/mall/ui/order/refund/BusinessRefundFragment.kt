/*
 * Shows a seller refund screen for one order item. In onCreate the navigation args put the goods
 * id and order number on the view model, and initLifecycle asks it to load the detail. Its detail
 * live data then refreshes the goods image, and its result live data reports the refund outcome.
 * The records link and the confirm button ignore repeat clicks within 500 ms, then open the refund
 * records or call viewModel.submitRefund. A successful refund closes the page and posts an order
 * update event keyed by the order number.
 */
package com.mibevo.mall.ui.order.refund

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.BusinessRefundBinding
import app.imageload.loadImage
import app.util.InputFilters
import app.login.navigation.SellerNavDirections
import business.refund.BusinessRefundFragmentArgs
import business.refund.BusinessRefundViewModel
import app.util.NavigationUtils
import app.util.showShortToast

/**
 * 商家退款页面
 */
class BusinessRefundFragment : BaseStatusFragment<BusinessRefundBinding, BusinessRefundViewModel>() {

    companion object {
        /**
         * openRefund and navigate build the same action; a null controller makes either call do
         * nothing.
         */
        fun openRefund(controller: NavController?, id: String, orderSn: String) {
            if (controller != null) {
                NavigationUtils.navigateSafely(controller, SellerNavDirections.directions.actionBusinessRefund(id, orderSn))
            }
        }
        fun navigate(controller: NavController?, id: String, orderSn: String) {
            if (controller != null) {
                NavigationUtils.navigateSafely(controller, SellerNavDirections.directions.actionBusinessRefund(id, orderSn))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.app_fragment_business_refund
    }

    override val viewModel: BusinessRefundViewModel by viewModels()
    private val navArgs: BusinessRefundFragmentArgs by navArgs()

    override fun isObserving(): Boolean {
        return true
    }

    /**
     * Returns the lazily created viewModels() instance instead of building a second one.
     */
    override fun createViewModel(): BusinessRefundViewModel {
        return viewModel
    }

    override fun initObserver() {
        // The emitted value is ignored; the image is reloaded from viewModel.imageUrl each time
        // detail data arrives.
        viewModel.detailLiveData.observe(this) {
            // 更新商品图片
            this@BusinessRefundFragment.getBinding()?.ivGoodsImg?.loadImage(viewModel.imageUrl, 90f, 90f)
        }

        viewModel.resultLiveData.observe(this) {
            // Only a successful result acts here: toast, pop this page, then post the update event
            // with orderSn as payload.
            if (it.isSuccess) {
                "退款成功".showShortToast()

                navController?.popBackStack()
                NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
            }
        }
    }

    override fun onPageShow() {
        // Skips loading while imageUrl is empty.
        if (viewModel.imageUrl.isNotEmpty()) {
            requireBinding.ivGoodsImg.loadImage(viewModel.imageUrl, 90f, 90f)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding.setViewModel(viewModel)

        requireBinding.tvRefundRecord.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the two buttons debounce independently;
            // starting at 0 lets the first click through.
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val nowTime = System.currentTimeMillis()
                // Clicks at 1000 and 1300 ms run once, because lastClickTime only moves on
                // accepted clicks.
                if (nowTime - lastClickTime > 500) {
                    lastClickTime = nowTime

                    RefundRecordsFragment.navigate(navController, viewModel.orderSn)
                }
            }
        })

        // Replaces any filters from the layout with the decimal filter alone.
        requireBinding.etRefundAmount.filters = arrayOf(InputFilters.createDecimalFilter())

        requireBinding.tvConfirmRefund.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClickTime > 500) {
                    lastClickTime = nowTime

                    viewModel.submitRefund()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read only when present, since navArgs throws without them.
        arguments?.apply {
            viewModel.orderGoodsId = navArgs.goodsId
            viewModel.orderSn = navArgs.orderSn
        }
    }

    override fun initLifecycle() {
        viewModel.loadDetail()
    }
}
