/*
 * Shows the detail of one verification record. The record id is read from the navigation arguments
 * in onCreate and stored on the shared view model, which the layout binds to. initLifecycle shows
 * a loading overlay and starts loadRecord; onPageShow removes the overlay once recordResult
 * reports success. The header fades in with scrolling: at scrollY 100 and a header height of 200,
 * its alpha is 0.5.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.FragmentVerifyRightsDetailBinding
import app.util.LoadingViews
import app.util.NavigationUtils
import app.util.onClick
import app.verify2.VerifyRecordDetailViewModel
import app.verify2.VerifyRightsDetailArgs

/**
 * 权利审核详情
 */
class VerifyRightsDetailFragment : BaseStatusFragment<FragmentVerifyRightsDetailBinding, VerifyRecordDetailViewModel>() {

    companion object {
        /**
         * Passes the record id as the navigation argument; does nothing when the controller is
         * null.
         */
        fun navigateToDetail(controller: NavController?, id: String) {
            controller?.navigate(VerifyRightsDetailFragmentDirections.actionToDetail(id))
        }
    }

    override val viewModel by viewModels<VerifyRecordDetailViewModel>()
    val navArgs by navArgs<VerifyRightsDetailArgs>()

    override val layoutId: Int = R.layout.app_fragment_verify_rights_detail

    /**
     * Returns the fragment-scoped instance from viewModels, so the base class and the binding use
     * the same object.
     */
    override fun createViewModel(): VerifyRecordDetailViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.recordId = navArgs.recordId
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // Fade the header in as the content scrolls
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.header.alpha = scrollY.toFloat() / binding.header.height
        })

        // Posted so the header has been laid out; the title is pushed down by the height of the
        // header's first child.
        binding.header.post {
            val titleLayoutParams = (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams)
            titleLayoutParams.topMargin = binding.header.getChildAt(0).height
            binding.tvTitle.layoutParams = titleLayoutParams
        }
        binding.ivPhone.onClick {
            // If the record, its operator or its mobile is missing, or the fragment has no
            // context, the tap does nothing.
            val phone = viewModel.recordEntity.value?.operator?.mobile
            if (phone != null) {
                context?.let { NavigationUtils.dialPhone(it, phone) }
            }
        }
    }

    override fun initLifecycle() {
        LoadingViews.showLoading(binding.scrollView, ContextCompat.getColor(AppContextHolder.appContext, R.color.colorTextFourth))
        viewModel.loadRecord()
    }

    override fun onPageShow() {
        // Only a successful result removes the overlay, so after a failure the loading view stays.
        viewModel.recordResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                LoadingViews.removeLoadingViews(binding.scrollView)
            }
        }
    }
}
