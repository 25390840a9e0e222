// Stand-in for the media player's metadata holder.
package records

class MetadataHolder {
    var entries: List<Any?>? = null
    var state: HolderState? = null
}
