// Stand-in for kotlin-reflect's binary class: a loaded class with its @kotlin.Metadata header.
package binaryclass

class BinaryClass(@JvmField val klass: Class<*>, @JvmField val header: Metadata) {
    companion object {
        // Only classes compiled by Kotlin carry @Metadata.
        fun create(klass: Class<*>): BinaryClass? = klass.getAnnotation(Metadata::class.java)?.let { BinaryClass(klass, it) }
    }
}
