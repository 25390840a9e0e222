// Stand-in for kotlin-reflect's deserialization components.
package components

import storage.StorageManager

class DeserializationComponents(@JvmField val storageManager: StorageManager)
