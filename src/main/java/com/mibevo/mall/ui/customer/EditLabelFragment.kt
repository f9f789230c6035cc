/*
 * Lets the user pick labels from a candidate list, shows the picked ones in a separate list, then
 * hands them back to the previous screen. onCreate copies the passed-in labels and buyer id into
 * the view model. initLifecycle then requests all labels and gives the picked list to the selected
 * adapter, and the observer marks candidates as checked by matching ids. Taps on either list keep
 * both adapters and savingState in step. On confirm the picked labels are posted as the
 * "tag_selected_label" result; when a buyer id is present, this waits for hasBuyerTag to succeed.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LabelEntity
import kotlinx.coroutines.launch
import app.base.ui.BaseStatusFragment
import app.buyer.label.EditLabelFragmentArgs
import app.buyer.label.LabelAdapter
import app.buyer.label.LabelAdapter3
import app.buyer.label.LabelSelectViewModel
import app.config.AppContextHolder
import app.databinding.FragmentEditLabelBinding
import android.widget.EditText
import android.widget.TextView
import app.databinding.DialogAddLabelBinding
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.login.navigation.SellerNavDirections
import popup.showDeleteMenu
import app.util.clickNoRepeat
import app.util.navigateSafely
import app.util.showShortToast

class EditLabelFragment : BaseStatusFragment<FragmentEditLabelBinding, LabelSelectViewModel>() {
    override val viewModel: LabelSelectViewModel by viewModels()
    private val layoutResId: Int = R.layout.app_fragment_edit_label
    private val navArgs by navArgs<EditLabelFragmentArgs>()
    private val selectedAdapter = LabelAdapter3()
    private val labelAdapter = LabelAdapter()

    override fun getLayoutId(): Int = layoutResId

    override fun init(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        setupRecyclerViews()

        binding.tvAddLabel.clickNoRepeat(500L) {
            showAddLabelDialog()
        }

        // 绑定确定按钮
        binding.tvConfirm.clickNoRepeat(500L) {
            // With no buyer id nothing is saved: the current selection is returned straight away
            // and this screen is popped.
            if (viewModel.buyerId.isNullOrEmpty()) {
                // 无买家ID，直接回传选中标签
                setNavigationResult("tag_selected_label", viewModel.selectedLabels)
                navController?.popBackStack()
            } else {
                // 有买家ID，先保存标签再回传
                lifecycleScope.launch {
                    // The result is posted and the screen popped only when hasBuyerTag returns
                    // true; otherwise the user stays here with the selection unchanged.
                    if (viewModel.hasBuyerTag()) {
                        showShortToast("设置成功")
                        setNavigationResult("tag_selected_label", viewModel.selectedLabels)
                        navController?.popBackStack()
                    }
                }
            }
        }
    }

    private fun showAddLabelDialog() {
        val viewConverter = object : BindingViewConverter<DialogAddLabelBinding>() {
            override fun convert(dialogView: View, dialogBinding: DialogAddLabelBinding, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
                    lifecycleScope.launch {
                        // The input is trimmed before the check, so a name typed with surrounding
                        // spaces is checked without them.
                        val labelName = dialogView.findViewById<EditText>(R.id.input).text.trim().toString()
                        if (viewModel.isLabelNameTaken(labelName)) {
                            showShortToast("添加成功")
                            // Reloading triggers the labelsResultData observer again, which
                            // rebuilds the candidate list with checked flags taken from
                            // selectedLabels, so current choices stay marked after the refresh.
                            viewModel.loadAllLabels()
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

        val dialog = BaseDialogFragment(
            layoutId = R.layout.app_dialog_add_label,
            viewConverter = viewConverter,
            dimAmount = 0.5F,
            gravity = Gravity.BOTTOM
        )
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        dialog.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init and initLifecycle, so the selection, savingState and buyerId are ready
        // when the views and adapters are set up; savingState starts true only if labels were
        // passed in.
        viewModel.selectedLabels = navArgs.selectedLabelList.toMutableList()
        viewModel.savingState.value = viewModel.selectedLabels.isNotEmpty()
        viewModel.buyerId = navArgs.buyerId
    }

    override fun initObserver() {
        viewModel.labelsResultData.observe(this) { result ->
            if (result.isSuccess) {
                val ls = result.data
                if (ls != null) {
                    // Matching is by id, so a passed-in label that is a different object still
                    // checks its candidate; with an empty selection every candidate starts
                    // unchecked.
                    ls.forEach {
                        // 根据已选标签id更新标签选中状态
                        it.checked = viewModel.selectedLabels.find { selected ->
                            selected.id == it.id
                        } != null
                    }

                    labelAdapter.setNewInstance(ls.toMutableList())
                    viewModel.loadingState.value = labelAdapter.data.isNotEmpty()
                }
            }
        }
    }

    override fun initLifecycle() {
        viewModel.loadAllLabels()
        selectedAdapter.setNewInstance(viewModel.selectedLabels)
    }

    private fun setupRecyclerViews() {
        // 已有标签
        (binding.rvSelected as MaxHeightRecyclerView).apply {
            // 104 dp converted to pixels with the app context's display metrics, for example 208
            // px at a density of 2.0, and used as the height cap of the selected list.
            maxHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                104f, AppContextHolder.getContext().resources.displayMetrics
            ).toInt()
            // Row direction with wrapping lets label chips flow onto new lines instead of one long
            // row.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = selectedAdapter
        }
        // 候选
        binding.rvCandidate.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = labelAdapter
        }

        // 已有标签长按
        selectedAdapter.setOnItemClickListener { _, view, position ->
            val label = selectedAdapter.getItem(position)
            // The flag is set before the menu opens so the item redraws in its pressed state; the
            // second menu callback clears it on the first item found with it set.
            label.longPress = true
            selectedAdapter.notifyItemChanged(position)
            view.showDeleteMenu(hostActivity, {
                selectedAdapter.remove(label)
                // The matching candidate is found by id and unchecked so both lists agree; all
                // candidates are redrawn because its position is not known here.
                labelAdapter.data.find { it.id == label.id }?.checked = false
                labelAdapter.notifyDataSetChanged()
                viewModel.savingState.value = selectedAdapter.data.isNotEmpty()
            }, {
                selectedAdapter.data.find { it.longPress }?.longPress = false
                selectedAdapter.notifyDataSetChanged()
            })
        }

        // 标签点击
        labelAdapter.setOnItemClickListener { _, _, position ->
            val label = labelAdapter.getItem(position)
            // Toggling decides the direction: a label that was checked becomes unchecked and is
            // removed from the selected list by id, otherwise a new entity with its id and name is
            // appended.
            label.checked = !label.checked
            labelAdapter.notifyItemChanged(position)
            if (!label.checked) {
                // 从已有标签中删除
                selectedAdapter.data.find {
                    it.id == label.id
                }?.let {
                    selectedAdapter.remove(it)
                    selectedAdapter.notifyDataSetChanged()
                }
            } else {
                // 添加进已有标签中
                selectedAdapter.addData(LabelEntity(label.id, label.name))
            }
            // savingState reflects whether at least one label is selected; for example, unchecking
            // the only selected label sets it to false.
            viewModel.savingState.value = selectedAdapter.data.isNotEmpty()
        }
    }

    companion object {
        /**
         * 跳至标签编辑
         */
        fun navigateToEdit(
            navController: NavController?,
            selectedLabelList: List<LabelEntity>,
            buyerId: String? = null,
        ) {
            // The labels travel as an array in the navigation action; with a null navController
            // the call does nothing.
            navController?.navigateSafely(
                SellerNavDirections.actionEditLabel(selectedLabelList.toTypedArray(), buyerId)
            )
        }
    }
}
