/*
 * Keeps the content as a vertical LinearLayout of EditText segments and ImageViews, where each
 * image's tag holds its ImageUploadEntity. The data setter rebuilds these children and the getter
 * reads them back in order. insertImages, removeImage and the delete key change the children in
 * place, splitting the text around an insert and merging it after a removal. Style setters reach
 * each new segment and every existing one.
 */
package com.mibevo.mall.widget.editor

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import com.mibevo.mall.ui.adapter.ImageUploadEntity

/**
 * 图文混排编辑器：内容是一列文字段（EditText）和图片（ImageView），按顺序排列。
 *
 * [data] 读出的列表里文字段是 String，图片是 [ImageUploadEntity]；写入时除这两种外还接受
 * [GoodsForUploadEntity.GoodsIntroduceEntity]（type "1" 图片地址，"2" 文字）。图片插在光标处，
 * 光标所在文字段从光标处断开。点图片回调 [onClickImage]。
 */
class RichTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /**
     * The ScrollView holds only this container, and every segment and image lives inside it.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    /** 文字大小（sp） */
    var textSize: Float = 16f
        set(value) {
            field = value
            forEachText { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, value) }
        }

    /**
     * The literal is a Long in Kotlin, so toInt() is needed to turn it into the opaque ARGB Int
     * color.
     */
    var textColor: Int = 0xFF222222.toInt()
        set(value) {
            field = value
            forEachText { it.setTextColor(value) }
        }

    /** 文字段左右内边距（px） */
    var paddingHorizontal: Float = 0f
        set(value) {
            field = value
            forEachText { styleText(it) }
        }

    /** 文字段上下内边距（px） */
    var paddingVertical: Float = 0f
        set(value) {
            field = value
            forEachText { styleText(it) }
        }

    /** 行高倍数 */
    var lineHeightMulti: Float = 1f
        set(value) {
            field = value
            forEachText { it.setLineSpacing(0f, value) }
        }

    /**
     * Only addImageAt and replaceImage call the loader, so swapping it affects only images loaded
     * afterwards.
     */
    var imageLoader: ImageLoader = ImageLoader()

    var onClickImage: ((ImageView) -> Unit)? = null

    /** 最后获得焦点的文字段，插图的位置 */
    private var lastFocused: EditText? = null

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Starts with one empty segment at index 0, which also gets the hint.
        addTextAt(0, "")
    }

    /**
     * The getter skips ImageViews whose tag is not an ImageUploadEntity. The setter ignores items
     * of other types and treats any GoodsIntroduceEntity whose type is not "1" as text.
     */
    var data: List<Any>
        get() = (0 until container.childCount).mapNotNull { i ->
            when (val child = container.getChildAt(i)) {
                is EditText -> child.text.toString()
                is ImageView -> child.tag as? ImageUploadEntity
                else -> null
            }
        }
        set(value) {
            container.removeAllViews()
            lastFocused = null
            value.forEach { item ->
                when (item) {
                    is String -> addTextAt(container.childCount, item)
                    is ImageUploadEntity -> addImageAt(container.childCount, item)
                    is GoodsForUploadEntity.GoodsIntroduceEntity -> if (item.type == "1") {
                        addImageAt(container.childCount, ImageUploadEntity(imageHttpUrl = item.content))
                    } else {
                        addTextAt(container.childCount, item.content)
                    }
                }
            }
            // 末尾总留一个文字段可以输入
            if (container.childCount == 0 || container.getChildAt(container.childCount - 1) !is EditText) {
                // For example, setting ["a", image] gives "a", then the image, then a new empty
                // segment to type in.
                addTextAt(container.childCount, "")
            }
        }

    /**
     * 在光标处插入图片：光标前的文字留在原段，光标后的文字放到图片后面的新段
     */
    fun insertImages(images: List<ImageUploadEntity>) {
        if (images.isEmpty()) return
        // Uses the last focused segment if it is still in the container; otherwise it uses the
        // final child if that child is text.
        val edit = lastFocused?.takeIf { it.parent == container }
            ?: container.getChildAt(container.childCount - 1) as? EditText
        var index: Int
        if (edit != null) {
            val text = edit.text.toString()
            // selectionStart can be -1 when there is no cursor, and coercing it keeps both
            // substrings in range.
            val cursor = edit.selectionStart.coerceIn(0, text.length)
            edit.setText(text.substring(0, cursor))
            index = container.indexOfChild(edit) + 1
            images.forEach { addImageAt(index++, it) }
            // For example, "abcdef" with the cursor at 2 and two images leaves "ab", then the two
            // images, then a new focused segment "cdef".
            addTextAt(index, text.substring(cursor)).requestFocus()
        } else {
            index = container.childCount
            images.forEach { addImageAt(index++, it) }
            addTextAt(index, "").requestFocus()
        }
    }

    /**
     * 删除图片，前后两个文字段合并成一段
     */
    fun removeImage(imageView: ImageView) {
        val index = container.indexOfChild(imageView)
        if (index < 0) return
        container.removeViewAt(index)
        // After the removal, index-1 and index hold the former neighbours. getChildAt returns null
        // out of range, so an image at either end merges nothing.
        val before = container.getChildAt(index - 1) as? EditText
        val after = container.getChildAt(index) as? EditText
        if (before != null && after != null) {
            // For example, "ab", an image, and "cd" become "abcd", with the cursor at 2 where the
            // two parts meet.
            val joinAt = before.text.length
            before.append(after.text)
            container.removeView(after)
            // Moves the insertion target to a view that is still in the container.
            if (lastFocused == after) lastFocused = before
            before.setSelection(joinAt)
        }
    }

    /**
     * 替换图片内容为新的本地图片（上传结果已写入该图片对应的 [ImageUploadEntity] 之外时，按新地址显示）
     */
    fun replaceImage(imageView: ImageView, uri: Uri) {
        if (container.indexOfChild(imageView) < 0) return
        val old = imageView.tag as? ImageUploadEntity
        // Keeps the old remote address and name and adds the new local uri. addImageAt shows the
        // local uri first too, so redisplay stays consistent.
        val entity = ImageUploadEntity(
            imageHttpUrl = old?.imageHttpUrl,
            imageLocalUri = uri,
            imageName = old?.imageName ?: ""
        )
        imageView.tag = entity
        imageLoader.load(imageView, uri.toString())
    }

    private fun addTextAt(index: Int, text: String): EditText {
        val edit = EditText(context).apply {
            background = null
            gravity = Gravity.TOP or Gravity.START
            setText(text)
            // Only a segment created at index 0 gets the hint.
            if (index == 0) hint = "请输入商品详情"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, this@RichTextEditor.textSize)
            setTextColor(this@RichTextEditor.textColor)
            setLineSpacing(0f, lineHeightMulti)
            styleText(this)
            setOnFocusChangeListener { v, hasFocus -> if (hasFocus) lastFocused = v as EditText }
            setOnKeyListener { v, keyCode, event -> onDeleteAtStart(v as EditText, keyCode, event) }
        }
        container.addView(edit, index, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        return edit
    }

    private fun addImageAt(index: Int, entity: ImageUploadEntity) {
        val iv = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            tag = entity
            setOnClickListener { onClickImage?.invoke(it as ImageView) }
        }
        container.addView(iv, index, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = paddingHorizontal.toInt()
            rightMargin = paddingHorizontal.toInt()
        })
        imageLoader.load(iv, entity.imageLocalUri?.toString() ?: entity.imageHttpUrl)
    }

    /**
     * 在文字段开头按删除键：前面是图片则删掉图片
     */
    private fun onDeleteAtStart(edit: EditText, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on key-down of DEL with an empty selection at position 0. Anything else
        // returns false, so normal handling goes on.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return false
        if (edit.selectionStart != 0 || edit.selectionEnd != 0) return false
        // Returns false when there is no previous sibling or it is not an image, so the key works
        // as usual.
        val before = container.getChildAt(container.indexOfChild(edit) - 1) as? ImageView ?: return false
        removeImage(before)
        return true
    }

    private fun styleText(edit: EditText) {
        edit.setPadding(
            paddingHorizontal.toInt(), paddingVertical.toInt(),
            paddingHorizontal.toInt(), paddingVertical.toInt()
        )
    }

    private inline fun forEachText(block: (EditText) -> Unit) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? EditText)?.let(block)
        }
    }
}
