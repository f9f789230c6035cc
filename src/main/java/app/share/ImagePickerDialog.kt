/*
 * Shows the given images in a three-column grid where each can be checked, keeps a select-all
 * label and its count in step with those checks, and downloads and saves the checked images. The
 * entities' checked flags are the shared state: the label toggle writes them, and the adapter's
 * selection callback and the save step read them. The adapter is built over imageUrlList, so the
 * toggle edits the list and then refreshes the adapter.
 */
package app.share

import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.classlist.ImageSelectAdapter
import app.classlist.ImageSelectAdapter.ImageEntity2
import app.config.AppContextHolder
import app.databinding.PickerBaseBinding
import decoration.SpaceItemDecoration
import app.dialog2.BindingViewConverter
import app.util.downloadAsBitmap
import app.util.screenHeight
import app.util.saveBitmap
import app.util.showShortToast
import kotlinx.coroutines.launch

class ImagePickerDialog(private val imageUrlList: List<ImageEntity2>, private val activity: FragmentActivity) : BindingViewConverter<PickerBaseBinding>() {

    override fun convert(dialogView: View, dialogBinding: PickerBaseBinding, dialog: DialogFragment) {
        val adapter = ImageSelectAdapter(imageUrlList)

        with(dialogBinding.listView) {
            // Caps the grid at the golden-ratio share of screen height, e.g. a 2000 px screen
            // gives 1236 px.
            maxHeight = (screenHeight * 0.618).toInt()
            // No item animator, so the full refresh from the toggle redraws items without change
            // animations.
            itemAnimator = null
            // Converts 10 dp to whole pixels (30 at density 3) for the last spacing argument.
            addItemDecoration(SpaceItemDecoration(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.getContext().resources.displayMetrics).toInt()))
            val layoutManager = GridLayoutManager(activity, 3)
            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }

        // Keep the "select all" label in sync with the items checked in the grid
        adapter.setOnSelectionChanged {
            // No unchecked item, which includes an empty list, means all are selected. Otherwise
            // the checked count is shown, e.g. 3 of 5 checked shows 3 with the label unchecked.
            if (adapter.data.count { !it.checked } == 0) {
                dialogBinding.checkedLabel.text = "全选（${imageUrlList.size}张图片）"
                dialogBinding.checkedLabel.isChecked = true
            } else {
                dialogBinding.checkedLabel.text = "全选（${adapter.data.count { it.checked }}张图片）"
                dialogBinding.checkedLabel.isChecked = false
            }
        }
        dialogBinding.checkedLabel.apply {
            text = "全选（${imageUrlList.size}张图片）"
            setOnClickListener {
                // The state flips first, so the text and every entity's flag follow the new state:
                // checked shows the full count, unchecked shows 0 and clears all flags.
                dialogBinding.checkedLabel.isChecked = !dialogBinding.checkedLabel.isChecked
                if (dialogBinding.checkedLabel.isChecked) {
                    dialogBinding.checkedLabel.text = "全选（${imageUrlList.size}张图片）"
                } else {
                    dialogBinding.checkedLabel.text = "全选（0张图片）"
                }
                imageUrlList.forEach {
                    it.checked = dialogBinding.checkedLabel.isChecked
                }
                // Every item's flag may have changed, so the whole grid is rebound.
                adapter.notifyDataSetChanged()
            }
        }

        // The title only closes the dialog, without saving.
        dialogBinding.titleText.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.subtitleText.setOnClickListener {
            dialog.dismiss()
            // The dialog closes before the downloads, and the work runs in the activity's
            // lifecycle scope. Images are fetched one after another, and nothing happens unless
            // the activity is an AppCompatActivity.
            activity.lifecycleScope.launch {
                if (activity is AppCompatActivity) {
                    var saved = false
                    imageUrlList.filter { it.checked }
                        .forEach {
                            val bitmap = activity.downloadAsBitmap(it.url, 0, 0)
                            // Failed downloads are skipped silently, and the toast appears only if
                            // at least one image was saved.
                            if (bitmap != null) {
                                activity.saveBitmap(bitmap)
                                saved = true
                            }
                        }
                    if (saved) {
                        showShortToast("保存成功")
                    }
                }
            }
        }
    }

}
