// Stand-in for the simple actor's message and callback types: plain Kotlin types.
package actor

typealias Message = Any

typealias MessageConsumer = suspend (Message?) -> Unit

typealias UndeliveredHandler = (Message?, Throwable?) -> Unit
