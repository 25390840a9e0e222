// Stand-in for androidx.work's preference DAO: the Preference table in SQLite, values bound as parameters.
package androidx.work.impl.model

import android.database.sqlite.SQLiteDatabase
import model.PreferenceEntry

/**
 * Creates its own Preference table when constructed, whereas in WorkManager, Room's database
 * schema creates it.
 */
class PreferenceDao(val db: SQLiteDatabase) {
    init {
        db.execSQL("CREATE TABLE IF NOT EXISTS Preference (key TEXT NOT NULL PRIMARY KEY, long_value INTEGER)")
    }

    fun getLongValue(key: String): Long? =
        db.rawQuery("SELECT long_value FROM Preference WHERE key = ?", arrayOf(key)).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }

    fun insertPreference(entry: PreferenceEntry) {
        db.execSQL("INSERT OR REPLACE INTO Preference (key, long_value) VALUES (?, ?)", arrayOf<Any>(entry.key, entry.value))
    }
}
