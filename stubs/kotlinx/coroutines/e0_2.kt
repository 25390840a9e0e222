// Stand-in for a shrunk kotlinx-coroutines internal error (a state that cannot happen).
package kotlinx.coroutines

class e0_2(message: String) : Error(message)
