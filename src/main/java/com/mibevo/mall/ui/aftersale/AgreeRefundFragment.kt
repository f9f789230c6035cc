/*
 * A screen for agreeing to a refund and sending the buyer a return address. The after-sale entity
 * is read from navigation arguments in onCreate, bound to the view model in init, and used again
 * when sending. Addresses reload on every resume and the observer refills the adapter. Tapping a
 * row stores its id in the view model, and a successful send posts refresh events and then
 * navigates away.
 */
package com.mibevo.mall.ui.aftersale

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.base.showEmptyView
import aftersale.AgreeRefundFragmentArgs
import aftersale.TorroToAdapter
import aftersale.TorroToViewModel
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.ui.vendor.torroto.EditTorroToFragment
import app.config.AppContextHolder
import app.databinding.FragmentAgreeRefundBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.util.NavigationUtils
import app.util.showShortToast

class AgreeRefundFragment : BaseStatusFragment<FragmentAgreeRefundBinding, TorroToViewModel>() {
    override val viewModel: TorroToViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_agree_refund
    private val addressAdapter = TorroToAdapter()
    val navArgs: AgreeRefundFragmentArgs by navArgs()
    override fun isLightStatusBar(): Boolean = true
    /**
     * A null argument leaves this empty default, so later uses never see null.
     */
    private var refundEntity : AfterSaleEntity = AfterSaleEntity()

    fun initAddressList() {
        binding.rvAddress.apply {
            // 10dp is converted to pixels with the app context's display metrics and passed as the
            // last of the four spacing values.
            addItemDecoration(
                SpaceItemDecoration(
                    0, 0, 0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        AppContextHolder.getContext().resources.displayMetrics
                    ).toInt()
                )
            )

            layoutManager = LinearLayoutManager(context)

            adapter = addressAdapter

            // Only the tapped address stays checked
            addressAdapter.setOnItemClickListener { _, _, position ->
                addressAdapter.data.forEach {
                    // The tapped row is matched by id, and viewModel.addressId keeps that id until
                    // send.
                    it.check = it.id == addressAdapter.data[position].id
                    if(it.check)
                        viewModel.addressId = it.id
                }

                // A full refresh is needed because the previously checked row, wherever it is,
                // also changed.
                addressAdapter.notifyDataSetChanged()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before init, so refundEntity is ready when it is bound.
        val entity = navArgs.e
        if(entity != null)
            refundEntity = entity
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setPresenter(viewModel)

        binding.titleBar.elevation = 0f

        viewModel.bindAfterSale(refundEntity)

        initAddressList()
        binding.tvAddAddress.addOnSingleClickListener{
            // The current address count is passed to the editor screen.
            EditTorroToFragment.navigateTo(navController, addressAdapter.data.size)
        }

        binding.tvSend.addOnSingleClickListener {
            // submitAddress suspends, so it runs in lifecycleScope and is cancelled if the
            // fragment is destroyed.
            lifecycleScope.launch {
                if (viewModel.submitAddress()) {
                    showShortToast("退货地址已发送至买家")

                    NavigationUtils.postEvent("BUS_UPDATE_AFTER_SALE_ITEM", refundEntity.refundSn)
                    NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", refundEntity.orderSn)

                    // If the order list is on the back stack, it pops back there. Otherwise it
                    // pops this screen and opens the refund's detail. A null controller also takes
                    // this branch, but each call is skipped.
                    if(navController?.popBackStack(R.id.orderListFragment, false) != true) {
                        navController?.popBackStack()

                        AfterSaleDetailFragment.navigate(navController, refundEntity.refundSn)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading here shows changes made while away, such as after returning from the editor.
        viewModel.loadAddresses()
    }
    override fun initObserver() {
        // A failed result or null data leaves the list unchanged, and an empty success shows the
        // empty view.
        viewModel.addressList.observe(this) { model ->
            if (model.isSuccess) {
                model.data?.let { data ->
                    addressAdapter.setNewInstance(data.toMutableList())

                    if (addressAdapter.data.isEmpty())
                        addressAdapter.showEmptyView(0, R.drawable.empty_refund_address_list, "暂无地址")
                }
            }
        }
    }


    companion object {

        /**
         * A null controller does nothing, and a null entity is still passed through as the
         * argument.
         */
        fun start(navController: NavController?, entity: AfterSaleEntity?) {
            navController?.let {
                NavigationUtils.navigateSafely(it, SellerNavDirections.actionToAgreeRefund(entity))
            }
        }
    }
}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun android.view.View.addOnSingleClickListener(crossinline block: () -> Unit) {
    // Each view gets its own timestamp. For example, with taps at t, t+300 and t+600 ms, the
    // second is dropped because 300 is not over 500, and the third runs.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block()
        }
    }
}
