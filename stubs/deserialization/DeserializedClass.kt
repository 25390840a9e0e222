// Stand-in for kotlin-reflect's deserialized class and the parts of it the enum entries read.
package deserialization

import components.DeserializationComponents
import proto.EnumEntry
import resolve.NameResolver

class DeserializedClass(@JvmField val classProto: ClassProto, @JvmField val context: DeserializationContext)

class ClassProto(@JvmField val enumEntryList: List<EnumEntry>)

class DeserializationContext(@JvmField val nameResolver: NameResolver, @JvmField val components: DeserializationComponents)
