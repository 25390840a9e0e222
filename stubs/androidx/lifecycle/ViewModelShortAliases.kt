// Stand-in for lifecycle's ViewModel and view-model initializer under short names: served types.
package androidx.lifecycle

import viewmodel.MutableCreationExtras

typealias t0_2 = ViewModel

typealias n0_2 = (MutableCreationExtras) -> Any?
