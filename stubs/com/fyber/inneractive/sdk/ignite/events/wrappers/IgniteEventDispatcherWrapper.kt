// Stand-in for the ad SDK's ignite dispatcher wrapper; once set as delegate it enables dispatch.
package com.fyber.inneractive.sdk.ignite.events.wrappers

class IgniteEventDispatcherWrapper
