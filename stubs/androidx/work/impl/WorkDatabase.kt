// Stand-in for androidx.work's Room database (the library is off the class path): transactions and the preference table over plain SQLite.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.model.PreferenceDao

open class WorkDatabase(val db: SQLiteDatabase) {
    fun c() = db.beginTransaction()
    fun h() = db.setTransactionSuccessful()
    fun f() = db.endTransaction()
    fun j(): PreferenceDao = PreferenceDao(db)
}
