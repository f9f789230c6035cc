package app.rights

import com.chad.library.adapter.base.entity.MultiItemEntity as a_2

class TitleContentItem(val plainText: Boolean = false, val title: String = "", val content: String = "") :
    a_2 {
    companion object {
    }

    /**
     * plainText maps to type 1 (title row), otherwise type 2, matching the adapter's view types.
     */
    override val itemType: Int
        get() = if (plainText) 1 else 2
}
