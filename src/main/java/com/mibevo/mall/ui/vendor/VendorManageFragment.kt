/*
 * Builds the vendor management screen: a menu list whose rows open other vendor screens, plus a
 * settings entry that only users with one permission code can see. The view model provides the
 * menu rows and the set of positions where a new section starts. A custom item decoration reads
 * those positions when laying out and drawing rows, so the positions and the list contents must
 * match. Vendor name and logo come from a shared live value and are copied into the view model,
 * and every resume sets a shared refresh flag.
 */
package com.mibevo.mall.ui.vendor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.announcement.VendorAnnouncementListFragment
import com.mibevo.mall.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import com.mibevo.mall.ui.vendor.page.VendorPageFragment
import com.mibevo.mall.ui.vendor.pickup.PickupSettingFragment
import com.mibevo.mall.ui.vendor.torroto.TorroToListFragment
import com.mibevo.mall.ui.vendor.role.RoleManageFragment
import com.mibevo.mall.ui.vendor.setting.VendorSettingFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingTemplateListFragment
import com.mibevo.mall.ui.vendor.status.BusinessStatusFragment
import com.mibevo.mall.ui.vendor.workers.WorkersManageFragment
import app.config.AppContextHolder
import app.databinding.VendorManageBinding
import helper.AppLifecycleHelper
import app.login.navigation.SellerNavDirections
import app.share.PermissionCache
import app.util.NavigationUtils
import vendormanage.PromoterAuditViewModel
import app.viewmodel2.VendorManageMenuAdapter

class VendorManageFragment : BaseStatusFragment<VendorManageBinding, PromoterAuditViewModel>() {

    override val viewModel: PromoterAuditViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_vendor_manage

    /**
     * The adapter is created with the fragment, before any view exists, so each click reads
     * navController at click time rather than at setup.
     */
    private val menuAdapter = VendorManageMenuAdapter().apply {
        setOnItemClickListener { _, _, position ->
            when (getItem(position).code) {
                "3" -> VendorAnnouncementListFragment.navigateToVendorAnnouncements(navController)
                "4" -> BusinessStatusFragment.navigateTo(navController)
                "5" -> TransactionSettingFragment.navigate(navController)
                "6" -> GoodsSettingFragment.navigate(navController)
                "7" -> AddGoodsNotifyFragment.navigateTo(navController)
                "8" -> ShippingTemplateListFragment.start(navController)
                "9" -> PickupSettingFragment.navigate(navController)
                "10" -> TorroToListFragment.navigateTo(navController)
                "11" -> VendorPageFragment.navigate(navController)
                "12" -> RoleManageFragment.navigate(navController)
                "13" -> WorkersManageFragment.start(navController)
                "14" -> LeaveMsgTemplateListFragment.navigate(navController)
            }
        }
    }

    override fun initObserver() {
        viewModel.menuItems.observe(this) {
            // The adapter list is replaced only when tryConsume returns true and the result is a
            // success, and null data leaves the current list in place.
            if (it.tryConsume() && it.isSuccess) {
                it.data?.let { list -> menuAdapter.setList(list) }
            }
        }
        // postValue hands each value to the main thread asynchronously, so binding observers see
        // name and logo a moment after this callback.
        AppLifecycleHelper.vendorInfoLiveData.observe(this) {
            viewModel.vendorName.postValue(it.name)
            viewModel.vendorLogo.postValue(it.logo)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The view model must be bound before the list and click setup so that layout expressions
        // for vendor name and logo have a source.
        binding.setViewModel(viewModel)
        binding.recyclerView.run {
            adapter = menuAdapter
            // Both paints are built once here and reused on every draw pass, which avoids
            // allocating inside onDraw.
            val sectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(AppContextHolder.context, R.color.f8)
            }
            val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(AppContextHolder.context, R.color.fd)
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val index = parent.getChildAdapterPosition(view)
                    // Only rows whose adapter position is in dividerPositions get a 10dp top
                    // offset, and all other rows get no extra space. At density 2.0, 10dp becomes
                    // 20px and toInt truncates any fraction.
                    if (viewModel.dividerPositions.contains(index)) {
                        outRect.set(
                            0, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f,
                                AppContextHolder.context.resources.displayMetrics
                            ).toInt(), 0, 0
                        )
                    }
                }

                // onDraw runs before the children are drawn, so anything painted here sits beneath
                // the row views.
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val itr = parent.children.iterator()
                    while (itr.hasNext()) {
                        val view = itr.next()
                        val index = parent.getChildAdapterPosition(view)
                        if (viewModel.dividerPositions.contains(index)) {
                            // The rect runs from the row's top edge to 10dp above it, which is the
                            // band reserved by getItemOffsets for section rows.
                            c.drawRect(
                                0f,
                                view.top.toFloat(),
                                view.width.toFloat(),
                                view.top.toFloat() - TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                sectionPaint
                            )
                        } else {
                            // Other rows get a hairline 0.5dp tall across the row's top, inset
                            // 12dp from each side. No offset is reserved for it, so it overlaps
                            // the row itself. At density 2.0 it spans x from 24 to width minus 24
                            // and is 1px tall.
                            c.drawRect(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                view.top.toFloat(),
                                view.width.toFloat() - TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    12f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                view.top.toFloat() + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    0.5f,
                                    AppContextHolder.context.resources.displayMetrics
                                ),
                                dividerPaint
                            )
                        }
                    }
                }
            })
        }
        binding.llVendorSetting.setOnClickListener(
            object : View.OnClickListener {
                // Each listener instance keeps its own timestamp. It starts at 0, so the first
                // click always passes, and a click exactly 500 ms after the last one is still
                // dropped because the check is strict.
                private var lastClickTime = 0L

                // Ignores repeated clicks within 500 ms
                override fun onClick(v: View?) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime > 500L) {
                        lastClickTime = currentTimeMillis
                        VendorSettingFragment.navigate(navController)
                    }
                }
            }
        )
        // Without permission code "031301" the settings entry is removed from layout entirely, and
        // is not merely hidden.
        if (!PermissionCache.hasPermission("031301")) {
            binding.llVendorSetting.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared refresh flag is set to true on every resume, including the first one, whether
        // or not any data changed.
        AppLifecycleHelper.isNeedRefresh = true
    }

    companion object {
        fun navigate(navController: NavController?) {
            // A null controller makes this a no-op, and the move to the vendor manage destination
            // goes through navigateSafely.
            navController?.run {
                NavigationUtils.navigateSafely(this, SellerNavDirections.toVendorManage())
            }
        }
    }
}
