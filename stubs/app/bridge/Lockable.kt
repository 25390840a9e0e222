// Stand-in for a library's lock contract (the lock adapter role of ProviderAdapter).
package app.bridge

interface Lockable {
    fun lock()
    fun unlock()
}
