/*
 * Hosts the reduction promotion list screen: a tab strip and a ViewPager with one
 * ReductionListFragment per entry of PromotionListEntity.TAB_LIST, each built with the matching
 * TAB_LIST_CODE entry. Tapping a tab moves the pager. Selecting a page refreshes that page's list
 * and records a tab-click event. Once the pager has been laid out, the current page is refreshed
 * once. The add button opens a bottom dialog whose two frames navigate to reduction creation with
 * type "1" or "2".
 */
package com.mibevo.mall.ui.promotion.reduction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.databinding.ImageFrameBinding
import app.databinding.ReductionFragmentBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.login.navigation.SellerNavDirections
import app.pager.FragmentListPagerAdapter
import app.tracking.EventTracker
import app.util.NavigationUtils
import app.util.debouncedClick
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.PromotionListEntity
import tabs.TabItemAdapter

class ReductionFragment :
    BaseStatusFragment<ReductionFragmentBinding, UiModelViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null; otherwise it navigates through NavigationUtils
         * to the reduction destination.
         */
        fun navigateToReductionList(controller: NavController?) {
            controller?.let { NavigationUtils.navigate(it, SellerNavDirections.toReduction()) }
        }

        // Goes to the same destination as navigateToReductionList
        fun navigateToReductionDetail(controller: NavController?) {
            controller?.let { NavigationUtils.navigate(it, SellerNavDirections.toReduction()) }
        }
    }

    override val viewModel by viewModels<UiModelViewModel>()

    override val layoutId: Int = R.layout.app_fragment_reduction

    /**
     * Created lazily on first access, after the fragment is attached and childFragmentManager is
     * usable. getItem indexes TAB_LIST_CODE with the same position, so that list must be at least
     * as long as TAB_LIST.
     */
    private val pagerAdapter by lazy {
        object : FragmentListPagerAdapter<ReductionListFragment>(childFragmentManager, 1) {

            override fun getCount(): Int = PromotionListEntity.TAB_LIST.size

            override fun getItem(position: Int) =
                ReductionListFragment.newInstance(
                    PromotionListEntity.TAB_LIST_CODE[position],
                    PromotionListEntity.TAB_LIST[position]
                )
        }
    }

    override fun createViewModel(): UiModelViewModel = viewModel
    override fun getLayoutId(): Int = layoutId

    /**
     * Wires up the tabs, the pager and the add button. The button's click handler first opens the
     * type dialog and then logs the click.
     */
    override fun init(bundle: Bundle?) {
        initTabLayout()
        initViewPager()
        binding.tvAddReduction.run {
            debouncedClick {
                openReductionTypeDialog()
                // The receiver here is the add-reduction view, cast to TextView so its label can
                // be sent as the tracked button name.
                EventTracker.trackButtonClickSingle(this, (this as TextView).text)
            }
        }
    }

    override fun initLifecycle() {
        // Refresh the current page once the pager has been laid out
        binding.vp.post {
            refreshCurrentTab()
        }
    }

    private fun initTabLayout() {
        binding.tab.run {
            setTabMode(2)
            setContentAdapter(
                TabItemAdapter(
                    this,
                    PromotionListEntity.TAB_LIST,
                    20f,
                    clickListener = { _, position ->
                        binding.vp.currentItem = position
                    })
            )
        }
    }

    private fun initViewPager() {
        binding.vp.run {
            // Keeping every tab's page alive means the adapter's fragment list holds all pages, so
            // a lookup by position finds an existing fragment rather than a destroyed one.
            offscreenPageLimit = PromotionListEntity.TAB_LIST.size
            adapter = pagerAdapter
            binding.tab.setViewPager(binding.vp)
            // The listener is attached only after the first layout pass, so the initial page is
            // not refreshed from here; refreshCurrentTab in initLifecycle covers that case.
            post {
                addPageChangeListener()
            }
        }

    }

    private fun addPageChangeListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull yields null when no fragment exists yet at that position, and then no
                // refresh happens; the tab-click event is still tracked.
                pagerAdapter.getFragments()?.getOrNull(position)
                    ?.let {
                        it as ReductionListFragment
                    }?.refresh()


                EventTracker.trackTabClick(
                    binding.tab,
                    PromotionListEntity.TAB_LIST[position]
                )
            }
        })
    }

    /**
     * Looks up the fragment at the pager's current item and refreshes it, skipping silently if
     * none exists. An index error is only printed, not rethrown.
     */
    private fun refreshCurrentTab() {
        try {
            pagerAdapter.getFragments()?.getOrNull(binding.vp.currentItem)
                ?.let {
                    it as ReductionListFragment
                }?.refresh()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun openReductionTypeDialog() {
        showReductionTypeDialog()

    }

    //弹出窗口
    private fun showReductionTypeDialog() {
        // The dialog dims the background by half, sits at the bottom and is shown on the child
        // fragment manager. Each option dismisses it after starting navigation.
        BaseDialogFragment(
            R.layout.dialog_promotion_half_bottom,
            viewConverter = object : BindingViewConverter<ImageFrameBinding>() {
                override fun convert(
                    dialogView: View,
                    dialogBinding: ImageFrameBinding,
                    dialog: DialogFragment
                ) {
                    // The icon only closes the dialog, without navigating.
                    dialogBinding.iconImage.debouncedClick { dialog.dismiss() }
                    // Both options pass an empty id and differ only in the type argument: "1" here
                    // and "2" for the right frame.
                    dialogBinding.leftFrame.debouncedClick {
                        //跳到满减创建
                        AddReductionFragment.navigateToAddReduction(navController, "", "1")
                        dialog.dismiss()
                    }

                    dialogBinding.rightFrame.debouncedClick {
                        //跳到满折创建
                        AddReductionFragment.navigateToAddReduction(navController, "", "2")
                        dialog.dismiss()
                    }
                }
            }, dimAmount = 0.5f, gravity = Gravity.BOTTOM
        ).show(childFragmentManager)

    }

}
