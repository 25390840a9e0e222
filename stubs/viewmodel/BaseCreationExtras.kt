// Stand-in for lifecycle's CreationExtras (lifecycle 2.3 has none): a key → value map.
package viewmodel

abstract class BaseCreationExtras {
    @JvmField
    val map: MutableMap<ExtrasKey<*>, Any?> = LinkedHashMap()
}
