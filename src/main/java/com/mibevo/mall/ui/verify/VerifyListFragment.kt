/*
 * Shows a paged list of verify records filtered by a type string and a chosen date, and opens a
 * detail screen when a row is tapped. newInstance stores the type in the arguments, onCreate
 * copies it into the view model, and the type then decides which detail screen a row click opens.
 * Tapping the container opens a date picker; the picked date goes into the view model and triggers
 * a fresh load. onPageShow observes listData and pushes each result into the adapter, with an
 * empty state and a retry.
 */
package com.mibevo.mall.ui.verify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import app.databinding.SimpleListBinding
import app.share.DialogHelper
import java.util.Calendar
import ui.adapter.base.showLoadingView
import app.util.destructureDateTime
import app.verify2.VerifyItemAdapter
import app.verify2.VerifyListViewModel

/**
 * 核销记录列表
 */
class VerifyListFragment : BaseHomeModuleFragment<SimpleListBinding, VerifyListViewModel>() {

    override val viewModel by viewModels<VerifyListViewModel>()

    /**
     * Load-more asks the view model for the next page. A click with type "1" opens order detail
     * and "2" opens rights detail, both with the row id; any other type does nothing.
     */
    private val adapter = VerifyItemAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { createViewModel().fetchData() }
        setOnItemClickListener { _, _, position ->
            when (createViewModel().type) {
                "1" -> VerifyOrderDetailFragment.navigateToOrder(
                    navController,
                    this.getItem(position).id,
                    "",
                    true
                )
                "2" -> VerifyRightsDetailFragment.navigateToDetail(
                    navController,
                    this.getItem(position).id
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.app_fragment_verify_list

    override fun createViewModel() = viewModel

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(createViewModel())
        binding.list.adapter = adapter
        binding.container.setOnClickListener(
            object : View.OnClickListener {
                // Kept per listener and starting at 0, so the first click always passes; clicks at
                // 1000 ms then 1300 ms differ by 300, so the second is dropped.
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    // Ignore repeated clicks within 500 ms
                    if (currentTime - lastClickTime > 500L) {
                        lastClickTime = currentTime
                        val curCalendar: Calendar = Calendar.getInstance()
                        // Today's year, month and day set the picker's upper limit; the
                        // preselected date is the view model's date, or now while that date is
                        // still 0.
                        curCalendar.destructureDateTime { year, month, day, _, _, _ ->
                            DialogHelper.createDatePickerDialog(
                                date =
                                createViewModel().date.takeIf { date -> date != 0L }
                                    ?: System.currentTimeMillis(),
                                minYear = 2019,
                                minMonth = 1,
                                minDay = 1,
                                curYear = year,
                                curMonth = month,
                                curDay = day
                            ) {
                                // Rerunning initLifecycle shows the loading view again and reloads
                                // the list for the new date.
                                createViewModel().date = it
                                initLifecycle()
                            }.show(childFragmentManager)
                        }
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before init and initLifecycle, so the type is set before the first refresh or
        // click reads it; a missing argument gives an empty string.
        createViewModel().type = arguments?.getString("tag_type").orEmpty()
    }

    override fun initLifecycle() {
        // The loading view stays until listData emits and bindResult replaces it.
        adapter.showLoadingView()
        createViewModel().refresh()
    }

    override fun onPageShow() {
        // Tied to viewLifecycleOwner so the observer ends with the view; refresh is passed as the
        // retry action.
        createViewModel().listData.observe(viewLifecycleOwner) {
            it.bindResult(
                null,
                binding.list,
                adapter,
                { createViewModel().refresh() },
                R.drawable.app_ic_empty_verify,
                "暂无核销记录"
            )
        }
    }

    companion object {

        /**
         * The "tag_type" key must match the key read in onCreate.
         */
        fun newInstance(type: String): VerifyListFragment {
            val fragment = VerifyListFragment()
            fragment.arguments = Bundle().apply {
                putString("tag_type", type)
            }
            return fragment
        }
    }
}
