/*
 * Lets the user pick coupons from a searchable, refreshable list and set a gift count for each,
 * then returns the picks to the previous screen. The starting picks arrive as navigation arguments
 * and are copied into the view model's checkedCoupons list. Tapping a row, the count dialog and
 * the confirm dialog all read and change that one list. Each change rewrites the selectedCoupons
 * label. The confirm dialog sends the list back as a navigation result and pops this screen.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.CouponListEntity
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.MaxHeightRecyclerBinding
import app.databinding.SearchRefreshBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.login.navigation.SellerNavDirections
import app.promotion.CouponAdapter2
import app.promotion.CouponListAdapter
import app.promotion.SelectCouponFragmentArgs
import app.promotion.SelectCouponViewModel
import app.share.createContentConfirmDialog
import app.util.getScreenHeight
import app.util.statusBarHeight
import app.util.hideKeyboard
import app.util.safeNavigate
import app.util.setSingleClickListener
import app.util.showShortToast
import ui.adapter.base.showEmptyView
import ui.home.MineViewModel

class SelectCouponFragment : BaseStatusFragment<SearchRefreshBinding, SelectCouponViewModel>() {
  override val viewModel: SelectCouponViewModel by viewModels()
  private val adapter = CouponAdapter2()
  val navArgs by navArgs<SelectCouponFragmentArgs>()
  override fun getLayoutId(): Int = R.layout.app_fragment_select_coupon

  companion object {
    /**
     * 跳转选择优惠券页面
     * @param selectedCouponList 已经选择的优惠券列表
     */
    fun navigateWithCoupons(controller: NavController?, selectedCouponList: List<CouponListEntity>) {
      if (controller != null) {
        // A null controller does nothing; the list becomes an array because that is the form the
        // navigation action takes.
        controller.safeNavigate(SellerNavDirections.selectCoupons(selectedCouponList.toTypedArray()))
      }
    }
  }

  override fun init(savedInstanceState: Bundle?) {
    binding.setViewModel(viewModel)
    binding.toolbar.elevation = 0f
    setupRecyclerView()
    bindListeners()
    addTrackedViews(binding.searchInput, binding.clearButton)
    // Focusing the search box sets selectAll to true; nothing here sets it back to false.
    binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        viewModel.selectAll.value = true
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Seeded in onCreate, before the view exists, so init and initLifecycle already see the
    // passed-in picks; e.g. two incoming coupons make the label "已选择(2)".
    viewModel.checkedCoupons = navArgs.selectedCouponList.toMutableList()
  }

  override fun initLifecycle() {
    viewModel.refresh()
    viewModel.selectedCoupons.value = "已选择(${viewModel.checkedCoupons.size})"
  }

  override fun onPageShow() {
    viewModel.refreshFlag.observe(viewLifecycleOwner) {
      binding.refreshLayout.isRefreshing = it
    }
    // Posting delays the lookup of the activity-scoped MineViewModel until the root view's queue
    // runs it, so the observer attaches after this pass.
    binding.root.post {
      // Clear the search box focus when the activity-scoped loading state returns to 0
      hostActivity
          ?.let { ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application, it))[MineViewModel::class.java] }
          ?.loadingState
          ?.observe(viewLifecycleOwner) {
            // Only an exact 0 clears focus; null or any other count leaves the search box as it
            // is.
            if (it != null && it == 0) {
              binding.searchInput.clearFocus()
            }
          }
    }
  }

  override fun initObserver() {
    // The empty-state icon and text depend on the keyword: a blank search shows "暂无优惠券", a
    // non-blank one "暂无相关优惠券".
    viewModel.couponList.observe(this) {
      it.bindResult(
        bindingOrNull?.refreshLayout,
        bindingOrNull?.list,
        adapter,
        {
          viewModel.refresh()
        },
        if (viewModel.keywords.value.isEmpty()) R.drawable.icon_empty4 else R.drawable.icon_empty,
        emptyString = if (viewModel.keywords.value.isEmpty()) "暂无优惠券" else "暂无相关优惠券"
      )
    }
  }

  fun bindListeners() {
    binding.clearButton.setSingleClickListener {
      // This only resets the keyword value; the list is reloaded by a refresh, not by this click.
      viewModel.keywords.value = ""
    }
    // The search IME action hides the keyboard and reloads, returning true to consume the event;
    // any other action returns false so default handling runs.
    binding.searchInput.setOnEditorActionListener { view, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        hideKeyboard(view)
        viewModel.refresh()
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }
    binding.labelThree.setSingleClickListener {
      showCouponCountDialog()
    }
  }

  fun setupRecyclerView() {
    binding.refreshLayout.run {
      setColorSchemeResources(R.color.colorPrimary)
      setOnRefreshListener { viewModel.refresh() }
    }
    binding.list.adapter = adapter
    // Paging calls fetchData, while pull-to-refresh and search call refresh.
    adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
    adapter.setOnItemClickListener { _, _, position ->
      val coupon = adapter.getItem(position)
      // A checked row drops every entry with its id, so duplicates go too; an unchecked row is put
      // at the front of the list.
      if (coupon.checked) {
        val iterator = viewModel.checkedCoupons.iterator()
        while (iterator.hasNext()) {
          if (coupon.id == iterator.next().id) {
            iterator.remove()
          }
        }
      } else {
        viewModel.checkedCoupons.add(0, coupon)
      }
      // The flag flips after the list is updated, so the label on the next line counts the new
      // state, e.g. 2 picks plus one tap gives "已选择(3)".
      coupon.checked = !coupon.checked
      adapter.notifyItemChanged(position)
      viewModel.selectedCoupons.value = "已选择(${viewModel.checkedCoupons.size})"
    }
  }

  fun showCouponCountDialog() {
    val dialog = BaseDialogFragment(
      R.layout.app_dialog_list_with_confirm,
      object : BindingViewConverter<MaxHeightRecyclerBinding>() {
        override fun convert(dialogView: View, dialogBinding: MaxHeightRecyclerBinding, dialog: DialogFragment) {
          dialogBinding.subtitleView.text = "设置赠券数"
          dialogBinding.icon.setOnClickListener {
            dialog.dismiss()
          }
          val list = dialogBinding.list
          // The list height is capped at screen height minus status bar minus 140dp; at density 3
          // on a 2400px screen with a 90px bar that is 2400 − 90 − 420 = 1890px.
          list.maxHeight = getScreenHeight() - statusBarHeight -
              TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140f,
                AppContextHolder.application.resources.displayMetrics
              ).toInt()
          val couponAdapter = CouponListAdapter(viewModel.checkedCoupons)
          couponAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = couponAdapter.data[position]
            when (view.id) {
              R.id.minus -> {
                // The count never drops below 1; at 1 the row is still redrawn.
                if (entity.count > 1) {
                  entity.count--
                }
                couponAdapter.notifyItemChanged(position)
              }
              R.id.add -> {
                // No upper bound here; remainingCount is checked only when the title is tapped.
                entity.count++
                couponAdapter.notifyItemChanged(position)
              }
              R.id.delete -> {
                // Unchecks the matching rows in the main list so its ticks agree with the removal
                // from checkedCoupons.
                adapter.data.forEach { item ->
                  if (item.id == entity.id) {
                    item.checked = false
                    adapter.notifyDataSetChanged()
                  }
                }
                viewModel.checkedCoupons.remove(entity)
                couponAdapter.notifyDataSetChanged()
                // Once the last coupon is removed, the dialog shows the same empty view as when it
                // opens with none.
                if (viewModel.checkedCoupons.isEmpty()) {
                  couponAdapter.showEmptyView(
                    iconRes = R.drawable.icon_empty4,
                    text = "未选择优惠券",
                  )
                }
                viewModel.selectedCoupons.value = "已选择(${viewModel.checkedCoupons.size})"
              }
            }
          }
          if (viewModel.checkedCoupons.isEmpty()) {
            couponAdapter.showEmptyView(
              iconRes = R.drawable.icon_empty4,
              text = "未选择优惠券",
            )
          }
          list.adapter = couponAdapter
          dialogBinding.titleView.setOnClickListener {
            // Any coupon whose count exceeds remainingCount, e.g. count 5 with 3 left, shows a
            // toast and stops before the confirm dialog.
            for (coupon in viewModel.checkedCoupons) {
              if (coupon.count > coupon.remainingCount) {
                showShortToast("赠券数不能大于剩余数量")
                return@setOnClickListener
              }
            }
            showConfirmDialog()
          }
        }
      },
      dimAmount = 0.5f,
      gravity = Gravity.BOTTOM
    )
    dialog.show(childFragmentManager)
  }

  fun showConfirmDialog() {
    val cancelText = getString(R.string.app_cancel)
    val confirmText = getString(R.string.app_confirm)
    // The prompt counts the current picks, e.g. "确定选择这3个优惠券吗？"; with none it asks whether to save
    // an empty selection.
    val desc = if (viewModel.checkedCoupons.isEmpty()) "当前未选择优惠券，确定要保存吗？" else "确定选择这${viewModel.checkedCoupons.size}个优惠券吗？"
    // On confirm, checkedCoupons is set as the result under "TAG_SELECTED_COUPON", then the dialog
    // is dismissed and this screen popped.
    val dialog = createContentConfirmDialog(
      cancelText = cancelText,
      confirmText = confirmText,
      title = "确定",
      content = desc,
      onConfirm = { _, dialog ->
        setNavigationResult("TAG_SELECTED_COUPON", viewModel.checkedCoupons)
        dialog.dismiss()
        navController?.popBackStack()
      }
    )
    dialog.show(childFragmentManager)
  }
}
