// Stand-in for the ad SDK's error-report kinds, each mapped from an ignite event.
package com.fyber.inneractive.sdk.network

import ignite.IgniteEvent

enum class IAReportError(@JvmField val event: IgniteEvent) {
    IGNITE_LOAD_FAILED(IgniteEvent.LOAD_FAILED);

    companion object {
        fun fromEvent(event: IgniteEvent?): IAReportError? = entries.firstOrNull { it.event == event }
    }
}
