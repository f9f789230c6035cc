/*
 * Shows one promoter's detail screen. onCreate hands the id from the navigation arguments to the
 * view model, and initLifecycle asks it to load the detail. A successful result fills three stat
 * lists from the loaded detail, and each list's tip button opens a dialog explaining that row. Two
 * taps open other screens with the current data. When a Boolean arrives in saved state under
 * "tag_result_refresh", it is passed on and the detail is reloaded.
 */
package com.mibevo.mall.ui.promotion.promoter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.databinding.FragmentPromoterDetailBinding
import app.promoter.PromoterDetailFragmentArgs
import app.promoter.PromoterDetailStatAdapter
import app.promoter.PromoterDetailViewModel
import app.share.DialogHelper
import app.util.NavigationUtils
import app.util.click
import com.mibevo.mall.R

/**
 * 推广员详情界面
 */
class PromoterDetailFragment :
    BaseStatusFragment<FragmentPromoterDetailBinding, PromoterDetailViewModel>() {

    override val viewModel: PromoterDetailViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_promoter_detail

    private val navArgs by navArgs<PromoterDetailFragmentArgs>()

    private val achievementAdapter = PromoterDetailStatAdapter()
    private val commissionAdapter = PromoterDetailStatAdapter()
    private val otherAdapter = PromoterDetailStatAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is stored in onCreate so every later loadDetail call reads the id this screen was
        // opened with.
        viewModel.promoterId = navArgs.id
    }

    override fun initObserver() {
        // Only successful results refill the lists; any other result leaves the current rows in
        // place. toMutableList gives each adapter its own new list.
        viewModel.detailResult.observe(this, { resource ->
            if (resource.isSuccess) {
                achievementAdapter.setNewInstance(
                    viewModel.promoterDetail.achievementInfo.toMutableList()
                )

                commissionAdapter.setNewInstance(
                    viewModel.promoterDetail.commissionStatistics.toMutableList()
                )

                otherAdapter.setNewInstance(
                    viewModel.promoterDetail.otherStatistics.toMutableList()
                )
            }
        })

        // The flag is re-sent under the same key as this fragment's own nav result. initLifecycle
        // is then called again to reload the detail.
        observeSavedState<Boolean>("tag_result_refresh", {
            setNavResult("tag_result_refresh", true)
            initLifecycle()
        })
    }

    /**
     * The three adapters are created once per fragment instance and only attached to their lists
     * here.
     */
    private fun setupAdapters() {
        binding.achievementList.adapter = achievementAdapter

        binding.commissionList.adapter = commissionAdapter

        binding.otherList.adapter = otherAdapter

        setupAdapterClicks(achievementAdapter)

        setupAdapterClicks(commissionAdapter)

        setupAdapterClicks(otherAdapter)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        binding.viewModel = viewModel

        setupAdapters()

        // This passes the current value of mobileText, which may be null if nothing has been
        // posted to it yet.
        binding.tvRepelPromoter.click {
            RepelPromoterFragment.navigateToRepelPromoter(
                navController,
                viewModel.promoterId,
                viewModel.mobileText.value
            )
        }

        binding.blockInfo.click {
            AddPromoterFragment.navigateTo(
                navController,
                viewModel.promoterId,
                viewModel.promoterDetail
            )
        }
    }

    override fun initLifecycle() {
        viewModel.loadDetail()
    }

    /**
     * The tapped row is looked up by position in this adapter's data, so the dialog shows that
     * row's title and explain text. Taps on any other child view are ignored.
     */
    private fun setupAdapterClicks(adapter: PromoterDetailStatAdapter) {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnTip) {
                val data = adapter.data[position]

                DialogHelper.createTipDialog(
                    confirmText = "我知道了",
                    title = data.title,
                    content = data.explain,
                    onConfirm = { _: View, dialog: DialogFragment -> dialog.dismiss() }
                ).show(childFragmentManager)
            }
        }
    }

    companion object {
        /**
         * A null controller means no navigation happens.
         */
        fun navigate(controller: NavController?, id: String) {
            if (controller != null) {
                NavigationUtils.navigateSafely(
                    controller,
                    PromoterFragmentDirections.actionToPromoterDetailFragment(id)
                )
            }
        }
    }
}
