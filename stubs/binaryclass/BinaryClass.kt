// Stand-in for kotlin-reflect's binary class: a loaded class with its @kotlin.Metadata header.
package binaryclass

class BinaryClass(@JvmField val klass: Class<*>, @JvmField val header: Metadata)
