// Stand-in for kotlin-reflect's protobuf enum entry.
package proto

class EnumEntry(@JvmField val nameIndex: Int)
