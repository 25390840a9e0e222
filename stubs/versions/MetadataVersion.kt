// Stand-in for kotlin-reflect's JVM metadata version; callers only pass it along.
package versions

class MetadataVersion
