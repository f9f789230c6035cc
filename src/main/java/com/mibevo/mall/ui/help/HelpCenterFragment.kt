/*
 * Shows the help-center screen: a list of article groups loaded through the view model, with a
 * loading view until a result arrives. Tapping a group expands it and collapses all others.
 * Tapping an article logs a button-click event tagged with its group and title, then opens its url
 * as a web page. A result replaces the list only on success; a failed load just removes the
 * loading view.
 */
package com.mibevo.mall.ui.help

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.databinding.ToolbarListBinding2
import app.helpcenter.HelpCenterViewModel
import app.tracking.EventTracker
import app.util.LoadingViews
import app.util.NavigationUtils
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment
import ui.home.HomeNavDirections

// 帮助中心
class HelpCenterFragment : BaseStatusFragment<ToolbarListBinding2, HelpCenterViewModel>() {

    override val viewModel: HelpCenterViewModel by viewModels()
    override val layoutId: Int
        get() = R.layout.app_fragment_help_center

    private val adapter = HelpCenterAdapter()

    override fun init(bundle: Bundle?) {
        binding.toolbar.elevation = 0f
        setupAdapter()
    }

    override fun initLifecycle() {
        LoadingViews.showLoading(binding.recyclerView)
        viewModel.loadArticles()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupAdapter() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        adapter.articleClickListener = { className, title, url ->
            EventTracker.trackButtonClick(binding.recyclerView, className, "帮助中心",
                    mapOf("sub_button_name" to title))
            WebFragment.openWebPage(navController, title, url)
        }
    }

    // Toggles the tapped group and collapses all others
    private fun onItemClick(position: Int) {
        // E.g. with group 1 open, tapping group 2 sets 1 to false and 2 to true; tapping group 2
        // again leaves every group collapsed.
        adapter.data.forEachIndexed { index, entity ->
            if (index == position) {
                entity.expanded = !entity.expanded
            } else {
                entity.expanded = false
            }
        }
        // A full refresh is needed because one tap can change two rows: the tapped one and a
        // previously open one.
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): HelpCenterViewModel = viewModel

    override fun initObserver() {
        viewModel.articlesLiveData.observe(this) { result ->
            bindingOrNull?.recyclerView?.let { LoadingViews.removeLoadingViews(it) }
            if (result.isSuccess) {
                result.data?.let { adapter.setNewInstance(it.toMutableList()) }
            }
        }
    }

    companion object {

        fun openHelpCenter(controller: NavController?) {
            // With a null controller nothing happens.
            controller?.let {
                NavigationUtils.navigateSafe(controller, HomeNavDirections.actionHelpCenter())
            }
        }
    }
}
