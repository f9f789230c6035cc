/*
 * Manages a two-level tree of goods groups, shown as one flat adapter list in which each expanded
 * top-level group is followed by its child rows. Taps, popup menus and a name dialog either
 * navigate to the level-two edit screen or call the view model. Results come back as view-model
 * LiveData or saved-state values. Most of them are patched into both the adapter's flat data and
 * the parent's `children` list, so the two stay in step. The first load, a changed sort and the
 * goods-count event reload the whole list instead.
 */
package com.mibevo.mall.ui.goods.group

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import com.mibevo.mall.ui.goods.list.GoodsListDirections
import app.config.AppContextHolder
import app.databinding.RecyclerListBinding2
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import app.goods3.GoodsGroupAdapter
import app.goods3.GoodsGroupViewModel
import app.share.createContentConfirmDialog
import app.share.DialogHelper
import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView
import ui.adapter.base.showLoadingView
import app.util.navigateSafe
import app.util.showKeyboard
import app.util.showShortToast
import app.util.singleClick

class GoodsGroupManageFragment : BaseStatusFragment<RecyclerListBinding2, GoodsGroupViewModel>() {
    override val viewModel: GoodsGroupViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_goods_group_manage
    /**
     * Holds the flattened rows. A child row is linked to its parent only by `parentId`, and when
     * the parent is expanded its children sit directly after the parent row.
     */
    private val adapter = GoodsGroupAdapter()

    companion object {
        fun navigateToGoods(navController: NavController?) {
            navController?.navigateSafe(GoodsListDirections.actionToGoodsDetail())
        }

        fun navigateTo(navController: NavController?) {
            navController?.navigate(R.id.a_to_goods_group_manage_fragment)
        }
    }

    override fun createViewModel(): GoodsGroupViewModel = viewModel

    private fun bindClickListeners() {
        binding.actionText.singleClick {
            GoodsGroupSortFragment.navigateToSort(navController)
        }
        binding.message.singleClick { showAddLevelOneDialog() }
    }

    private fun showAddLevelOneDialog(editEntity: GoodsGroupEntity? = null) {
        // Converts 38 dp to whole pixels for the dialog margin; at a density of 2.0 this gives 76
        // px.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContextHolder.getContext().resources.displayMetrics
        ).toInt()
        // Called with the inflated dialog layout; passing a non-null `editEntity` switches the
        // dialog from create to edit mode.
        val converterDialog = ConverterDialog(R.layout.lmmm_fragment_edit_one_level_group, object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                val title = dialogView.findViewById<TextView>(R.id.title_text)
                val et = dialogView.findViewById<EditText>(R.id.et)
                //编辑模式下回显名称
                if (editEntity != null) {
                    title.setText("编辑一级分组")
                    et.setText(editEntity.name)
                } else {
                    title.setText("新增一级分组")
                }
                // Posting defers focus and the keyboard until the field is attached. Moving the
                // selection to the text length puts the cursor after any name shown for editing.
                et.post {
                    et.requestFocus()
                    et.setSelection(et.length())
                    showKeyboard(et)
                }
                dialogView.findViewById<View>(R.id.cancel_text).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<View>(R.id.confirm_text).setOnClickListener {
                    // Trimmed, so leading and trailing spaces count toward neither the length
                    // checks nor the duplicate comparison.
                    val name = et.text.toString().trim()

                    //编辑模式下，名称未改变直接关闭
                    if (editEntity != null && editEntity.name == name) {
                        showShortToast("保存成功")
                        dialog.dismiss()
                        return@setOnClickListener
                    }

                    //重复名称判断
                    val duplicate = adapter.data.find { it.itemType == GoodsGroupEntity.TYPE_NORMAL && it.name == name }
                    if (duplicate != null) {
                        showShortToast("商品分组名称不能重复")
                        return@setOnClickListener
                    }

                    when {
                        name.isEmpty() -> showShortToast("请输入分组名称")
                        // Only the lower bound is enforced here: "a" (length 1) shows this toast,
                        // while "ab" passes.
                        name.length < 2 -> showShortToast("一级分组名称需在2-10字符之间")
                        else -> {
                            // The dialog closes at once without waiting for the request. A created
                            // group arrives through `searchResult` and a renamed one through
                            // `renameResult`.
                            if (editEntity == null) {
                                createViewModel().searchGroups(name)
                            } else {
                                createViewModel().renameGroup(editEntity, name)
                            }
                            dialog.dismiss()
                        }
                    }
                }
            }
        }, margin,
            gravity = Gravity.CENTER,
            outsideCancel = true,
            theme = com.mibevo.mall.R.style.MaskDialog
        )
        converterDialog.show(childFragmentManager)
    }

    private fun setupRecyclerView() {
        binding.list.adapter = adapter
        // An `itemType` 1 row opens the level-two screen for its parent with no entity to edit.
        // Other rows open it for editing only when they have a parent. Top-level rows do nothing
        // on a plain tap. `pName` falls back to an empty string when the parent row isn't in the
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val pName = adapter.data.find { it.id == item.parentId }?.name.orEmpty()
            when (item.itemType) {
                1 -> {
                    AddGoodsGroupLevel2Fragment.navigateToEdit(navController, item.parentId, pName)
                }
                else -> {
                    if (item.parentId.isNotEmpty()) {
                        AddGoodsGroupLevel2Fragment.navigateToEdit(navController, item.parentId, pName, item)
                    }
                }
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.expand_icon -> {
                    // The flag is flipped first, so the branch below acts on the new state.
                    // Expanding inserts the children right after the parent row.
                    item.expand = !item.expand
                    if (item.expand) {
                        view.findViewById<View>(R.id.expand_icon).rotation = 0f
                        adapter.addChildren(position + 1, item.children)
                    } else {
                        view.findViewById<View>(R.id.expand_icon).rotation = -90f
                        // Collapsing assumes the children form one contiguous run. For a parent at
                        // 3 with two children at 4 and 5, this gives index 4 and count 2.
                        val index = adapter.data.indexOfFirst { it.parentId == item.id }
                        val count = adapter.data.count { it.parentId == item.id }
                        adapter.removeChildren(index, count)
                    }
                }
                R.id.option_icon -> {
                    // A non-empty `parentId` marks a level-two row, which gets the two-entry menu;
                    // top-level rows get the three-entry one.
                    if (item.parentId.isNotEmpty()) {
                        val pName = adapter.data.find { it.id == item.parentId }?.name.orEmpty()
                        showLevel2Actions(pName, item)
                    } else {
                        showItemActions(item)
                    }
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        bindClickListeners()
        setupRecyclerView()
    }

    /**
     * Entry 0 opens the level-two screen with this group as the parent, entry 1 reuses the name
     * dialog in edit mode, and entry 2 deletes.
     */
    private fun showItemActions(item: GoodsGroupEntity) {
        DialogHelper.showPopupMenu(
            arrayOf("新增二级分组", "编辑", "删除"),
            activity,
            { idx ->
                when (idx) {
                    0 -> AddGoodsGroupLevel2Fragment.navigateToEdit(navController, item.id, item.name)
                    1 -> showAddLevelOneDialog(item)
                    2 -> deleteGroupFrom(item)
                }
            }
        )
    }

    private fun showLevel2Actions(parentName: String, item: GoodsGroupEntity) {
        DialogHelper.showPopupMenu(
            arrayOf("编辑", "删除"),
            activity,
            { idx ->
                when (idx) {
                    0 -> AddGoodsGroupLevel2Fragment.navigateToEdit(navController, item.parentId, parentName, item)
                    1 -> deleteGroupFrom(item)
                }
            }
        )
    }

    override fun initLifecycle() {
        // The loading view stays until the `groupList` observer replaces the data or shows the
        // empty or error view.
        adapter.showLoadingView()
        createViewModel().loadExpandedGroups()
    }

    override fun initView() {
        //监听商品数量变化广播，刷新分组列表
        LiveEventBus.get("BUS_REFRESH_GROUP_GOODS_COUNT", String::class.java).observe(this) {
            createViewModel().loadExpandedGroups()
        }

    }

    override fun initObserver() {
        //接收保存后的分组：新分组插入到父分组下，已有分组则替换列表中对应对象
        observeSavedState<GoodsGroupEntity>("TAG_GOODS_GROUP_RESULT") { updatedGroup ->
            if (adapter.data.find { it.id == updatedGroup.id } == null) {
                val parent = adapter.data.find { it.id == updatedGroup.parentId } ?: return@observeSavedState
                if (!parent.expand) {
                    parent.expand = true
                    val insertPosition = adapter.data.indexOf(parent) + 1
                    adapter.addChildren(insertPosition, parent.children)
                }
                // 插入到同级最后一项（新增按钮）之前
                val lastSiblingIndex = adapter.data.indexOfLast { it.parentId == updatedGroup.parentId }
                (parent.children as MutableList<GoodsGroupEntity>).add(parent.children.size - 1, updatedGroup)
                adapter.addData(lastSiblingIndex, updatedGroup)
                return@observeSavedState
            }

            // An existing group is replaced in both places. If its parent is not found, the method
            // returns before the flat row is updated.
            val flatIndex = adapter.data.indexOfFirst { it.id == updatedGroup.id }
            if (flatIndex < 0) return@observeSavedState
            val parent = adapter.data.find { it.id == updatedGroup.parentId } ?: return@observeSavedState
            val idx = parent.children.indexOfFirst { it.id == updatedGroup.id }
            if (idx >= 0 && idx < parent.children.size) {
                (parent.children as MutableList<GoodsGroupEntity>)[idx] = updatedGroup
            }
            adapter.setData(flatIndex, updatedGroup)
        }

        // 排序修改后重新加载分组列表
        observeSavedState<Boolean>("TAG_SORT_MODIFIED") { modified ->
            if (modified) {
                createViewModel().loadExpandedGroups()
            }
        }

        createViewModel().groupList.observe(this) { state ->
            if (state.isSuccess) {
                // A copy of the list replaces every row. When `data` is null, the old rows stay
                // and only the empty check runs.
                state.data?.let { adapter.setNewInstance(it.toMutableList()) }
                if (adapter.data.isEmpty()) adapter.showEmptyView(0, R.drawable.lmm_ic_empty, "暂无分组")
            } else {
                // The error view's retry action repeats the same full reload.
                adapter.showErrorView(0) { createViewModel().loadExpandedGroups() }
            }
        }

        createViewModel().searchResult.observe(this) { state ->
            if (state.isSuccess) {
                // The new top-level group is appended expanded, given type 0 and a trailing add
                // row whose `parentId` is its id. `addIndex` is read after the append: with 5
                // rows, the group lands at 5 and its children start at 6.
                state.data?.let { group -> showShortToast("保存成功")
                    group.expand = true
                    group.type = 0
                    adapter.addData(adapter.data.size, group)
                    val addIndex = adapter.data.size
                    (group.children as MutableList<GoodsGroupEntity>).add(GoodsGroupEntity(parentId = group.id, type = GoodsGroupEntity.TYPE_ADD_GROUP))
                    adapter.addChildren(addIndex, group.children)}
            }
        }
        createViewModel().deleteResult.observe(this) { state ->
            if (state.isSuccess) {
                state.data?.let { g ->
                    if (g.parentId.isEmpty()) {
                            // For an expanded group, the count includes every entry of `children`,
                            // add row too. Two children plus the add row remove 4 rows starting at
                            // the group.
                            if (g.expand) {
                                val index = adapter.data.indexOfFirst { it.id == g.id }
                                val count = 1/* 一级分组本身 */ + g.children.size
                                adapter.removeChildren(index, count)
                            }else{
                                adapter.remove(g)
                            }
                        } else {
                            // 找到父组
                            val parent = adapter.data.find { it.id == g.parentId } ?: return@observe
                            // 从子组列表中移除被删除的子组
                            val item = parent.children.find { it.id == g.id }
                            (parent.children as MutableList<GoodsGroupEntity>).remove(item)
                            adapter.remove(g)
                        }
                    // Deleting the last remaining row switches the adapter to the empty view.
                    if (adapter.data.isEmpty()) adapter.showEmptyView(0, R.drawable.lmm_ic_empty, "暂无分组")
                }

            }

        }

        createViewModel().renameResult.observe(this) { state ->
            if (state.isSuccess) {
                state.data?.let { group ->
                    showShortToast("保存成功")
                    // Only redraws the row. The data object is not replaced, so the row shows
                    // whatever name the object already in the list holds.
                    val index = adapter.data.indexOfFirst { it.id == group.id }
                    if (index >= 0 && index < adapter.data.size) { adapter.notifyItemChanged(index) } } }
        } }

    private fun deleteGroupFrom(item: GoodsGroupEntity){
        // Groups that still have goods need confirmation before deletion; others are deleted
        // straight away, with the result handled by the `deleteResult` observer.
        val hasGoods= item.hasGoods
        if (hasGoods) {
            val alertDialog = createContentConfirmDialog(
                confirmText = "删除",
                content = "该分组下还有商品，确定要删除吗？\n删除后，商品关联的分组将失效",
                onConfirm = { _, dialog ->
                    createViewModel().deleteGroup(item)
                    dialog.dismiss()
                }
            )
            alertDialog.show(childFragmentManager)
        } else {
            createViewModel().deleteGroup(item)
        }
    }

}
