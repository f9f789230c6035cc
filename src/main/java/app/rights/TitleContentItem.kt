/*
 * Entry for RightsCardAdapter: plainText gives itemType 1 for a header row, otherwise 2 for a
 * title and content row.
 */
package app.rights

import com.chad.library.adapter.base.entity.MultiItemEntity

class TitleContentItem(val plainText: Boolean = false, val title: String = "", val content: String = "") :
    MultiItemEntity {
    companion object {
    }

    override val itemType: Int
        get() = if (plainText) 1 else 2
}
