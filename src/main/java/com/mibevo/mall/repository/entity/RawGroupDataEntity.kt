/*
 * Holds counts kept as strings, a hasNext flag and a list of groups, each of which nests its
 * members, so a whole response forms one object tree. Every field has a default, so an instance
 * can be built with no arguments and its lists start out empty.
 */
package com.mibevo.mall.repository.entity

data class RawGroupDataEntity(
    val waitNum: String = "",
    val successNum: String = "",
    val failNum: String = "",
    val hasNext: Boolean = false,
    val groupList: List<GroupListEntity> = ArrayList()
) {
    /**
     * Status is a plain Int code, and missCount is kept separately from the size of
     * groupMemberList.
     */
    data class GroupListEntity(
        val id: String = "",
        /**
         * 拼团状态
         */
        val status: Int = 0,
        /**
         * 差几人
         */
        val missCount: Int = 0,
        /**
         * 参团列表
         */
        val groupMemberList: List<GroupMemberListEntity> = ArrayList()
    )

    data class GroupMemberListEntity(
        /** 参团人头像  */
        val avatarUrl: String = "",
        /** 参团人昵称  */
        val nickName: String = "",
        /** 入团时间  */
        val joinTime: String = "",
        /**
         * 入团类型
         */
        val joinType: Int = 0
    )
}
