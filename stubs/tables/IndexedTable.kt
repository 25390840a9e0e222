// Stand-in for a sized table that only reports its size.
package tables

class IndexedTable(@JvmField val size: Int)
