// Stand-in for lifecycle's CreationExtras.Empty (lifecycle 2.3 has none).
package viewmodel

class EmptyExtras : BaseCreationExtras() {
    companion object {
        @JvmField
        val INSTANCE = EmptyExtras()
    }
}
