// Stand-in for androidx.work's Room database (the library is off the class path): transactions and the preference table over plain SQLite.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.model.PreferenceDao

open class WorkDatabase(val db: SQLiteDatabase) {
    fun beginTransaction() = db.beginTransaction()
    fun setTransactionSuccessful() = db.setTransactionSuccessful()
    fun endTransaction() = db.endTransaction()
    // One DAO per database, made on first use, so its table is set up once and construction leaves the db untouched.
    private val dao by lazy { PreferenceDao(db) }

    fun preferenceDao(): PreferenceDao = dao
}
