// Stand-in for the simple actor's completion callback type: a plain function type.
package functions

typealias OnCompleteCallback = (Throwable?) -> Unit
