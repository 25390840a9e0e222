// Stand-in for the ad SDK's VAST video config.
package vast

class VastVideoConfig(val networkMediaUrl: String?, val clickThroughUrl: String?) {
    var clicked = false
}
