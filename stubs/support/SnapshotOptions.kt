// Stand-in for a library's snapshot options (marker).
package support

class SnapshotOptions
