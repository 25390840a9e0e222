// Stand-in for the media player's metadata holder state.
package records

class HolderState
