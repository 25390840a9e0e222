// Stand-in for a Room-generated insert adapter (androidx.work is off the class path).
package dao

import androidx.work.impl.WorkDatabase

class EntityAdapter(@JvmField val database: WorkDatabase, @JvmField val kind: Int)
