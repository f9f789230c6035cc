/*
 * Shows a selectable, grouped list of logistics companies with a live name search, and hands the
 * chosen company back to the previous screen. The data sits in the view model's companion lists
 * entities and groupTitles. The adapter, the group-title decoration and the click handlers all
 * read these lists, and the observer fills the adapter once loading succeeds. Tapping a row sets
 * check flags on that shared list. The confirm button writes the first checked entry's id and name
 * into the previous back-stack entry, then pops. onDestroy empties both shared lists.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.mine.FeedbackFragment
import app.config.AppContextHolder
import app.databinding.LogisticsCompanyListBinding
import decoration.BrandIndexBuilder
import delivery.LogisticsCompanyAdapter
import delivery.LogisticsCompanyListArgs
import app.login.navigation.SellerNavDirections
import app.util.removeLoadingViews
import app.util.navigateSafely
import app.util.showLoading

/**
 * @desc 物流公司列表
 */
class LogisticsCompanyListFragment : BaseStatusFragment<LogisticsCompanyListBinding, LogisticsCompanyViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_logistics_company_list

    private val args: LogisticsCompanyListArgs by navArgs()

    override val viewModel: LogisticsCompanyViewModel by viewModels()

    override fun initLifecycle() {
        super.initLifecycle()

        // 添加 Loading 视图
        binding.rv.showLoading(-1)

        // 发起数据加载请求
        viewModel.loadCompanies()
    }

    private val adapter = LogisticsCompanyAdapter()

    private val itemDecoration = BrandIndexBuilder()

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f

        // Stores the picker id from the navigation arguments in the view model before the search
        // box and list are set up.
        viewModel.checkedCompanyId = args.pickerId

        setupSearchBox()

        setupRecyclerView()

        bindClickListeners()

        addTrackedViews(binding.etSearch, binding.ivClearSearchBox)
    }

    override fun initObserver() {
        viewModel.statusResult.observe(this) {
            // Loading views are removed on every result, failed ones included, but the list is
            // replaced only on success with non-null data.
            getBinding()?.rv?.removeLoadingViews()
            if (it.isSuccess && it.data != null) {
                adapter.setList(LogisticsCompanyViewModel.entities)
            }
        }
    }

    private fun bindClickListeners() {
        binding.tvFeedback.setOnSingleClickListener {
            FeedbackFragment.start(navController)
        }

        binding.tvCompanyListConfirm.setOnSingleClickListener {

            // 获取选定的物流公司
            val pickerEntity = LogisticsCompanyViewModel.entities.find { it.check }

            // 设置选定的物流公司并返回
            navController?.previousBackStackEntry?.savedStateHandle?.set("tag_company_id", pickerEntity?.id)
            navController?.previousBackStackEntry?.savedStateHandle?.set("tag_company_name", pickerEntity?.name)

            // 返回上一页
            navController?.popBackStack()
        }
    }

    private fun setupRecyclerView() {
        // 初始化 itemDecoration
        binding.rv.addItemDecoration(itemDecoration
            .setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.context.resources.displayMetrics).toInt())
            .setTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics).toInt())
            .setTitles(LogisticsCompanyViewModel.groupTitles)
        )

        // 设置 rv 的 LayoutManager
        binding.rv.layoutManager = LinearLayoutManager(activity)

        // 给 rv 设置 Adapter
        binding.rv.adapter = adapter

        // 设置点击选中监听
        adapter.setOnItemClickListener { _, _, position ->
            LogisticsCompanyViewModel.entities.forEach {
                // The position indexes the adapter's current, possibly filtered, data, but the
                // flags are set across the full list, so the selection survives clearing the
                // search; every entry sharing the tapped id becomes checked.
                it.check = it.id == adapter.data[position].id
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun setupSearchBox() {
        // 清空搜索内容
        binding.ivClearSearchBox.setOnSingleClickListener {
            binding.etSearch.editableText.clear()
        }

        // 搜索内容变化监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming makes a whitespace-only query behave as empty, so typing two spaces
                // restores the full list.
                val query = charSequence?.trim() ?: ""

                // 动态设置是否显示group的标题
                itemDecoration.setShowTitles(query.isEmpty())

                // An empty query matches every name, since any string contains "", so the whole
                // list returns; a non-empty query first drops equal duplicates, then filters.
                if (query.isEmpty()) adapter.setList(LogisticsCompanyViewModel.entities.filter {
                    it.name.contains(query)
                }.toMutableList()) else adapter.setList(LogisticsCompanyViewModel.entities.distinct().filter {
                    it.name.contains(query)
                }.toMutableList())

                // 是否显示清空按钮
                binding.ivClearSearchBox.isVisible = query.isNotBlank()

                // 是否显示空数据状态视图
                binding.clEmpty.isGone = adapter.data.isNotEmpty()
            }
        })
    }

    override fun onDestroy() {
        // Both lists live on the companion object rather than this fragment, so without this they
        // would keep their contents after the screen closes.
        LogisticsCompanyViewModel.entities.clear()
        LogisticsCompanyViewModel.groupTitles.clear()
        super.onDestroy()
    }

    companion object {
        // 跳转到物流公司列表页面
        fun navigate(navController: NavController?, id: String) {
            navController?.navigateSafely(SellerNavDirections.toLogisticsCompanyList(id))
        }
    }
}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun android.view.View.setOnSingleClickListener(crossinline block: () -> Unit) {
    // Each listener keeps its own timestamp in this captured variable; a click counts only if
    // strictly more than 500 ms have passed, so taps 400 ms apart fire once and taps 600 ms apart
    // fire twice.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block()
        }
    }
}
