/*
 * Binds each SpecEntity to an editable row holding a name field, a flexbox of value views and an
 * image toggle. Typing flows back into the bound entities through SpecNameTextWatcher and
 * SpecValueTextWatcher, which then fire onSpecChanged and onValueChanged. Adding or removing a
 * value changes valueList directly and fires onLayoutChanged. The flexbox keeps one trailing child
 * that is never removed, and every value view is inserted in front of it. Choosing an image is
 * left to onImageClick.
 */
package com.mibevo.mall.ui.goods.editor

import ui.adapter.base.ThrottledClickAdapter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.mibevo.mall.R
import app.imageload.loadImage
import app.util.showShortToast

class EditableSpecAdapter : ThrottledClickAdapter<SpecEntity, BaseViewHolder>(R.layout.adapter_spec_editor, ArrayList()) {

    init {
        // Clicks on the spec selector, the image toggle and the delete button go through the base
        // adapter's child click handling, not through listeners set here.
        addChildClickViewIds(R.id.tv_select_spec, R.id.ctv_enable_image, R.id.iv_delete_spec)
    }

    val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    var onSpecChanged: ((SpecEntity) -> Unit)? = null
    var onValueChanged: ((SpecEntity, SpecEntity.SpecValueEntity) -> Unit)? = null
    var onLayoutChanged: (() -> Unit)? = null
    /**
     * Fires only when the clicked value has no image yet, and receives the thumbnail, whose tag
     * holds its SpecValueEntity, plus the clear button.
     */
    var onImageClick: ((ImageView, View) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SpecEntity) {
        holder.getView<EditText>(R.id.et_spec_name).apply {
            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
            setText(item.specName)
            val specNameTextWatcher = SpecNameTextWatcher(item, this, this@EditableSpecAdapter)
            addTextChangedListener(specNameTextWatcher)
            tag = specNameTextWatcher
        }
        val flexboxLayoutManager = holder.getView<FlexboxLayout>(R.id.fb_value)
        // Drops the value views from an earlier bind but keeps the last child, so a flexbox with 4
        // children loses 3.
        flexboxLayoutManager.removeViews(0, flexboxLayoutManager.childCount - 1)
        item.valueList.forEach { valueEntity ->
            addSpecValueView(item, valueEntity, flexboxLayoutManager)
        }
        holder.getView<View>(R.id.tv_add_spec_value).setOnClickListener {
            // The new value starts with an empty name, so addSpecValueView gives its field focus.
            val newValue = SpecEntity.SpecValueEntity()
            item.valueList.add(newValue)
            addSpecValueView(item, newValue, flexboxLayoutManager)
            onLayoutChanged?.invoke()
        }
        holder.getView<CheckedTextView>(R.id.ctv_enable_image).isChecked = item.hasImage
        // With no values, addSpecValueView never runs to set fake_image, so it is hidden here.
        if (item.valueList.isEmpty()) {
            flexboxLayoutManager.findViewById<View>(R.id.fake_image).visibility = View.GONE
        }
    }

    // 删除规格值
    private fun removeSpecValue(specEntity: SpecEntity, valueEntity: SpecEntity.SpecValueEntity, flexbox: FlexboxLayout, specValueView: View, adapter: EditableSpecAdapter, view: View) {
        specEntity.valueList.remove(valueEntity)
        flexbox.removeView(specValueView)
        adapter.onLayoutChanged?.invoke()
        if (specEntity.hasImage) {
            flexbox.findViewById<View>(R.id.fake_image).visibility = View.VISIBLE
        } else {
            flexbox.findViewById<View>(R.id.fake_image).visibility = View.GONE
        }
        // childCount includes the trailing child, so 100 value views give 101 and hide the add
        // row, and removing one brings the count to 100 and shows it again.
        if (flexbox.childCount <= 100) {
            flexbox.findViewById<View>(R.id.ll_add_spec_value).visibility = View.VISIBLE
        }
    }

    private fun checkDuplicateValue(specEntity: SpecEntity, view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // The field's own entity already holds this text through SpecValueTextWatcher and
            // counts once, so a count above 1 means another value has the same non-blank name, and
            // two values named "red" give 2.
            val repeatCount = specEntity.valueList.filter {
                it.specValueName.isNotBlank() && (view as EditText).text.toString() == it.specValueName
            }.count()
            if (repeatCount > 1) {
                (view as EditText).editableText.clear()
                showShortToast("规格值不能重复")
            }
        }
    }

    fun addSpecValueView(
        specEntity: SpecEntity,
        valueEntity: SpecEntity.SpecValueEntity,
        flexboxLayoutManager: FlexboxLayout
    ) {
        val specValueView = inflater.inflate(R.layout.adapter_spec_value_editor, flexboxLayoutManager, false)
        val imageView = specValueView.findViewById<ImageView>(R.id.iv_image)
        val clearImageView = specValueView.findViewById<ImageView>(R.id.iv_clear_image)
        specValueView.findViewById<EditText>(R.id.et_spec_value).run {
            setText(valueEntity.specValueName)
            // Duplicates are checked only when the field loses focus, not on each keystroke.
            setOnFocusChangeListener { view, hasFocus ->
                checkDuplicateValue(specEntity, view, hasFocus)
            }
            // 文本内容改变
            addTextChangedListener(SpecValueTextWatcher(valueEntity, this@EditableSpecAdapter, specEntity))
        }
        // 显示图片
        imageView.tag = valueEntity
        // The tag set just above ties the thumbnail to this value entity for whoever handles
        // onImageClick.
        if (valueEntity.imageEntity == null) {
            imageView.setImageResource(R.drawable.app_ic_add_image)
            clearImageView.visibility = View.GONE
        } else {
            imageView.loadImage(
                valueEntity.imageEntity?.getDisplayThumbUrl(70f),
                inputImgWidth = 70f,
                inputImgHeight = 70f,
                placeholder = R.drawable.img_place_holder
            )
            clearImageView.visibility = View.VISIBLE
        }
        // 图片点击
        imageView.setOnClickListener {
            // A thumbnail that already shows an image ignores clicks until it is cleared.
            if (valueEntity.imageEntity == null) {
                onImageClick?.invoke(imageView, clearImageView)
            }
        }
        val flImage = specValueView.findViewById<View>(R.id.fl_image)
        // The image slot is shown only while the spec has images enabled.
        flImage.visibility = if (specEntity.hasImage) View.VISIBLE else View.GONE
        // 清除图片
        clearImageView.setOnClickListener {
            // Clearing resets only the model and the thumbnail, and no callback fires.
            valueEntity.imageEntity = null
            imageView.setImageResource(R.drawable.app_ic_add_image)
            clearImageView.visibility = View.GONE
        }
        specValueView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener { view -> // 删除值
            removeSpecValue(
                specEntity,
                valueEntity,
                flexboxLayoutManager,
                specValueView,
                this,
                view
            )
        }
        // Inserting at childCount - 1 keeps the trailing child last.
        flexboxLayoutManager.addView(specValueView, flexboxLayoutManager.childCount - 1)
        if (specEntity.hasImage) {
            flexboxLayoutManager.findViewById<View>(R.id.fake_image).visibility = View.VISIBLE
        } else {
            flexboxLayoutManager.findViewById<View>(R.id.fake_image).visibility = View.GONE
        }
        // More than 100 children means 100 value views plus the trailing child, and at that point
        // the add row is hidden.
        if (flexboxLayoutManager.childCount > 100) {
            flexboxLayoutManager.findViewById<View>(R.id.ll_add_spec_value).visibility = View.GONE
        }
        if (valueEntity.specValueName.isEmpty()) {
            val editText = specValueView.findViewById<EditText>(R.id.et_spec_value)
            // Posted so focus is requested after the current pass, and only values with an empty
            // name, such as one just added, get focus.
            editText.post { requestTextFocus(editText) }
        }
    }

    /**
     * 拿到焦点
     *
     * @param view edit text
     */
    private fun requestTextFocus(view: EditText) {
        view.requestFocusFromTouch()
    }

}
