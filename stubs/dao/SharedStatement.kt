// Stand-in for a Room-generated shared SQL statement (androidx.work is off the class path).
package dao

import androidx.work.impl.WorkDatabase

class SharedStatement(@JvmField val database: WorkDatabase, @JvmField val kind: Int)
