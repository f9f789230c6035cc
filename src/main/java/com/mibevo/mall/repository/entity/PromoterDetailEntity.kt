/*
 * Carries a promoter's profile strings, a level and three lists of statistic rows, and implements
 * Parcelable by hand so it can travel in a Parcel. writeToParcel writes six strings, then the
 * level, then each list as a count followed by its rows. Creator reads the same values back in the
 * same order, so the two methods must always change together. The nested StatisticsInfoEntity
 * follows the same pattern for its three strings.
 */
package com.mibevo.mall.repository.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PromoterDetailEntity(
    val id: String = "",
    val nickName: String = "",
    val mobile: String = "",
    val joinTimeStr: String = "", //成为推广员时间
    val avatar: String = "",
    val inviterMobile: String = "",
    val level: LevelEntity = LevelEntity(),
    val achievementInfo: List<StatisticsInfoEntity> = arrayListOf(),//业绩数据
    val commissionStatistics: List<StatisticsInfoEntity> = arrayListOf(),//佣金数据
    val otherStatistics: List<StatisticsInfoEntity> = arrayListOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values in a parcel are positional, so each write here must line up with a read in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nickName)
        out.writeString(mobile)
        out.writeString(joinTimeStr)
        out.writeString(avatar)
        out.writeString(inviterMobile)
        // The level is written inline with no class header, so the reader must call LevelEntity's
        // creator directly at this same point.
        level.writeToParcel(out, flags)
        // The count prefix tells the reader how many rows follow; two achievement rows give the
        // int 2, then six strings.
        out.writeInt(achievementInfo.size)
        achievementInfo.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(commissionStatistics.size)
        commissionStatistics.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(otherStatistics.size)
        otherStatistics.forEach {
            it.writeToParcel(out, flags)
        }

    }

    data class StatisticsInfoEntity(
        val title: String = "",
        val value: String = "",
        val explain: String = "",
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the three strings in declaration order, which is the order the nested Creator
         * reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(value)
            out.writeString(explain)
        }

        class Creator : Parcelable.Creator<StatisticsInfoEntity> {
            override fun createFromParcel(parcel: Parcel): StatisticsInfoEntity {
                // The !! turns a null read into a NullPointerException; writeToParcel only writes
                // non-null values.
                return StatisticsInfoEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StatisticsInfoEntity?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StatisticsInfoEntity> = Creator()
        }
    }

    class Creator : Parcelable.Creator<PromoterDetailEntity> {
        override fun createFromParcel(parcel: Parcel): PromoterDetailEntity {
            val id = parcel.readString()!!
            val nickName = parcel.readString()!!
            val mobile = parcel.readString()!!
            val joinTimeStr = parcel.readString()!!
            val avatar = parcel.readString()!!
            val inviterMobile = parcel.readString()!!
            val level = parcelableCreator<LevelEntity>().createFromParcel(parcel)
            // The count read here drives repeat, so a count of 0 yields an empty list and the next
            // read starts at the commission count.
            val achievementSize = parcel.readInt()
            val list = arrayListOf<StatisticsInfoEntity>()
            repeat(achievementSize) {
                list.add(StatisticsInfoEntity.CREATOR.createFromParcel(parcel))
            }
            val commissionSize = parcel.readInt()
            val typeList = arrayListOf<StatisticsInfoEntity>()
            repeat(commissionSize) {
                typeList.add(StatisticsInfoEntity.CREATOR.createFromParcel(parcel))
            }
            val otherSize = parcel.readInt()
            val otherList = arrayListOf<StatisticsInfoEntity>()
            repeat(otherSize, {
                otherList.add(StatisticsInfoEntity.CREATOR.createFromParcel(parcel))
            })
            return PromoterDetailEntity(
                id,
                nickName,
                mobile,
                joinTimeStr,
                avatar,
                inviterMobile,
                level,
                list,
                typeList,
                otherList
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PromoterDetailEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoterDetailEntity> = Creator()
    }

}
