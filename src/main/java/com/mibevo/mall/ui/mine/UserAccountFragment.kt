/*
 * Shows the user's profile as a list and lets them change the nickname or avatar. init sets up the
 * RecyclerView with UserProfileAdapter, a divider and a click handler, and initObserver fills the
 * adapter from AppLifecycleHelper.userInfoLiveData. Tapping the avatar row opens a photo picker or
 * camera, stores the file name on the view model and starts a square crop. The crop comes back
 * through onActivityResult, which passes it to updateAvatar.
 */
package com.mibevo.mall.ui.mine

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.NestedListBinding2
import dialog.showPhotoSelector
import helper.AppLifecycleHelper
import app.login.navigation.SellerNavDirections
import userprofile.AvatarViewModel
import userprofile.UserProfileAdapter
import app.util.ImageUtils.handleCropResult
import app.util.navigateSafely
import app.util.ImageUtils.startCrop

/**
 * 我的个人资料
 */
class UserAccountFragment :
    BaseStatusFragment<NestedListBinding2, AvatarViewModel>() {
    companion object {

        /**
         * A null controller skips navigation entirely.
         */
        fun navigate(controller: NavController?) {
            controller?.navigateSafely(SellerNavDirections.actions.toUserAccount())
        }
    }

    private val createViewModel by viewModels<AvatarViewModel>()

    /**
     * Hands the base class the same lazily created instance that the click handler and
     * onActivityResult use.
     */
    override val viewModel: AvatarViewModel get() = createViewModel

    override val layoutId = R.layout.app_fragment_user_account

    private val adapter = UserProfileAdapter()

    /**
     * 点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows are matched by their label strings, and labels other than the two below do nothing.
        // this.adapter is used because the parameter named adapter shadows the field.
        val item = this.adapter.getItem(position)
        when (item) {
            // 修改昵称
            "昵称" -> {
                SetUserNickFragment.navigateToSetUserNick(navController)
            }
            // 修改头像
            "头像" -> {
                // Both the gallery and camera paths record the chosen file name on the view model
                // and then crop. A null uri skips both steps, and a missing gallery name is stored
                // as an empty string.
                showPhotoSelector(
                    this, pickLimit = 1, onSelector = { result ->
                        result.firstOrNull()?.run {
                            (uri)?.let { uri ->
                                createViewModel.avatar = result.firstOrNull()?.name ?: ""
                                // A 1:1 ratio forces a square crop, and its result arrives later
                                // in onActivityResult.
                                this@UserAccountFragment.startCrop(
                                    uri, aspectRatioXY = floatArrayOf(1.0f, 1.0f)
                                )
                            }
                        }
                    }, onCapture = { result ->
                        (result.uri)?.let { u ->
                            createViewModel.avatar = result.name
                            this@UserAccountFragment.startCrop(
                                u, aspectRatioXY = floatArrayOf(1.0f, 1.0f)
                            )
                        }
                    }
                )
            }
        }

    }

    fun setupRecyclerView() {
        with(requireBinding()) {
            itemList.layoutManager = LinearLayoutManager(itemList.context)
            itemList.adapter = adapter
            itemList.addItemDecoration(DividerDecoration())
            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    // 分割线
    class DividerDecoration : RecyclerView.ItemDecoration() {
        val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =
                ContextCompat.getColor(AppContextHolder.appContext(), R.color.app_color_ebebf4)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Draws a 0.5dp strip along each visible child's bottom edge, inset 12dp on both
            // sides. At density 3 with a 1080px-wide child, the strip spans x 36 to 1044 and is
            // 1.5px tall.
            parent.children.forEach { child ->
                val startX = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f,
                    AppContextHolder.appContext().resources.displayMetrics
                )
                val stopX = child.width - startX
                val startY = child.bottom.toFloat()
                val stopY = child.bottom + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                    AppContextHolder.appContext().resources.displayMetrics
                )
                c.drawRect(startX, startY, stopX, stopY, dividerPaint)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null crop result reaches the view model, so other results are ignored.
        handleCropResult(requestCode, resultCode, data)?.let {
            createViewModel.updateAvatar(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared flag again each time this screen resumes.
        AppLifecycleHelper.isNeedRefresh = true
    }

    override fun initObserver() {
        // Each emitted user replaces what the adapter shows.
        AppLifecycleHelper.userInfoLiveData.observe(this) {
            adapter.setUser(it)
        }
    }
}
