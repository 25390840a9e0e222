// Stand-in for a library's instance supplier contract.
package supply

interface InstanceSource {
    fun createSnapshot(): Any
}
