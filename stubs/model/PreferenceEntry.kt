// Stand-in for androidx.work's preference row.
package model

class PreferenceEntry(val key: String, val value: Int)
