// Stand-in for androidx.work's generated Room database (the library is off the class path).
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase

class WorkDatabase_Impl(db: SQLiteDatabase) : WorkDatabase(db)
