/*
 * Shows and edits a vendor's business settings: open or closed status, automatic opening and its
 * time, all-day or ranged hours, and a save action. All state lives in a fragment-scoped
 * BusinessHoursViewModel that the layout binding also receives. Loading starts by raising the
 * refresh flag, covering the scroll view with a loading overlay and requesting the tip and status.
 * The status result either removes the overlay or shows a network error whose retry repeats that
 * loading sequence. Each button opens a picker or dialog whose choice is written back into the
 * view model, and a successful save closes the page.
 */
package com.mibevo.mall.ui.vendor.status

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.business.BusinessHoursViewModel
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.TagSelectBinding
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.PlaceholderViews
import app.share.SingleSelectEntity
import app.util.LoadingViews
import app.util.NavigationUtils
import app.util.destructureDateTime
import app.util.getScreenWidth
import app.util.showShortToast
import java.util.Calendar

class BusinessStatusFragment :
    BaseStatusFragment<TagSelectBinding, BusinessHoursViewModel>() {

    /**
     * Created lazily and scoped to this fragment, so createViewModel and every listener below
     * share this one instance.
     */
    override val viewModel: BusinessHoursViewModel by viewModels()

    override fun getLayoutId() = R.layout.app_fragment_business_status

    override fun createViewModel(): BusinessHoursViewModel = viewModel

    /**
     * Can run more than once, because the network-error retry in onPageShow calls it again to redo
     * the whole loading sequence.
     */
    override fun initLifecycle() {
        // 标记刷新
        createViewModel().refreshFlag.postValue(true)
        // The overlay stays until onPageShow sees a successful status result.
        LoadingViews.showLoading(
            requireBinding().scrollView,
            ContextCompat.getColor(AppContextHolder.appContext(), R.color.main_color),
        )
        createViewModel().loadTip()
        createViewModel().loadBusinessStatus()
    }

    private fun bindClickListeners() {
        // Each anonymous listener keeps its own lastClickTime, so a tap on one button never blocks
        // a quick tap on another.
        requireBinding().btnStatus.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Ignore repeated taps within 500 ms
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        // The dialog's options come from businessStatusOptions, and the choice is
                        // stored as a Boolean: index 0 means true and any other index means false.
                        // The preselected index follows the same rule, and businessStatus must
                        // already hold a value because of the !!.
                        DialogHelper.showSingleSelectDialog(
                            "请选择经营状态",
                            createViewModel().businessStatusOptions.map {
                                SingleSelectEntity(
                                    it.code,
                                    it.name
                                )
                            },
                            selectedIndex = if (createViewModel().businessStatus.value!!) 0 else 1
                        ) { _, i ->
                            createViewModel().businessStatus.postValue(i == 0)
                        }.show(childFragmentManager)
                    }
                }
            },
        )
        requireBinding().btnAutoOpen.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        // Same mapping as the status dialog: option 0 is stored as autoOpen =
                        // true, any other option as false.
                        DialogHelper.showSingleSelectDialog(
                            "设置自动开业时间",
                            createViewModel().autoOpenOptions.map {
                                SingleSelectEntity(
                                    it.code,
                                    it.name
                                )
                            },
                            selectedIndex = if (createViewModel().autoOpen.value!!) 0 else 1
                        ) { _, i ->
                            createViewModel().autoOpen.postValue(i == 0)
                        }.show(childFragmentManager)
                    }
                }
            },
        )
        requireBinding().btnOpenTime.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        showDateTimePicker()
                    }
                }
            },
        )
        requireBinding().btnBusinessAllAdy.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        // Option 0 means open all day (openAllDay = true). Any other option means
                        // the hours picked through btnSelectTime apply.
                        DialogHelper.showSingleSelectDialog(
                            "请选择营业时间",
                            createViewModel().openHoursOptions.map {
                                SingleSelectEntity(
                                    it.code,
                                    it.name
                                )
                            },
                            selectedIndex = if (createViewModel().openAllDay.value!!) 0 else 1
                        ) { _, i ->
                            createViewModel().openAllDay.postValue(i == 0)
                        }.show(childFragmentManager)
                    }
                }
            },
        )
        requireBinding().btnSelectTime.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        showTimeRangePicker()
                    }
                }
            },
        )
        requireBinding().tvSave.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        // This screen only reacts to the outcome through the saveResult observer
                        // in initObserver.
                        createViewModel().saveBusinessStatus()
                    }
                }
            },
        )
    }

    /**
     * Spaces the weekday labels so each row of the flex box fills the container width. For
     * example, with a 1080 px screen at density 3, the label is 240 px, the padding 72 px and the
     * margin 30 px. The container is then 1008 px, and 1008 / 270 gives 3 labels per row. The gap
     * is (1008 − 720) / 2 − 1 = 143 px.
     */
    private fun adjustWeekSpacing() {
        val labelWidth = AppContextHolder.appContext().resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, this)
        }
        val horizontalPadding = AppContextHolder.appContext().resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, this)
        }
        val horizontalMargin = AppContextHolder.appContext().resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, this)
        }
        val containerWidth = getScreenWidth() - horizontalPadding
        // Each label is counted with one margin, and the result is truncated so only whole labels
        // fit in a row.
        val itemsPerRow = (containerWidth / (horizontalMargin + labelWidth)).toInt()
        // The leftover width is split across the gaps between labels, and one pixel is taken off
        // each gap.
        val right = ((containerWidth - labelWidth * itemsPerRow) / (itemsPerRow - 1) - 1).toInt()
        requireBinding().flexBoxWeek.children.forEachIndexed { index, view ->
            if (index % itemsPerRow != 0) {
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.marginStart = right
                // The params are assigned back so the view picks up the changed margin.
                view.layoutParams = lp
            }
        }
    }

    private fun showDateTimePicker() {
        val calendar = Calendar.getInstance()

        // The current date and time are broken into parts and handed to the picker together with
        // the view model's current autoOpenTime and an offset argument of 5.
        calendar.destructureDateTime { year, month, day, hour, minute, _ ->
            DialogHelper.createDateTimePickerDialogWithOffset(
                createViewModel().autoOpenTime, year, month, day, hour, minute, 5
            ) { time ->
                createViewModel().autoOpenTime = time
            }.show(childFragmentManager)
        }
    }

    /**
     * Opens the time-range picker on the view model's current start and end times. When the user
     * confirms, all four values are written back through the view model's update methods.
     */
    private fun showTimeRangePicker() {
        DialogHelper.createTimeRangePickerDialog(
            startHour = createViewModel().startHour,
            startMinute = createViewModel().startMinute,
            endHour = createViewModel().endHour,
            endMinute = createViewModel().endMinute
        ) { startHour, startMinute, endHour, endMinute ->
            createViewModel().updateStartHour(startHour)
            createViewModel().updateStartMinute(startMinute)
            createViewModel().updateEndHour(endHour)
            createViewModel().updateEndMinute(endMinute)
        }.show(childFragmentManager)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The binding is given the view model first, then weekday spacing is adjusted, and then
        // the click listeners are attached.
        requireBinding().setFilter(createViewModel())
        adjustWeekSpacing()
        bindClickListeners()
    }

    override fun initObserver() {
        createViewModel().saveResult.observe(viewLifecycleOwner) {
            // Only success is handled here: a failed save leaves the page open with no message
            // from this fragment.
            if (it.isSuccess) {
                showShortToast("保存成功")
                navController?.popBackStack()
            }
        }
    }

    override fun onPageShow() {
        // This observer is registered inside onPageShow rather than initObserver, and it is the
        // only place the loading overlay is cleared.
        createViewModel().businessStatusResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Clearing the refresh flag marks that loading has finished.
                createViewModel().refreshFlag.postValue(false)
                LoadingViews.removeLoadingViews(requireBinding().scrollView)
            } else {
                PlaceholderViews.showNetworkError(
                    requireBinding().scrollView,
                    ContextCompat.getColor(AppContextHolder.appContext(), R.color.main_color),
                ) { initLifecycle() }
            }
        }
    }

    companion object {
        /**
         * A null controller does nothing. Otherwise navigation goes to the business-status
         * destination in SellerNavDirections.
         */
        fun navigateTo(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.businessStatus())
            }
        }
    }
}
