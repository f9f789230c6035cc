/*
 * Lets a seller build or edit a message template: a list of fields, each with a name, type,
 * required flag and options, plus a save action. onCreate copies the optional template id from the
 * navigation args into the view model. initLifecycle then either loads the existing template,
 * which the observer in onPageShow turns into adapter rows, or starts with one empty row. Saving
 * passes the adapter's rows to the view model, and a successful save sends the id back and pops
 * this page.
 */
package com.mibevo.mall.ui.vendor.leavemsg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.NestedListBinding
import app.share.DialogHelper
import app.share.SingleSelectEntity
import ui.home.MineViewModel
import app.leavemsg.LeaveMsgFieldAdapter
import app.leavemsg.LeaveMsgFieldItem
import app.leavemsg.LeaveMsgTemplateArgs
import app.leavemsg.LeaveMsgTemplateViewModel
import app.login.navigation.SellerNavDirections
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoading
import app.util.showShortToast
import app.util.parseIntOrDefault

/**
 * 编辑留言模版页面
 */
class EditLeaveMsgTemplateFragment : BaseStatusFragment<NestedListBinding, LeaveMsgTemplateViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null; a null templateId opens the page for a new
         * template.
         */
        fun navigate(controller: NavController?, templateId: String? = null) {
            if (controller != null) {
                NavigationUtils.navigate(controller, SellerNavDirections.toTemplate(templateId))
            }
        }
    }

    private val templateViewModel by viewModels<LeaveMsgTemplateViewModel>()

    override fun createViewModel(): LeaveMsgTemplateViewModel = templateViewModel

    override fun getLayoutId() = R.layout.app_fragment_edit_leave_msg_template

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before init and initLifecycle, which both read templateId to choose between
        // edit and add mode.
        viewModel.templateId = args.templateId
    }

    override fun onPageShow() {
        // Posting defers the keyboard observer until the root view has been attached and laid out.
        requireBinding().root.post {
            observeKeyboardHeight()
        }
        // 监听获取数据结果
        viewModel.templateResultLiveData.observe(viewLifecycleOwner) { result ->
            if (!result.tryConsume()) return@observe
            // Only a successful result clears the loading overlay that initLifecycle shows in edit
            // mode.
            if (result.isSuccess) {
                requireBinding().scrollView.removeLoadingViews()
                result.data?.also { entity ->
                    templateAdapter.setNewInstance(entity.list.map { item ->
                        LeaveMsgFieldItem().apply {
                            fieldName = item.id
                            content.set(item.title)
                            type.set(item.type)
                            required.set(item.require)
                            // The == true checks turn a null multiline or withDate into false.
                            option.set(item.multiline == true)
                            extraOption.set(item.withDate == true)
                        }
                    }.toMutableList())
                }
            }
        }
        // 保存成功后回传结果并返回上一页
        viewModel.saveResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result.tryConsume() && result.isSuccess) {
                // templateId is null when a new template is saved, so the caller then gets a null
                // value under this key.
                sendResult("TAG_SAVE_SUCCESS", viewModel.templateId)
                navController?.popBackStack()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setDetailModel(viewModel)
        // In add mode the toolbar keeps the title set in the layout.
        if (viewModel.isEditMode.value) {
            requireBinding().toolbar.title = "编辑留言模板"
        }
        bindClickListeners()
        setupRecyclerView()
    }

    override fun initLifecycle() {
        // 判断是新增还是编辑模式
        if (viewModel.templateId != null) {
            // 编辑
            requireBinding().scrollView.showLoading(
                ContextCompat.getColor(AppContextHolder.application(), R.color.colorPrimary)
            )
            viewModel.loadTemplate()
        } else {
            // 新增
            viewModel.refreshFlag.postValue(false)
            // A new template starts with a single blank field row.
            templateAdapter.addData(LeaveMsgFieldItem())
        }
    }

    private val args by navArgs<LeaveMsgTemplateArgs>()

    /**
     * This is built when the fragment is constructed, but viewModel and childFragmentManager are
     * only read inside the click callback, once the fragment is attached.
     */
    private val templateAdapter = LeaveMsgFieldAdapter().apply {
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.deleteImageView -> {
                    removeAt(position)
                }
                R.id.chooseDateImage -> {
                    val item = getItem(position)
                    val types = viewModel.fieldTypes
                    // 找到当前类型对应的选项下标，作为初始选中项
                    val selected = viewModel.fieldTypes.indexOfFirst { type ->
                        type.id == item.type.get().toString()
                    }
                    DialogHelper.showSingleSelectDialog(
                        "请选择留言格式",
                        types,
                        selected
                    ) { entity: SingleSelectEntity, _: Int ->
                        item.type.set(entity.id.parseIntOrDefault())
                    }.show(childFragmentManager)
                }
            }
        }
    }

    private fun bindClickListeners() {
        // 添加字段
        requireBinding().blockAddMsg.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the 500 ms guard applies per button. For
            // example, taps at 1000 and 1300 ms give one add, and a tap at 1600 ms is accepted
            // because 600 > 500.
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // 最多只能添加10条
                    if (templateAdapter.data.size >= 10) {
                        showShortToast("最多只能添加10条")
                        return
                    }
                    // Focus is cleared first so the keyboard-height handler does not scroll to the
                    // old input when the list changes.
                    requireBinding().root.findFocus()?.clearFocus()
                    templateAdapter.addData(LeaveMsgFieldItem())
                }
            }
        })
        // 保存
        requireBinding().tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Validation and the network call are left to the view model. Its result comes
                    // back through saveResultLiveData.
                    viewModel.submit(templateAdapter.data)
                }
            }
        })
    }


    private fun setupRecyclerView() {
        requireBinding().recyclerView.adapter = templateAdapter
    }

    /**
     * 监听键盘高度发生改变
     */
    private fun observeKeyboardHeight() {
        // The view model is scoped to the activity, so this page gets the same loadingState values
        // as other screens. Each Int it emits is used as the bottom margin of the bottom block.
        hostActivity?.also {
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application(), it))
                .get(MineViewModel::class.java).loadingState.observe(viewLifecycleOwner) { height: Int ->
                    val root = requireBinding().root
                    // 修改底部区域的bottomMargin值
                    (requireBinding().blockBottom.layoutParams as ViewGroup.MarginLayoutParams).also { marginLayoutParams ->
                        marginLayoutParams.bottomMargin = height
                        // The layout params are assigned back so the view requests a new layout
                        // with the changed margin.
                        requireBinding().blockBottom.layoutParams = marginLayoutParams
                    }
                    // 等布局完成后，滚动到当前获得焦点的输入框
                    root.post {
                        val view = root.findFocus()

                        // Only a focused EditText whose tag is not "title" triggers the scroll.
                        if (view == null || view !is EditText || view.tag == "title") {
                            return@post
                        }

                        // Reflection reads the scroll view's internal OverScroller and stops any
                        // running fling, so it cannot move the view after scrollTo. Any failure is
                        // ignored, and the jump below still happens.
                        try {
                            val field = NestedScrollView::class.java.getDeclaredField("mScroller")
                            field.isAccessible = true
                            val mScroller = field[requireBinding().scrollView] as OverScroller
                            mScroller.abortAnimation()
                        } catch (e: Exception) {

                        }

                        // The target is the y of the input's third ancestor, taken as its row,
                        // plus the RecyclerView's y inside the scroll content. This puts the row
                        // at the top of the visible area.
                        requireBinding().scrollView.scrollTo(
                            0,
                            ((view.parent.parent.parent as View).y + requireBinding().recyclerView.y).toInt()
                        )
                    }
                }
        }
    }




}
