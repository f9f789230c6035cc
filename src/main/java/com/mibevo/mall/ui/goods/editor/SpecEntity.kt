/*
 * Holds one spec and its values as mutable state that the adapter and both text watchers write
 * into as the user types. Each spec and value gets a random localId when built, so two separately
 * built instances never compare equal.
 */
package com.mibevo.mall.ui.goods.editor

import com.mibevo.mall.ui.adapter.ImageUploadEntity
import java.util.UUID

@Suppress("EqualsOrHashCode")
data class SpecEntity(
    var specId: String = "",
    var hasImage: Boolean = false,
    var specName: String = "",
    val valueList: MutableList<SpecValueEntity> = mutableListOf(),
    val localId: String = UUID.randomUUID().toString()
) {
    override fun equals(other: Any?): Boolean {
        // Compares all five properties including localId, and for anything that is not a
        // SpecEntity it falls back to Any.equals, which yields false.
        return if (other is SpecEntity) {
            var isEquals = specId == other.specId
            isEquals = isEquals && hasImage == other.hasImage
            isEquals = isEquals && specName == other.specName
            isEquals = isEquals && valueList == other.valueList
            isEquals && localId == other.localId
        } else {
            super.equals(other)
        }
    }

    override fun toString(): String {
        return "EditableSpecEntity(specId=$specId, hasImage=$hasImage, specName=$specName, valueList=$valueList, localId=$localId)"
    }

    data class SpecValueEntity(
        val localId: String = UUID.randomUUID().toString(),
        var specValueName: String = "",
        var imageEntity: ImageUploadEntity? = null
    ) {
        override fun toString(): String {
            return "EditableSpecValueEntity(localId=$localId, specValueName=$specValueName, imageEntity=$imageEntity)"
        }
    }
}
