// Stand-in for a library's lookup key (identity equality).
package lookup

open class LookupKey
