/*
 * Keeps an in-memory, newest-first list of log entries next to a Room DAO, and stamps each entry's
 * creation time when it is inserted.
 */
package app.logger.store

import app.logger.LoggerDao
import entity.LogEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Collections

object LogRepository {

    private var logDao: LoggerDao = LoggerDatabaseHolder.database.getDao()
    private val logDataList = Collections.synchronizedList(mutableListOf<LogEntity>())

    val logs: List<LogEntity> get() = logDataList

    fun clearLogs() {
        logDataList.clear()
    }

    fun insertLog(entity: LogEntity) {
        GlobalScope.launch {
            entity.createTime = System.currentTimeMillis()
            // Index 0 keeps logs newest first. clearLogs empties only this list, not the database.
            logDataList.add(0, entity)
            logDao.insertLog(entity)
        }
    }
}
