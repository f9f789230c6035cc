/*
 * Shows the consultation history of one refund as a list and opens tapped feedback images in a
 * full-screen viewer. init copies the refund number from the navigation arguments into the view
 * model, and initLifecycle asks the view model to load the consult detail. When a load succeeds,
 * the observer replaces the adapter's rows. Image taps go through one lazily built viewer whose
 * indicator text follows the visible page. The companion navigate function is how other screens
 * open this one.
 */
package com.mibevo.mall.ui.aftersale

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aftersale.ConsultDetailFragmentArgs
import aftersale.ConsultDetailViewModel
import aftersale.RefundDetailAdapter
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.ToolbarRecyclerBinding3
import app.imageload.ImageScale
import app.imageload.RetryPlaceholderView
import imageviewer.ImageViewer
import imageviewer.kdImageViewer
import app.login.navigation.SellerNavDirections
import app.util.NavigationUtils
import com.mibevo.mall.App
import com.mibevo.mall.R

class ConsultDetailFragment :
    BaseStatusFragment<ToolbarRecyclerBinding3, ConsultDetailViewModel>() {
    override val layoutId = R.layout.app_fragment_consult_detail

    override val viewModel: ConsultDetailViewModel by viewModels()

    private val adapter: RefundDetailAdapter by lazy { RefundDetailAdapter() }

    private val args: ConsultDetailFragmentArgs by navArgs()

    override fun isObserving(): Boolean = true

    /**
     * Built on first image tap and then reused for every later tap, so each tap sets its callbacks
     * again on the same viewer instance.
     */
    private val imageViewer: ImageViewer by lazy {
        kdImageViewer {
            setContext(App.instance)
            setImageScale(ImageScale.DEFAULT)
            setPlaceholderView(RetryPlaceholderView(App.instance))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f

        // navArgs throws if the fragment was opened without arguments, so this line relies on
        // navigate supplying refundSn.
        viewModel.refundSn = args.refundSn

        setupRecyclerView()
    }

    override fun initObserver() {
        // Only successful resources touch the list; loading or failed states leave the rows
        // already shown. toMutableList hands the adapter a new list rather than the resource's
        // own.
        viewModel.consultDetail.observe(this) { resource ->
            if (resource.isSuccess) {
                val orderConsultResult = resource.data
                adapter.setNewInstance(orderConsultResult?.toMutableList())
            }
        }
    }

    override fun initLifecycle() {
        viewModel.loadConsultDetail()
    }

    @SuppressLint("SetTextI18n")
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // 5dp top and bottom padding, converted to pixels
            setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
            // Lets rows scroll through the 5dp padding instead of being clipped at its edge.
            clipToPadding = false

            layoutManager = LinearLayoutManager(activity)
            adapter = this@ConsultDetailFragment.adapter
        }
        // The first argument is cast to a RecyclerView, and the viewer finds the img_feedback view
        // inside that view's child at the viewer's current index.
        adapter.setOnImageClickListener { imageView, position, data ->
            imageViewer.setSourceViewProvider {
                (imageView as RecyclerView).getChildAt(it).findViewById<ImageView>(R.id.img_feedback)
            }
            // The indicator is one-based, so tapping the image at position 2 of 5 shows "3/5", and
            // swiping updates it the same way.
            imageViewer.setOnPageChangeListener { currentPosition: Int ->
                (imageViewer.getIndicator()?.getView() as? TextView)?.text =
                    "${currentPosition + 1}/${data.size}"
            }
            (imageViewer.getIndicator()?.getView() as? TextView)?.text =
                "${position + 1}/${data.size}"
            imageViewer.show(binding.root as ViewGroup, data, position)
        }
    }

    companion object {
        fun navigate(controller: NavController?, refundSn: String) {
            // A null controller does nothing and does not navigate.
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toConsultDetail(refundSn = refundSn))
            }
        }
    }
}
