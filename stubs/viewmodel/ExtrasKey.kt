// Stand-in for lifecycle's CreationExtras.Key (lifecycle 2.3 has none).
package viewmodel

interface ExtrasKey<T>
