/*
 * Room database holding only the LogEntity table at version 1; getDao caches the first LoggerDao
 * built, so later calls on this instance share it.
 */
package com.mibevo.loggertools.database.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.logger.LoggerDao
import entity.LogEntity

@Database(entities = [LogEntity::class], version = 1, exportSchema = false)
abstract class LoggerDatabase : RoomDatabase() {
    abstract fun logDao(): LoggerDao

    private val daoLazy: Lazy<LoggerDao> = lazy { logDao() }

    fun getDao(): LoggerDao = daoLazy.value
}
