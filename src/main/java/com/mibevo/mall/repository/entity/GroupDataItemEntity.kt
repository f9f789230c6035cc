/*
 * Turns raw group records into adapter rows of two kinds: a group header and a member entry. Each
 * subclass sets the shared type in its init block, and itemType reads it back so the adapter can
 * choose a layout.
 */
package com.mibevo.mall.repository.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 分组-资料管理-列表数据实体
 */
sealed class GroupDataItemEntity(e: RawGroupDataEntity.GroupListEntity) : MultiItemEntity {
    companion object {
        /**
         * 标题（分组信息）
         */
        const val TYPE_GROUP_DATA_HEAD = 0

        /**
         * 内容（分组成员信息）
         */
        const val TYPE_GROUP_DATA_CONTENT = 1
    }

    /**
     * Starts as header and is then set by each subclass's init, which runs after this initializer.
     */
    var type: Int = TYPE_GROUP_DATA_HEAD
    override val itemType: Int get() = type

    class DataItemHead(e: RawGroupDataEntity.GroupListEntity) : GroupDataItemEntity(e = e) {
        init {
            type = TYPE_GROUP_DATA_HEAD
        }

        val id = e.id
        val status = e.status
        val missCount = e.missCount
    }

    /**
     * e only goes to the base constructor, which keeps none of it; every field here comes from
     * entity.
     */
    class DataItemContent(e: RawGroupDataEntity.GroupListEntity,entity: RawGroupDataEntity.GroupMemberListEntity) : GroupDataItemEntity(e = e) {
        init {
            type = TYPE_GROUP_DATA_CONTENT
        }

        val avatarUrl = entity.avatarUrl
        val nickName = entity.nickName
        val joinTime = entity.joinTime
        val joinType = entity.joinType

    }
}
