/*
 * Shows shortcut groups as a list with a tab strip above it, and keeps the selected tab and the
 * list position in step. init builds the tabs from the view model's selected keys and wires up the
 * list. onResume asks the view model to load shortcuts, and the observer then clears the loading
 * view, rebuilds the tabs only when the group titles change, and passes the data to the adapter.
 * Both directions of syncing assume that tab index equals list position, which holds because the
 * keys are taken from the loaded data in order.
 */
package ui.home

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import app.base.ui.BaseHomeModuleFragment
import app.config.AppContextHolder
import app.databinding.ToolbarRecyclerTabBinding
import app.tracking.trackButtonClick
import app.tracking.trackTabClick
import app.util.removeLoadingViews
import app.util.showLoading
import decoration.SpaceItemDecoration
import com.mibevo.mall.ui.main.ShortcutListAdapter
import tabs.TabItemAdapter

class ShortcutFragment : BaseHomeModuleFragment<ToolbarRecyclerTabBinding, ShortcutViewModel>() {

    override val viewModel: ShortcutViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_shortcut
    private val adapter = ShortcutListAdapter()

    override fun init(state: Bundle?) {
        requireBinding().toolbar.backBtn.visibility = View.INVISIBLE
        requireBinding().toolbar.elevation = 0f
        setupTabLayout()
        setupRecyclerView()
    }

    override fun initLifecycle() {
        // The loading view stays until the first result reaches the observer, which removes it
        // whether or not the load succeeded.
        requireBinding().recyclerView.showLoading()
    }

    override fun initObserver() {
        viewModel.getShortcuts().observe(this) { result ->
            binding?.apply {
                recyclerView.removeLoadingViews()
            }
            if (result.isSuccess) {
                result.data?.map { it.simpleTitle }?.let {
                    // The view model reloads on every resume, so the tabs are rebuilt only when
                    // the title list differs; for example, the same titles after a resume keep the
                    // tabs as they are and only refresh the list.
                    if (it != viewModel.getSelectedKeys()) {
                        viewModel.setSelectedKeys(it)
                        setupTabLayout()
                    }
                }
                result.data?.let { adapter.setList(it.toMutableList()) }
            }
        }
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.adapter = adapter

        // Item spacing of 12dp, 0, 12dp and 10dp, converted to pixels for the current screen
        // density.
        requireBinding().recyclerView.addItemDecoration(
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
        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Starts idle and is updated only by onScrollStateChanged below.
            private var scrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Jumps made by scrollToPositionWithOffset after a tab tap leave the state idle,
                // so they are ignored here and cannot move the selection back to another tab.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                // Skipping the current tab avoids reselecting it and logging a tab event on every
                // scroll frame.
                linearLayoutManager.findFirstVisibleItemPosition().takeIf {
                    it != requireBinding().tabLayout.currentItem
                }?.also {
                    requireBinding().tabLayout.setCurrentItem(it, true)
                    recyclerView.trackTabClick(tabName = viewModel.getSelectedKeys()[it])
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Tabs only follow the list while it is being scrolled
                scrollState = newState
            }
        })

        // Logs the clicked entry with its tab title before opening it.
        adapter.onItemClick = { tabText, entity ->
            view?.trackButtonClick(entity.name, mapOf("tab1_name" to tabText))
            openModule(entity)
        }
    }

    /**
     * Called from init and again from the observer when titles change; each call replaces the
     * whole tab adapter with the current keys.
     */
    private fun setupTabLayout() {
        binding?.apply {
            tabLayout.contentAdapter =
                TabItemAdapter(
                    tabLayout,
                    viewModel.getSelectedKeys(),
                    15f
                ) { view, index ->
                    tabLayout.setCurrentItem(index, true)
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        index,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            -10f,
                            AppContextHolder.context.resources.displayMetrics
                        ).toInt()
                    )
                    view.trackTabClick(tabName = viewModel.getSelectedKeys()[index])
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns; the observer decides whether the tabs need
        // rebuilding.
        viewModel.loadShortcuts()
    }
}
