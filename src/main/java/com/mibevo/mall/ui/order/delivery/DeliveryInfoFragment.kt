/*
 * Shows one delivery of an order: its goods, its delivery method and, unless the delivery type is
 * "0", the logistics status, company, tracking number and track records. newInstance stores a
 * position in the arguments. onCreate uses it to pick one entry from the
 * DeliveryDetailListViewModel that belongs to a parent DeliveryDetailFragment, and stores that
 * entry in this fragment's own view model. init then binds the goods adapter, the delivery fields
 * and the track adapter, all from that single deliveryDetail object, so they show whatever it
 * holds when binding runs.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.FragmentDeliveryDetailListBinding
import delivery.DeliveryDetailListViewModel
import delivery.DeliveryDetailViewModel
import delivery.DeliveryTrackAdapter
import delivery.OrderGoodsAdapter
import app.util.copyToClipboard
import app.util.showShortToast

class DeliveryInfoFragment : BaseStatusFragment<FragmentDeliveryDetailListBinding, DeliveryDetailViewModel>() {
    override val layoutId = R.layout.app_fragment_delivery_detail_list
    override val viewModel: DeliveryDetailViewModel by viewModels()

    /**
     * Both adapters are created on first use and kept for the life of the fragment instance, so a
     * repeated init reuses them and only replaces their data.
     */
    private val goodsAdapter: OrderGoodsAdapter by lazy {
        OrderGoodsAdapter()
    }

    private val trackAdapter: DeliveryTrackAdapter by lazy {
        DeliveryTrackAdapter()
    }

    /**
     * A delivery type of "0" hides all six logistics views, rows and divider lines alike. Any
     * other type shows them and fills them in. The copy listener is attached in both cases.
     */
    private fun bindDeliveryInfo() {
        requireBinding().tvDeliveryType.text = "发货方式：${viewModel.deliveryDetail.deliveryTypeStr}"
        if (viewModel.deliveryDetail.deliveryType == "0") {
            requireBinding().tvLogisticsStatus.isGone = true
            requireBinding().lineLogisticsStatus.isGone = true
            requireBinding().tvLogisticsCompany.isGone = true
            requireBinding().lineLogisticsCompany.isGone = true
            requireBinding().layoutTrackNo.isGone = true
            requireBinding().lineTrackNo.isGone = true
        } else {
            requireBinding().tvLogisticsStatus.isVisible = true
            requireBinding().lineLogisticsStatus.isVisible = true
            requireBinding().tvLogisticsCompany.isVisible = true
            requireBinding().lineLogisticsCompany.isVisible = true
            requireBinding().layoutTrackNo.isVisible = true
            requireBinding().lineTrackNo.isVisible = true

            val targetText = viewModel.deliveryDetail.statusStr
            val spannableString = SpannableString("物流状态：$targetText")
            val span = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getApplication(), R.color.color_e5404e))
            // The colour span runs from the first place statusStr occurs to the end of the text,
            // so only the status value is coloured, not the prefix. For a three-character status
            // the text is 8 characters long and the span covers 5 to 8.
            spannableString.setSpan(span, spannableString.indexOf(targetText), spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireBinding().tvLogisticsStatus.text = spannableString

            requireBinding().tvLogisticsCompany.text = "物流公司：${viewModel.deliveryDetail.company}"
            requireBinding().tvTrackNo.text = viewModel.deliveryDetail.trackNo

            // This only switches between the empty-track text and the list. bindTrackList puts the
            // records into the list.
            if (viewModel.deliveryDetail.transportTrack.size > 0) {
                requireBinding().tvEmptyTrack.isGone = true
                requireBinding().rvTrack.isVisible = true
            } else {
                requireBinding().tvEmptyTrack.isVisible = true
                requireBinding().rvTrack.isGone = true
            }

        }
        // Each call installs a new listener, and lastClickTime lives in that listener object, so
        // rebinding resets the 500 ms throttle. It copies the text shown in tvTrackNo, not the
        // model field.
        requireBinding().tvCopyTrackNo.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    copyToClipboard(requireBinding().tvTrackNo.text.toString())
                    "复制成功".showShortToast()
                }
            }
        })
    }

    private fun bindGoodsList() {
        requireBinding().rvGoods.adapter = goodsAdapter
        goodsAdapter.setList(viewModel.deliveryDetail.goodsList)
        // The goods list is hidden when the adapter holds no items after setList.
        requireBinding().rvGoods.isGone = goodsAdapter.data.isEmpty()
    }

    private fun bindTrackList() {
        requireBinding().rvTrack.adapter = trackAdapter
        trackAdapter.setList(viewModel.deliveryDetail.transportTrack)
    }



    /**
     * All three binders read viewModel.deliveryDetail, which onCreate assigns only when this
     * fragment sits under a DeliveryDetailFragment.
     */
    override fun init(bundle: Bundle?) {
        bindGoodsList()
        bindDeliveryInfo()
        bindTrackList()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        // The position comes from "tag_index" and falls back to 0 when no arguments are set. Using
        // the parent as the store owner returns the instance the parent holds for that class. The
        // details list must have an entry at that position, or the lookup throws.
        if (parent is DeliveryDetailFragment) {
            // The delivery list is held by the parent fragment's view model
            viewModel.deliveryDetail = ViewModelProvider(
                parent,
                SavedStateViewModelFactory(AppContextHolder.getApplication(), parent)
            ).get(DeliveryDetailListViewModel::class.java).details[arguments?.getInt("tag_index") ?: 0]
        }
    }

    companion object {
        /**
         * The index is stored under "tag_index", the same key onCreate reads back to select the
         * delivery.
         */
        fun newInstance(index: Int): DeliveryInfoFragment {
            val f = DeliveryInfoFragment()
            val bundle = Bundle()
            bundle.putInt("tag_index", index)
            f.arguments = bundle
            return f;
        }

    }


}
