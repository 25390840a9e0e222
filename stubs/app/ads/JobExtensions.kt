// Stand-in for kotlinx-coroutines' invokeOnCompletion under a short name, in AdController's package.
package app.ads

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.f1_2

fun f1_2.k(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
