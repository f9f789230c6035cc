/*
 * Shows a seckill activity's data in a list with a header view. onCreate passes the navigation
 * argument activityId to the view model, and initLifecycle shows a loading view and starts
 * loadDetail. The loadResult observer then clears the loading view and fills the adapter from the
 * detail's skuList. The header binding is built lazily on first access in init, which also binds
 * it to the same view model.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.databinding.SecKillDataFragmentBinding
import app.databinding.SecKillHeaderBinding
import app.seckill.SecKillDataFragmentArgs
import app.seckill.SecKillDataViewModel
import app.seckill.SecKillStoreCountAdapter
import app.util.LoadingViews
import app.util.NavigationUtils
import com.mibevo.mall.R

/**
 * 秒杀活动数据
 */
class SecKillDataFragment : BaseStatusFragment<SecKillDataFragmentBinding, SecKillDataViewModel>() {

    companion object {
        /**
         * A null controller makes this a no-op; otherwise it navigates with activityId as the
         * destination argument.
         */
        fun navigate(controller: NavController?, activityId: String) {
            controller?.let { NavigationUtils.navigate(it, SecKillDirections.actionSecKillData(activityId)) }
        }
    }

    override val viewModel by viewModels<SecKillDataViewModel>()

    override val layoutId: Int = R.layout.app_fragment_sec_kill_data

    @get:JvmName("navArgsValue")
    private val navArgs by navArgs<SecKillDataFragmentArgs>()

    private val adapter = SecKillStoreCountAdapter()

    @get:JvmName("headerBindingValue")
    private val headerBinding by lazy {
        //初始化头部数据
        val headerBinding = DataBindingUtil.inflate<SecKillHeaderBinding>(
            layoutInflater,
            R.layout.app_header_sec_kill_data,
            requireBinding().rvSecKillData,
            false
        )
        adapter.addHeaderView(headerBinding.root)
        headerBinding
    }

    override fun initLifecycle() {
        LoadingViews.showLoading(requireBinding().rvSecKillData, -1)
        createViewModel().loadDetail()
    }

    override fun init(bundle: Bundle?) {
        getHeaderBinding().apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = createViewModel()
        }

        setupAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().activityId = getNavArgs().activityId
    }

    override fun initObserver() {
        // Every emitted load result clears the loading view, but rows are replaced only when
        // detail holds a value, so a null detail keeps the previous rows.
        createViewModel().loadResult.observe(this) {
            LoadingViews.removeLoadingViews(requireBinding().rvSecKillData)
            createViewModel().detail.value?.run {
                // skuList is copied into a new mutable list, so the adapter does not share the
                // detail's list.
                adapter.setNewInstance(skuList.toMutableList())
            }
        }
    }

    fun getNavArgs(): SecKillDataFragmentArgs = navArgs

    fun getHeaderBinding(): SecKillHeaderBinding = headerBinding

    /**
     * Returns the single viewModels-scoped instance, so the header, loading and observer all share
     * one state.
     */
    override fun createViewModel(): SecKillDataViewModel = viewModel

    fun setupAdapter() {
        requireBinding().rvSecKillData.adapter = adapter
    }

}
