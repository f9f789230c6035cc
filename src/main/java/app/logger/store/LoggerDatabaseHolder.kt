/*
 * Builds the logging Room database lazily on first access and registers a callback that runs the
 * listed migrations when the file is first created.
 */
package app.logger.store

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config.AppContextHolder
import com.mibevo.loggertools.database.db.LoggerDatabase

object LoggerDatabaseHolder {
    private val migrations = arrayOf(Migration1To2)

    /**
     * Construction waits until database is first read, and it uses the application context from
     * AppContextHolder.
     */
    val database: LoggerDatabase by lazy {
        Room.databaseBuilder(
            AppContextHolder.getContext().applicationContext, LoggerDatabase::class.java,
            "my_db.db"
        )
            .addCallback(DatabaseCallback)
            .build()
    }

    // Runs every migration once when the database file is first created.
    private object DatabaseCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Running the migrations on a fresh file makes any statements they contain apply to
            // new installs as well as upgrades.
            migrations.forEach { it.migrate(db) }
        }
    }

    private object Migration1To2 : Migration(1, 2) {
        /**
         * Declared as the step from version 1 to 2, but it makes no schema change.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            // nothing
        }
    }
}
