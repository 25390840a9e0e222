// Stand-in for androidx.work's Room database (the library is off the class path): transactions and the preference table over plain SQLite.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.model.PreferenceDao

open class WorkDatabase(val db: SQLiteDatabase) {
    fun c() = db.beginTransaction()
    fun h() = db.setTransactionSuccessful()
    fun f() = db.endTransaction()
    // One DAO per database, made on first use, so its table is set up once and construction leaves the db untouched.
    private val preferenceDao by lazy { PreferenceDao(db) }

    fun j(): PreferenceDao = preferenceDao
}
