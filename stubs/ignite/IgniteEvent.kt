// Stand-in for the ad SDK's ignite events (no file names one; one entry serves the mapping).
package ignite

enum class IgniteEvent { LOAD_FAILED }
