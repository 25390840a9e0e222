// Stand-in for the media player's metadata source.
package records

interface MetadataSource {
    fun entries(): List<Any?>
}
