/*
 * Stores one log row in Room and passes it between screens as a Parcelable; id 0 lets Room assign
 * the key on insert. The body properties have no storage of their own and only read or write time
 * and level, so just the constructor properties are persisted and parcelled.
 */
package entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 一条日志（日志查看页的数据表 logger_table）
 *
 * level 存日志等级（debug/info/error），网络日志存结果（success/fail）。
 * time 是写入时间（毫秒），由 LogRepository.insertLog 填入。
 */
@Parcelize
@Entity(tableName = "logger_table")
data class LogEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var content: String? = null,
    var level: String? = null,
    var fileName: String? = null,
    var funcName: String? = null,
    var lineNumber: Int = 0,
    var module: String? = null,
    var name: String? = null,
    @ColumnInfo(name = "time")
    var time: Long? = null
) : Parcelable {

    /** 写入时间：time 的别名 */
    @IgnoredOnParcel
    var createTime: Long?
        get() = time
        set(value) {
            // Assigning createTime changes the stored time column.
            time = value
        }

    /** 列表排序、显示用的时间：time 的别名 */
    val timestamp: Long? get() = time

    /** 列表显示的状态：网络日志为 success/fail，其他为等级 */
    val status: String? get() = level
}
