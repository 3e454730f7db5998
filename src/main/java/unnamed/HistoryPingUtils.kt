/*
 * Runs reads, clears and inserts on the history table on the IO dispatcher, then hands each
 * outcome to a callback on the main dispatcher. Each method launches its own coroutine in a new
 * scope, so it returns at once and the callback runs later. Exceptions are printed and turned into
 * an empty list or false, so callers never see them thrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HistoryPingUtils {

    fun getHistoryDb(backResult: (List<HistoryRecord>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = AppDatabase.provider.getInstance()
                    .historyModule().historyDao().getAll()
                withContext(Dispatchers.Main) {
                    backResult(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // An empty list also means the read failed, so a caller cannot tell a failed
                    // read from an empty table.
                    backResult(mutableListOf<HistoryRecord>())
                }
            }
        }
    }
    fun clearHistoryDb(backResult: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AppDatabase.provider.getInstance()
                    .historyModule().historyDao().deleteAll()
                withContext(Dispatchers.Main) {
                    backResult(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // False covers any exception raised while getting the database instance or
                    // running the delete.
                    backResult(false)
                }
            }

        }
    }
    /**
     * The caller's record is changed in place, so after the callback its id holds the assigned
     * value.
     */
    fun saveHistoryDb(data:HistoryRecord,backResult: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val provider = AppDatabase.provider
                // Example: with 3 rows already stored, the new record gets id 100003 before it is
                // inserted.
                // Counted and inserted under one lock, so saves made at once get ids of their own.
                synchronized(provider) {
                    val count= provider.getInstance().historyModule().historyDao().getCount()
                    // new ids continue from the stored row count, offset by 100000
                    data.id = 100000 +  count
                    provider.getInstance().historyModule().historyDao()
                        .insert(data)
                }
                withContext(Dispatchers.Main) {
                    backResult(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    backResult(false)
                }
            }

        }
    }

}
