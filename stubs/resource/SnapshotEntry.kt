// Stand-in for a library's snapshot source and entry (snapshot supplier role).
package resource

import support.SnapshotOptions

interface SnapshotSource

class SnapshotEntry(@JvmField val source: SnapshotSource, @JvmField val options: SnapshotOptions)
