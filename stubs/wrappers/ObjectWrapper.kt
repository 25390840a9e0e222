// Stand-in for an SDK object wrapper; also keeps the OAID it is handed.
package wrappers

class ObjectWrapper(val obj: Any?) {
    var oaid: String? = null
    var oaidTrackLimited = false

    fun handleOaid(oaid: String?, limited: Boolean) {
        this.oaid = oaid
        oaidTrackLimited = limited
    }
}
