// Stand-in for kotlin-reflect's simple name.
package names

data class Name(val value: String)
