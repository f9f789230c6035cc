/*
 * Room DAO for logger_table that inserts log entries, lists the distinct levels and modules, and
 * searches with filters. findLogs hands its filters to LoggerQueryBuilder, which assembles a SQL
 * string with bound arguments and runs it through queryRaw. This keeps the filtering rules in one
 * place.
 */
package app.logger

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.blankj.utilcode.util.LogUtils
import com.mibevo.loggertools.logger.LogKit
import util.DateFormatter
import entity.LogEntity
import java.util.Calendar

@Dao
interface LoggerDao {


    @Insert
    suspend fun insertLog(log: LogEntity)


    @Query("SELECT DISTINCT level FROM logger_table")
    suspend fun getDistinctLevels(): List<String>

    @Query("SELECT DISTINCT module FROM logger_table")
    suspend fun getDistinctModules(): List<String>

    /**
     * Backs the dynamic search, and Room maps each returned row to LogEntity. That is why the
     * builder selects every column with SELECT *.
     */
    @RawQuery
    suspend fun queryRaw(query: SupportSQLiteQuery): List<LogEntity>

    suspend fun findLogs(
        level: String?, time: String?,
        sort: String?, module: String?
    ): List<LogEntity> {
        return LoggerQueryBuilder.queryWithFilters(
            dao = this,
            level,
            time,
            sort,
            module
        )
    }

    object LoggerQueryBuilder {


        suspend fun queryWithFilters(
            dao: LoggerDao,
            level: String?,
            time: String?,
            sort: String?,
            module: String?
        ): List<LogEntity> {
            val sb = StringBuffer("SELECT * FROM logger_table")
            val args = ArrayList<Any>()
            // WHERE is appended up front, and later filters test whether the buffer still ends
            // with it to decide whether they need a leading " and ".
            sb.append(" WHERE ")
            try {
                // A yyyy-MM-dd day becomes an inclusive range on the time column, from local
                // midnight to 23:59:59.999 of that day, in epoch milliseconds. The bounds are
                // computed numbers, so they are written straight into the SQL.
                if (!TextUtils.isEmpty(time)) {
                    val date = DateFormatter.parseDate(time, "yyyy-MM-dd")
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val startTimestamp = calendar.time.time
                    calendar[Calendar.HOUR_OF_DAY] = 23
                    calendar[Calendar.MINUTE] = 59
                    calendar[Calendar.SECOND] = 59
                    calendar[Calendar.MILLISECOND] = 999
                    val endTimeStamp = calendar.time.time
                    sb.append("time <=$endTimeStamp")
                    sb.append(" and ")
                    sb.append("time >=$startTimestamp")
                }
            } catch (e: Exception) {
                LogKit.d(e.toString())
            }
            // Any level value containing the marker text turns this filter off. Otherwise each
            // comma-separated entry becomes one bound placeholder, so "E, W" gives level in(?,?)
            // with the arguments E and W.
            if (level != null && !level.contains(
                    "全部"
                )
            ) {
                if (!sb.endsWith(" WHERE ")) {
                    sb.append(" and ")
                }
                val levels = parseInList(level)
                sb.append("level in(").append(levels.joinToString(",") { "?" }).append(")")
                args.addAll(levels)
            }
            if (module != null && !module.contains(
                    "全部"
                )
            ) {
                if (!sb.endsWith(" WHERE ")) {
                    sb.append(" and ")
                }
                val modules = parseInList(module)
                sb.append("module in(").append(modules.joinToString(",") { "?" }).append(")")
                args.addAll(modules)
            }
            // Without this step, an unfiltered search would produce "WHERE ORDER BY", which is
            // invalid SQL.
            if (sb.endsWith(" WHERE ")) {
                // no filter was added, drop the dangling WHERE
                sb.setLength(sb.length - " WHERE ".length)
            }
            val order = sort?.trim()?.uppercase()
            // Only ASC or DESC ever reaches the SQL. A null or any other sort value leaves the
            // direction empty, and SQLite then sorts ascending.
            val direction = if (order == "ASC" || order == "DESC") order else ""
            sb.append(" ORDER BY time $direction ")
            LogUtils.i(sb.toString())
            return dao.queryRaw(
                SimpleSQLiteQuery(
                    sb.toString(),
                    args.toTypedArray()
                )
            )
        }

        /**
         * Splits on commas before looking at quotes, trims each entry and drops blank ones. It
         * strips one pair of matching single or double quotes and collapses doubled inner quotes,
         * so 'it''s' becomes it's.
         */
        private fun parseInList(raw: String): List<String> =
            raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { v ->
                if (v.length >= 2 && ((v.first() == '\'' && v.last() == '\'') || (v.first() == '"' && v.last() == '"'))) {
                    val quote = v.first().toString()
                    v.substring(1, v.length - 1).replace(quote + quote, quote)
                } else {
                    v
                }
            }
    }

}
