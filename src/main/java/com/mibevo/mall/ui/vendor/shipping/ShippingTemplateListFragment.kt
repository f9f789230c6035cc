/*
 * Shows a list of shipping templates whose header holds a rule-description link and a flexbox row
 * of selectable rules. init binds the view model, builds the list and sets the click handlers;
 * initLifecycle shows a loading state and asks the view model for templates and rules;
 * initObserver feeds the results into the two adapters. Delete, set-default and rule selection
 * suspend on the view model and change the list only when the call returns true. A
 * "TAG_SAVE_SUCCESS" saved-state value triggers a template reload.
 */
package com.mibevo.mall.ui.vendor.shipping

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebFragment
import app.config.AppContextHolder
import app.databinding.SelectListBinding
import decoration.SpaceItemDecoration
import app.share.createContentConfirmDialog
import app.login.navigation.SellerNavDirections
import kotlinx.coroutines.launch
import app.util.navigateSafely
import app.shipping.ShippingRuleAdapter
import app.shipping.ShippingTemplateAdapter
import app.shipping.ShippingTemplateViewModel2
import app.common.state.observeSuccess
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import ui.adapter.base.removeFirstWhere

class ShippingTemplateListFragment : BaseStatusFragment<SelectListBinding, ShippingTemplateViewModel2>() {

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun start(controller: NavController?) {
            controller?.navigateSafely(SellerNavDirections.actionToShippingTemplateList())
        }
    }

    override val layoutId: Int = R.layout.app_fragment_shipping_template_list

    override val viewModel by viewModels<ShippingTemplateViewModel2>()

    /**
     * The header is built once, on first access, which also creates ruleAdapter; binding.list must
     * already exist, so the first access has to come after the binding is inflated, as
     * initRecyclerView does.
     */
    private val templateAdapter: ShippingTemplateAdapter by lazy {
        ShippingTemplateAdapter().apply {
            val header = layoutInflater.inflate(R.layout.shipping_template_list_header, binding.list, false)
            // Clicks within 500 ms of the last accepted one are ignored
            header.findViewById<View>(R.id.tv_rule_desc).setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        WebFragment.openWebPage(navController, "", viewModel.ruleUrl)
                    }
                }
            })
            val rule = header.findViewById<RecyclerView>(R.id.ruleList)
            rule.layoutManager = FlexboxLayoutManager(rule.context)
            rule.adapter = ruleAdapter
            addHeaderView(header)
        }
    }

    private val ruleAdapter: ShippingRuleAdapter by lazy {
        ShippingRuleAdapter().apply {
            // Each tap launches a coroutine, and the highlight moves only if updateRuleType
            // returns true, so a failed update keeps the previous selection.
            setOnItemClickListener { _, _, position ->
                lifecycleScope.launch {
                    val type = getItem(position).ruleType
                    if (viewModel.updateRuleType(type)) {
                        selectPosition(position)
                    }
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        initRecyclerView()
        // Clicks within 500 ms of the last accepted one are ignored
        binding.tvAddNew.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    AddShippingTemplateFragment.navigate(nav = navController)
                }
            }
        })
    }

    fun initRecyclerView() {
        binding.list.run {
            // Converts 10 dp to pixels for the current density, for example 30 px at density 3,
            // and passes it as the second spacing argument.
            val marginPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.appContext.resources.displayMetrics
            ).toInt()
            addItemDecoration(SpaceItemDecoration(0, marginPx, 0, 0))
            adapter = templateAdapter
        }
        templateAdapter.setOnItemClickListener { _, _, position ->
            if (position >= templateAdapter.data.size) return@setOnItemClickListener
            val template = templateAdapter.getItem(position)
            // System templates are opened with the third argument false, the inverse of
            // systemItem.
            AddShippingTemplateFragment.navigate(
                navController, template.id, !template.systemItem
            )
        }
        templateAdapter.setOnItemChildClickListener { _, view, position ->
            val template = templateAdapter.getItem(position)
            when (view.id) {
                // The tvEditor child acts as delete and only for non-system templates; clicks on
                // system templates do nothing.
                R.id.tvEditor -> if (!template.systemItem) {
                    val content = "确定删除该运费模板吗？"
                    val dialog = createContentConfirmDialog(content = content, onConfirm = { _, dialog ->
                        dialog.dismiss()
                        lifecycleScope.launch {
                            if (viewModel.deleteTemplate(template.id)) {
                                // Deleting the default template reloads the whole list, while any
                                // other deletion just removes the matching id from the adapter.
                                if (template.defaultFlag) viewModel.loadTemplateDetails()
                                else {
                                    templateAdapter.removeFirstWhere { it.id == template.id }
                                }
                            }
                        }
                    })
                    dialog.show(childFragmentManager)
                }
                // After a successful set-default, the list is reloaded so each row's default state
                // comes from fresh data.
                R.id.tvDefault -> lifecycleScope.launch {
                    if (viewModel.setDefaultTemplate(template.id)) viewModel.loadTemplateDetails()
                }
                R.id.tvCopyTemplate -> ShippingTemplateUsageListFragment.navigateToUsageList(navController, template.id)
            }
        }
    }

    override fun initObserver() {
        observeSavedState<Boolean>("TAG_SAVE_SUCCESS") {
            viewModel.loadTemplateDetails()
        }
        viewModel.templateDetails.observe(this) { result ->
            if (result.isSuccess) {
                // A null result is treated like an empty list, so both show the empty view.
                val data = result.data ?: emptyList()
                if (data.isEmpty()) {
                    templateAdapter.showEmptyView(
                        iconRes = R.drawable.empty_data, text = "暂无数据"
                    )
                } else {
                    templateAdapter.setNewInstance(data.toMutableList())
                }
            } else {
                // The retry action calls initLifecycle, which shows loading again and reloads both
                // templates and rules.
                templateAdapter.showErrorView(
                    ContextCompat.getColor(
                        AppContextHolder.appContext, R.color.theme_red
                    )
                ) { initLifecycle() }
            }
        }
        viewModel.ruleContainer.observeSuccess(this) { result ->
            if (result.isSuccess) {
                // Rules are replaced only on success; a null ruleList is passed straight to
                // setNewInstance.
                ruleAdapter.setNewInstance(result.data?.ruleList?.toMutableList())
            }
        }
    }

    override fun initLifecycle() {
        // The loading view is shown before both requests start, and the templateDetails observer
        // replaces it with the data, the empty view or the error view.
        templateAdapter.showLoadingView()
        viewModel.loadTemplateDetails()
        viewModel.loadRuleContainer()
    }
}
