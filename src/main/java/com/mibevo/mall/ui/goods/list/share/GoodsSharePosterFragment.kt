/*
 * Shows a share poster for one goods item and lets the user share it to WeChat or the Moments
 * timeline, or save it to the device. Images can be laid out as one picture, a four-picture grid
 * or a nine-picture grid. The navigation arguments go to the view model, which loads the goods
 * info. When the load succeeds, the tabs are set up and the single-image layout is chosen. Each
 * tab click goes through switchLayout, which sets the grid span and the view-model mode and then
 * refills the adapter with that mode's selected images. Sharing and saving capture clPoster after
 * hiding the top actions and the edit icon.
 */
package com.mibevo.mall.ui.goods.list.share

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.PosterBinding
import decoration.SpaceItemDecoration
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.goods4.GoodsSharePosterFragmentArgs
import app.goods4.GoodsSharePosterViewModel
import app.goods4.ShareImageAdapter
import app.share.ShareHelper
import app.common.state.observeSuccess
import tabs.TabItemAdapter
import app.tracking.EventTracker
import app.util.ImageUtils.captureView
import app.util.navigateSafe
import app.util.saveBitmap
import app.util.ImageUtils.saveViewAsPng
import app.util.setOnSingleClickListener
import app.util.showKeyboard

/**
 * 商品产生海报Fragment
 */
class GoodsSharePosterFragment : BaseStatusFragment<PosterBinding, GoodsSharePosterViewModel>() {

  override val viewModel: GoodsSharePosterViewModel by viewModels()
  override val layoutId: Int = R.layout.app_fragment_goods_share_poster

  // 获取导航参数
  private val args: GoodsSharePosterFragmentArgs by navArgs()

  /**
   * Created with the fragment; its list is replaced by switchLayout and by the saved-state
   * observer, and it is never mutated in place here.
   */
  private val posterAdapter = ShareImageAdapter()

  /**
   * 底部tab的适配器
   */
  private val tabAdapter: TabItemAdapter by lazy {
    // Lazy, so it is first built when setupTabs runs with a mode above zero, and the binding must
    // exist by then; the labels passed in are read only once, at creation.
    val binding = requireBinding()
    val labels = viewModel.getLabels()
    TabItemAdapter(binding.tabLayout, labels) { v, i ->
      EventTracker.trackTabClick(v, viewModel.getLabels()[i], map = mapOf(
        "card_type" to "商品",
        "card_id" to viewModel.getVendorSpuId(),
        "card_name" to viewModel.getGoodsNameData().value,
      ))
      // The tab index is used directly as the layout type, so the label order must match 0 single,
      // 1 four, 2 nine.
      switchLayout(i)
    }
  }

  override fun init(savedInstanceState: Bundle?) {
    // The view model is bound before the tabs and the grid are set up, so the layout can read its
    // data from the start.
    requireBinding().setViewModel(viewModel)
    setupTabs()
    setupRecyclerView()
    setClickListeners()
  }

  override fun initLifecycle() {
    // The mini-program flag is set before the goods info is requested.
    viewModel.setMiniProgram(args.forMiniProgram)
    viewModel.loadGoodsInfo(args.vendorSpuId, args.vendorSkuId)
  }

  override fun initObserver() {
    // The picker returns the chosen indices, and the list length decides which mode they belong
    // to; for example, a list of four indices replaces fourIndices. Any other length changes no
    // index list, but the adapter is still refreshed.
    observeSavedState("tag_image_list") { data: List<Int> ->
      when (data.size) {
        9 -> viewModel.nineIndices = data
        4 -> viewModel.fourIndices = data
        1 -> viewModel.singleIndices = data
      }
      posterAdapter.setList(viewModel.getSelectedImages().toMutableList())
    }
  }

  override fun onPageShow() {
    viewModel.goodsInfoData.observeSuccess(viewLifecycleOwner) {
      // On every successful goods load, the tabs are set up and the layout is reset to tab 0,
      // which is single-image mode 1.
      if (it.isSuccess && it.data != null) {
        // 初始化选择第一个tab
        setupTabs()
        switchLayout(0)
      }
    }
  }

  /**
   * 设置点击事件
   */
  private fun setClickListeners() {
    // 点击更换图片，跳转选择图片页面
    requireBinding().tvChangeImage.setOnSingleClickListener {
      // Each shown URL is mapped back to its position in the full URL list; a URL missing from
      // that list gives -1.
      SelectPosterImageFragment.navigateToSelectPoster(
        navController,
        posterAdapter.data.map { url -> viewModel.getImageUrls().indexOf(url) },
        viewModel.getImageUrls())
      EventTracker.trackButtonClick(it, requireBinding().tvChangeImage.text, "顶部", mapOf(
        "card_id" to viewModel.getVendorSpuId(),
        "card_name" to viewModel.getGoodsNameData().value,
      ))
    }

    // 编辑文字
    requireBinding().ivEdit.setOnClickListener { onEditClick(it) }

    // 分享给微信
    requireBinding().tvWx.setOnSingleClickListener {
      EventTracker.trackButtonClick(it, requireBinding().tvWx.text, "分享渠道点击", mapOf(
        "card_type" to "商品",
        "card_id" to viewModel.getVendorSpuId(),
        "card_name" to viewModel.getGoodsNameData().value,
      ))
      lifecycleScope.launch {
        // 隐藏按钮，截图保存时去除按钮
        requireBinding().layoutTopActions.visibility = View.INVISIBLE
        requireBinding().ivEdit.visibility = View.INVISIBLE
        val screenShotFile = saveViewAsPng(requireBinding().clPoster)
        // 恢复按钮
        requireBinding().layoutTopActions.visibility = View.VISIBLE
        requireBinding().ivEdit.visibility = View.VISIBLE
        // 分享
        ShareHelper.shareToFriend(requireActivity() as androidx.appcompat.app.AppCompatActivity, screenShotFile)
      }
    }

    // 分享到朋友圈
    requireBinding().tvWxMoment.setOnSingleClickListener {
      EventTracker.trackButtonClick(it, requireBinding().tvWxMoment.text, "分享渠道点击", mapOf(
        "card_type" to "商品",
        "card_id" to viewModel.getVendorSpuId(),
        "card_name" to viewModel.getGoodsNameData().value,
      ))
      lifecycleScope.launch {
        // 隐藏按钮，截图保存时去除按钮
        requireBinding().layoutTopActions.visibility = View.INVISIBLE
        requireBinding().ivEdit.visibility = View.INVISIBLE
        val screenShotFile = saveViewAsPng(requireBinding().clPoster)
        // 恢复按钮
        requireBinding().layoutTopActions.visibility = View.VISIBLE
        requireBinding().ivEdit.visibility = View.VISIBLE
        // 分享
        ShareHelper.shareToTimeline(requireActivity() as androidx.appcompat.app.AppCompatActivity, screenShotFile)
      }
    }

    // 保存图片
    requireBinding().tvSaveImage.setOnSingleClickListener {
      EventTracker.trackButtonClick(it, requireBinding().tvSaveImage.text, "分享渠道点击", mapOf(
        "card_type" to "商品",
        "card_id" to viewModel.getVendorSpuId(),
        "card_name" to viewModel.getGoodsNameData().value,
      ))
      // Tracking has already run when this safe cast fails, and in that case the click does
      // nothing more; the buttons have not yet been hidden at that point.
      val activity = activity as? androidx.appcompat.app.AppCompatActivity ?: return@setOnSingleClickListener
      // 隐藏按钮，截图保存时去除按钮
      requireBinding().layoutTopActions.visibility = View.INVISIBLE
      requireBinding().ivEdit.visibility = View.INVISIBLE
      val view = requireBinding().clPoster
      val bitmap = view.captureView()
      // The buttons are restored only inside the saveBitmap callback, so they stay hidden until it
      // runs.
      activity.saveBitmap(bitmap) {
        // 恢复按钮
        requireBinding().layoutTopActions.visibility = View.VISIBLE
        requireBinding().ivEdit.visibility = View.VISIBLE
      }
    }

    // 返回键
    requireBinding().ivBack.setOnClickListener { onBackClick() }
  }

  /**
   * 设置RecycledView
   */
  private fun setupRecyclerView() {
    // 添加空隙，空隙大小5dp
    val spaceInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
      AppContextHolder.appContext().resources.displayMetrics).toInt()
    // A 5dp gap is added on all four sides, converted with the app display metrics; at a density
    // of 3 that is 15px per side.
    requireBinding().rvImages.addItemDecoration(SpaceItemDecoration(spaceInPx,
      spaceInPx,
      spaceInPx,
      spaceInPx))
    requireBinding().rvImages.adapter = posterAdapter
    // 按已有模式初始化布局
    if (viewModel.getMode() > 0) {
      when (viewModel.getMode()) {
        1 -> switchLayout(0)
        4 -> switchLayout(1)
        9 -> switchLayout(2)
      }
    }
  }

  /**
   * 设置tab
   */
  private fun setupTabs() {
    if (viewModel.getMode() > 0) {
      requireBinding().tabLayout.setTabMode(2)
      // This first access creates the lazy tabAdapter.
      requireBinding().tabLayout.setContentAdapter(tabAdapter)
    }
  }

  /**
   * 切换布局
   * @param type 0-单图 1-4图 2-9图
   */
  private fun switchLayout(type: Int) {
    // 此处0对应tab的index（0，1，2），作为type，
    requireBinding().tabLayout.setCurrentItem(type, false)

    // 点击获取的是顺序index，也是模式
    when (type) {
      // Type 0 gives one column with mode 1, type 1 gives a 2x2 grid with mode 4, and type 2 gives
      // a 3x3 grid with mode 9.
      0 -> {
        requireBinding().rvImages.layoutManager = GridLayoutManager(context, 1)
        viewModel.setMode(1)
      }
      1 -> {
        requireBinding().rvImages.layoutManager = GridLayoutManager(context, 2)
        viewModel.setMode(4)
      }
      2 -> {
        requireBinding().rvImages.layoutManager = GridLayoutManager(context, 3)
        viewModel.setMode(9)
      }
    }
    // The refresh runs after setMode so that getSelectedImages returns the new mode's images. An
    // unknown type keeps the old layout and mode but still refreshes the list.
    posterAdapter.setList(viewModel.getSelectedImages().toMutableList())
  }

  /**
   * 显示编辑弹窗
   */
  private fun showEditDialog() {
    // 左右手gap为 38dp
    val sideGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f,
      AppContextHolder.appContext().resources.displayMetrics).toInt()
    // The dialog is full-screen themed, with a 38dp side gap and a 0.5 dim behind it.
    val dialog = ConverterDialog(R.layout.dialog_edit_text, object : ViewConverter() {
      override fun convert(view: View, dialog: DialogFragment) {
        val editText = view.findViewById<EditText>(R.id.editText)
        view.findViewById<View>(R.id.btnCancel)
          .setOnClickListener {
            dialog.dismiss()
          }
        view.findViewById<View>(R.id.btnConfirm)
          .setOnClickListener {
            // postValue delivers the trimmed name asynchronously, and blank input sets an empty
            // name.
            viewModel.getGoodsNameData().postValue(editText.text.toString().trim())
            dialog.dismiss()
          }

        // 延迟获取焦点弹出键盘
        editText.post {
          // This is posted so the current name is filled in and the keyboard opens only after the
          // dialog's view is attached.
          editText.setText(viewModel.getGoodsNameData().value, TextView.BufferType.NORMAL)
          showKeyboard(editText)
          editText.requestFocusFromTouch()
        }
      }
    }, sideGap, dimAmount = 0.5f, theme = R.style.Dialog_FullScreen)

    dialog.show(childFragmentManager)
  }

  fun onEditClick(view: View) {
    EventTracker.trackButtonClickSingle(view, "编辑", mapOf(
      "card_id" to viewModel.getVendorSpuId(),
      "card_name" to viewModel.getGoodsNameData().value,
    ))
    showEditDialog()
  }

  /**
   * 返回
   */
  fun onBackClick() {
    // Nothing happens when the nav controller is null.
    navController?.popBackStack()
  }

  companion object {
    /**
     * 跳转到生成海报页面
     *
     * @param nav 导航控制器
     * @param vendorSpuId 商品id
     * @param vendorSkuId 商品规格id
     * @param forMiniProgram 是否是生成给小程序使用
     */
    fun navigateToPoster(
      nav: NavController?,
      vendorSpuId: String,
      vendorSkuId: String,
      forMiniProgram: Boolean,
    ) {
      // When nav is null, no navigation is attempted.
      nav?.navigateSafe(SellerNavDirections.actionGoodsSharePoster(vendorSpuId,
        vendorSkuId,
        forMiniProgram))
    }
  }
}
