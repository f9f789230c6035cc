package ui.home

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.ui.BaseHomeModuleFragment
import app.config.AppContextHolder
import app.databinding.ToolbarRecyclerTabBinding
import app.tracking.trackButtonClick
import app.tracking.trackTabClick
import app.util.removeLoadingViews
import app.util.showLoading
import app.widget.SpaceItemDecoration
import com.mibevo.mall.ui.main.ShortcutListAdapter
import tabs.TabItemAdapter

class ShortcutFragment : BaseHomeModuleFragment<ToolbarRecyclerTabBinding, ShortcutViewModel>() {

    override val viewModel: ShortcutViewModel by viewModels()
    override val layoutId: Int = R.layout.toolbar_recycler_tab
    private val adapter = ShortcutListAdapter()

    override fun init(state: Bundle?) {
        // INVISIBLE keeps the button's space in the toolbar.
        requireBinding().toolbar.backBtn.visibility = View.INVISIBLE
        requireBinding().toolbar.elevation = 0f
        setupTabLayout()
        setupRecyclerView()
    }

    override fun initLifecycle() {
        requireBinding().rv.showLoading()
    }

    override fun initObserver() {
        viewModel.shortcuts.observe(this) { result ->
            binding?.apply {
                rv.removeLoadingViews()
            }
            if (result.isSuccess) {
                result.data?.map { it.simpleTitle }?.let {
                    // The tabs are rebuilt only when the titles change, so the reload on every
                    // resume keeps the tab layout as it is.
                    if (it != viewModel.selectedKeys) {
                        viewModel.selectedKeys = it
                        setupTabLayout()
                    }
                }
                result.data?.let { adapter.setList(it.toMutableList()) }
            }
        }
    }

    private fun setupRecyclerView() {
        requireBinding().rv.adapter = adapter

        // dp values become whole pixels: at density 2.0, 12 dp is 24 px and 10 dp is 20 px; toInt
        // drops any fraction.
        requireBinding().rv.addItemDecoration(
            SpaceItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
            )
        )
        requireBinding().rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var scrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A tab tap jumps the list with scrollToPositionWithOffset, which reports
                // onScrolled while the state is idle; returning here keeps that jump from moving
                // the tab again and sending a second tab event.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                // Acts only when the first visible row differs from the selected tab, so one tab
                // event is sent per change, not per pixel. Row positions index selectedKeys, so
                // both must come from the same list in the same order.
                linearLayoutManager.findFirstVisibleItemPosition().takeIf {
                    it != requireBinding().tabLayout.currentItem
                }?.also {
                    requireBinding().tabLayout.o(it, true)
                    recyclerView.trackTabClick(tabName = viewModel.selectedKeys[it])
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Tabs only follow the list while it is being scrolled
                scrollState = newState
            }
        })

        adapter.onItemClick = { tabText, entity ->
            view.trackButtonClick(entity.name, mapOf("tab1_name" to tabText))
            openModule(entity)
        }
    }

    private fun setupTabLayout() {
        binding?.apply {
            tabLayout.contentAdapter =
                TabItemAdapter(
                    tabLayout,
                    viewModel.selectedKeys,
                    15f
                ) { view, index ->
                    tabLayout.o(index, true)
                    (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        index,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            -10f,
                            AppContextHolder.context.resources.displayMetrics
                        ).toInt()
                    )
                    view.trackTabClick(tabName = viewModel.selectedKeys[index])
                }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadShortcuts()
    }
}
