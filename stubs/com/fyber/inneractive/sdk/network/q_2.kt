// Stand-in for the ad SDK's error-report kinds, each mapped from an ignite event.
package com.fyber.inneractive.sdk.network

import ignite.IgniteEvent

enum class q_2(@JvmField val event: IgniteEvent) {
    IGNITE_LOAD_FAILED(IgniteEvent.LOAD_FAILED);

    companion object {
        fun a(event: IgniteEvent?): q_2? = entries.firstOrNull { it.event == event }
    }
}
