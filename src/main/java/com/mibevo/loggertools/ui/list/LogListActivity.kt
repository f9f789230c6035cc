/*
 * Shows the log list from LogListViewModel with a debounced keyword search, a right-hand drawer of
 * filter settings, a row of tags for the active filters and a dialog that clears the cache.
 * initView wires the recycler views and listeners, and LiveData observers push filteredLogs
 * through the current search keyword into the list adapter. The drawer edits staged values (the
 * radio buttons, remoteMode, keywordInput and the checked flags on the grid items). Confirm copies
 * these into sortOrder, autoStartEnabled and autoStartLabel and then re-sorts. Reopening the
 * drawer reloads the staged values from those fields, so edits that were never confirmed are
 * dropped.
 */
package com.mibevo.loggertools.ui.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibevo.loggertools.R
import com.mibevo.loggertools.base.view.activity.BaseActivity
import com.mibevo.loggertools.ui.detail.LogDetailActivity
import util.ColorUtils
import util.DateFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import logs.FilterEntity
import logs.LevelAdapter
import logs.LogAdapter
import logs.LogListViewModel
import logs.TagAdapter
import app.config.AppContextHolder
import app.config2.ConfigBuilder
import app.databinding2.FilterBinding
import app.dialog.ConverterDialogFragment
import app.dialog.ViewConverter
import entity.LogEntity

class LogListActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Applies the open transition right after startActivity so the new screen uses these
         * animations instead of the default ones.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, LogListActivity::class.java))
            context.overridePendingTransition(
                R.anim.anim_activity_open_enter,
                R.anim.anim_activity_open_exit
            )
        }
    }

    override val viewModel: LogListViewModel by viewModels()

    /**
     * The layout is inflated and set as the content view on the first access of binding, whichever
     * method touches it first. The lifecycle owner lets LiveData bound in the layout update the
     * views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<FilterBinding>(this, layoutId)
            .apply { lifecycleOwner = this@LogListActivity }
    }

    private val tagAdapter = TagAdapter()
    private val typeFilterAdapter = LevelAdapter()
    private val levelFilterAdapter = LevelAdapter()
    /**
     * Assigned in initRecyclerViews, so reading it before initView has run throws.
     */
    private lateinit var adapter: LogAdapter

    /** 搜索防抖 Job */
    private var searchJob: Job? = null

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override val layoutId: Int get() = R.layout.activity_log_list

    fun getBaseViewModel(): LogListViewModel = viewModel

    /**
     * rbDesc is checked before applySort reads the radio group, so the first sort is always DESC.
     * The tag row is then filled from the view model's current filter labels.
     */
    override fun initView() {
        initRecyclerViews()
        bindListeners()
        binding.rbDesc.isChecked = true
        viewModel.applySort(getSelectedOrder())
        viewModel.showFailure()
        viewModel.showSuccess()
        tagAdapter.setNewInstance(viewModel.buildFilterLabels().toMutableList())
    }

    private fun initRecyclerViews() {
        // 顶部标签
        binding.rvSelectedFilter.layoutManager =
            FlexboxLayoutManager(binding.rvSelectedFilter.context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.rvSelectedFilter.adapter = tagAdapter
        // 日志列表
        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = LogAdapter()
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onLogItemClick(position) }
        // 筛选网格
        binding.rvLevel.layoutManager = GridLayoutManager(this, 3)
        binding.rvLevel.adapter = typeFilterAdapter
        typeFilterAdapter.setOnItemClickListener { _, _, position -> onTypeFilterClick(position) }
        // 筛选网格
        binding.rvModule.layoutManager = GridLayoutManager(this, 3)
        binding.rvModule.adapter = levelFilterAdapter
        levelFilterAdapter.setOnItemClickListener { _, _, position -> onLevelFilterClick(position) }
    }

    @SuppressLint("RtlHardcoded")
    private fun bindListeners() {
        binding.ivClose.clickNoRepeat {
            onBackPressed()
        }

        // Restores the committed state first, so the drawer never shows edits that were left
        // unconfirmed last time.
        binding.ivFilter.clickNoRepeat {
            restoreFilterState()
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }

        binding.tvStarting.clickNoRepeat {
            // Leaves date mode and clears the chosen date. The remoteMode observer then recolors
            // the two buttons.
            viewModel.remoteMode.value = false
            viewModel.keywordInput.value = ""
        }

        binding.tvStartingLabel.clickNoRepeat {
            showDatePicker()
        }

        // Returns every setting to its default: DESC order, no date and both filter lists set to
        // the all option. It then re-runs the show and sort calls on the view model.
        binding.btnReset.clickNoRepeat {
            binding.rbDesc.isChecked = true
            viewModel.keywordInput.value = ""
            viewModel.remoteMode.value = false
            viewModel.sortOrder = "DESC"
            viewModel.autoStartEnabled = false
            viewModel.autoStartLabel = ""
            tagAdapter.setNewInstance(viewModel.buildFilterLabels().toMutableList())
            viewModel.levelFilters = mutableListOf("全部")
            viewModel.typeFilters = mutableListOf("全部")
            viewModel.showFailure()
            viewModel.showSuccess()
            viewModel.applySort(getSelectedOrder())
        }

        binding.btnConfirm.clickNoRepeat {
            // In date mode a date must have been picked. Otherwise only a toast is shown and the
            // drawer stays open with nothing committed.
            if (viewModel.remoteMode.value &&
                viewModel.keywordInput.value.isEmpty()
            ) {
                ToastUtils.showShort("请先选择日期")
            } else {
                viewModel.sortOrder = getSelectedOrder()
                viewModel.autoStartEnabled = viewModel.remoteMode.value
                viewModel.autoStartLabel = viewModel.keywordInput.value
                binding.drawerLayout.closeDrawers()
                tagAdapter.setNewInstance(viewModel.buildFilterLabels().toMutableList())
                viewModel.applySort(getSelectedOrder())
            }
        }

        binding.tvClean.clickNoRepeat {
            // Asks for confirmation before clearing. Cancel only dismisses the dialog.
            val dialog = ConverterDialogFragment(object : ViewConverter() {
                override fun bindView(dialogView: View, dialog: DialogFragment) {
                    dialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        viewModel.clearCache()
                        // Passing null to the adapter empties the visible list right away.
                        adapter.setNewInstance(null)
                        dialog.dismiss()
                    }
                }
            })
            dialog.show(supportFragmentManager)
        }

        // Each LiveData drives one view update, and observing with this activity ties the
        // observers to its lifecycle.
        viewModel.searchInput.observe(this) { onSearchChanged(it) }
        viewModel.remoteMode.observe(this) { updateSortButtons(it) }
        viewModel.filteredLogs.observe(this) { onLogsChanged(it) }
        viewModel.levelOptions.observe(this) { onTypeFiltersChanged(it) }
        viewModel.typeOptions.observe(this) { onLevelFiltersChanged(it) }
    }

    private fun restoreFilterState() {
        // If sortOrder is neither value, both radio buttons end up unchecked.
        binding.rbDesc.isChecked = viewModel.sortOrder == "DESC"
        binding.rbAsc.isChecked = viewModel.sortOrder == "ASC"
        viewModel.remoteMode.value = viewModel.autoStartEnabled
        viewModel.keywordInput.value = viewModel.autoStartLabel
        // An item is checked when its name appears in the committed list, so names have to match
        // exactly.
        for (item in levelFilterAdapter.data) {
            item.checked = viewModel.levelFilters.contains(item.name)
        }
        levelFilterAdapter.notifyDataSetChanged()
        for (item in typeFilterAdapter.data) {
            item.checked = viewModel.typeFilters.contains(item.name)
        }
        typeFilterAdapter.notifyDataSetChanged()
    }

    private fun showDatePicker() {
        // Opens with the current date preset. Only the selected date is used, and the callback's
        // second argument is ignored.
        ConfigBuilder(this) { date, _ -> onDateSelected(date) }
            .setCalendar(Calendar.getInstance())
            .build()
            .show()
    }

    override fun onBackPressed() {
        // Back closes an open drawer first. Only a second back press leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers()
        } else {
            finishWithAnimation()
        }
    }

    private fun onSearchChanged(keyword: String) {
        // A repeated emission of the same keyword is ignored, so it does not restart the delay or
        // filter the list again.
        if (keyword == viewModel.searchText) return
        // searchText changes at once, so onLogsChanged already uses the new keyword while the
        // delayed job is still waiting.
        viewModel.searchText = keyword
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // Only non-empty keywords wait 500 ms, so clearing the search restores the list at
            // once. For example, typing "e", "r", "r" quickly cancels the first two jobs, and only
            // "err" is applied 500 ms after the last key.
            if (keyword.isNotEmpty()) delay(500)
            adapter.setNewInstance(
                viewModel.filteredLogs.value
                    ?.filter { log -> log.content.orEmpty().contains(keyword, ignoreCase = true) }
                    ?.toMutableList()
            )
        }
    }

    /**
     * Applies the current search keyword to a fresh list. Entries with null content count as empty
     * text, so they are kept only while the keyword is empty.
     */
    private fun onLogsChanged(list: List<LogEntity>) {
        val keyword = viewModel.searchText.orEmpty()
        adapter.setNewInstance(
            list.filter { log -> log.content.orEmpty().contains(keyword, ignoreCase = true) }
                .toMutableList()
        )
    }

    private fun onTypeFiltersChanged(list: List<FilterEntity>) {
        typeFilterAdapter.setNewInstance(list.toMutableList())
    }

    private fun onLevelFiltersChanged(list: List<FilterEntity>) {
        levelFilterAdapter.setNewInstance(list.toMutableList())
    }

    /**
     * The date button is highlighted only when date mode is on and a date is set. In every other
     * case the plain button is highlighted.
     */
    private fun updateSortButtons(remoteMode: Boolean) {
        val hasKeyword = viewModel.keywordInput.value.isNotEmpty()
        if (remoteMode && hasKeyword) {
            binding.tvStartingLabel.setBackgroundResource(R.drawable.bg_sort_true)
            binding.tvStartingLabel.setTextColor(ColorUtils.getColor(R.color.app_color_white))
            binding.tvStarting.setBackgroundResource(R.drawable.bg_sort_false)
            binding.tvStarting.setTextColor(ColorUtils.getColor(R.color.app_color_black))
        } else {
            binding.tvStartingLabel.setBackgroundResource(R.drawable.bg_sort_false)
            binding.tvStartingLabel.setTextColor(ColorUtils.getColor(R.color.app_color_black))
            binding.tvStarting.setBackgroundResource(R.drawable.bg_sort_true)
            binding.tvStarting.setTextColor(ColorUtils.getColor(R.color.app_color_white))
        }
    }

    private fun onLogItemClick(position: Int) {
        // Reads the clicked entity from the adapter's filtered data, because positions refer to
        // what is shown and not to the full list.
        val entity: LogEntity = adapter.data[position]
        val intent = Intent(AppContextHolder.instance.context, LogDetailActivity::class.java)
        // The entity travels under the key "entity", so LogDetailActivity must read it with that
        // key.
        intent.putExtra("entity", entity)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_open_enter, R.anim.anim_activity_open_exit)
    }

    /**
     * The all option and the specific options exclude each other, and the code relies on the all
     * option being at index 0. Example: with [all checked, A, B], tapping A checks A and clears
     * all. Tapping A again leaves nothing checked, so all is checked again. Tapping all while it
     * is already checked changes nothing.
     */
    private fun onTypeFilterClick(position: Int) {
        val entity: FilterEntity = typeFilterAdapter.data[position]
        if (entity.name == "全部") {
            if (!entity.checked) {
                for (t in typeFilterAdapter.data) t.checked = false
                entity.checked = true
            }
        } else {
            entity.checked = !entity.checked
            if (entity.checked) {
                typeFilterAdapter.data[0].checked = false
            }
        }
        // This fallback makes sure at least one item is always checked.
        var anyChecked = false
        for (t in typeFilterAdapter.data) {
            if (t.checked) {
                anyChecked = true
                break
            }
        }
        if (!anyChecked) typeFilterAdapter.data[0].checked = true
        typeFilterAdapter.notifyDataSetChanged()
    }

    /**
     * Follows the same selection rules as onTypeFilterClick, applied to levelFilterAdapter.
     */
    private fun onLevelFilterClick(position: Int) {
        val entity: FilterEntity = levelFilterAdapter.data[position]
        if (entity.name == "全部") {
            if (!entity.checked) {
                for (t in levelFilterAdapter.data) t.checked = false
                entity.checked = true
            }
        } else {
            entity.checked = !entity.checked
            if (entity.checked) {
                levelFilterAdapter.data[0].checked = false
            }
        }
        var anyChecked = false
        for (t in levelFilterAdapter.data) {
            if (t.checked) {
                anyChecked = true
                break
            }
        }
        if (!anyChecked) levelFilterAdapter.data[0].checked = true
        levelFilterAdapter.notifyDataSetChanged()
    }

    private fun onDateSelected(date: Date) {
        // The date is stored in year-month-day form. It is set before remoteMode so that
        // updateSortButtons, which runs on that change, already sees a non-empty keyword.
        viewModel.keywordInput.value = DateFormatter.format(date, "yyyy-MM-dd")
        viewModel.remoteMode.value = true
    }

    private fun getSelectedOrder(): String {
        // Any state other than rb_asc being checked, including no selection at all, gives DESC.
        return if (binding.rgSort.checkedRadioButtonId == R.id.rb_asc) "ASC" else "DESC"
    }
}

/** 点击防抖：距上次有效点击不超过 [interval] 毫秒的点击被忽略 */
private inline fun View.clickNoRepeat(interval: Long = 500L, crossinline action: () -> Unit) {
    // Each view gets its own listener object with its own timestamp, which starts at zero, so the
    // first click always passes.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // The comparison is strict and only accepted clicks move the timestamp. With clicks at
            // 0, 300 and 600 ms, the second is dropped and the third runs because 600 is greater
            // than 500.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
