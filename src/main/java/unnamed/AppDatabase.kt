/*
 * Wraps one SQLite file holding a single history table of ping results. Access goes provider →
 * AppDatabase → HistoryModule → HistoryDao, and each DAO call opens the readable or writable
 * database lazily through SQLiteOpenHelper. The Provider keeps one instance per process, built
 * from the application context.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.welveno.base.util.Utils

/**
 * The app's own database. Its parts are reached as modules, e.g. the ping history through
 * [historyModule].
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "app_database.db", null, 1) {

    private val historyModule = HistoryModule(this)

    fun historyModule() = historyModule

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE history (id INTEGER PRIMARY KEY, host TEXT NOT NULL, delay INTEGER NOT NULL, " +
                "loss_rate REAL NOT NULL, time INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    class HistoryModule(private val database: AppDatabase) {
        private val historyDao = HistoryDao(database)

        fun historyDao() = historyDao
    }

    /**
     * The ping history, newest first.
     */
    class HistoryDao(private val database: AppDatabase) {

        fun getAll(): List<HistoryRecord> =
            database.readableDatabase.rawQuery("SELECT id, host, delay, loss_rate, time FROM history ORDER BY time DESC, id DESC", null).use {
                val list = ArrayList<HistoryRecord>()
                while (it.moveToNext()) {
                    list.add(HistoryRecord(it.getInt(0), it.getString(1), it.getLong(2), it.getFloat(3), it.getLong(4)))
                }
                list
            }

        fun getCount(): Int =
            database.readableDatabase.rawQuery("SELECT COUNT(*) FROM history", null).use {
                // COUNT(*) returns one row even for an empty table, giving 0.
                if (it.moveToFirst()) it.getInt(0) else 0
            }

        fun insert(record: HistoryRecord) {
            val values = ContentValues()
            values.put("id", record.id)
            values.put("host", record.host)
            values.put("delay", record.delay)
            values.put("loss_rate", record.lossRate)
            values.put("time", record.time)
            // CONFLICT_REPLACE makes inserting an existing id overwrite that row instead of
            // failing.
            database.writableDatabase.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fun deleteAll() {
            database.writableDatabase.delete("history", null, null)
        }
    }

    /**
     * Hands out the one database, opened in [init] or, when the app did not call that in this
     * run, on first use.
     */
    class Provider {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Synchronized so two threads calling at once create only one instance; the application
         * context keeps the helper from holding an activity.
         */
        @Synchronized
        fun init(context: Context): AppDatabase =
            instance ?: AppDatabase(context.applicationContext).also { instance = it }

        /**
         * The fast path reads the volatile field without locking; only when it is null does it go
         * through the synchronized init, using Utils.app.
         */
        fun getInstance(): AppDatabase = instance ?: init(Utils.app)
    }

    companion object {
        @JvmField
        val provider = Provider()
    }
}
