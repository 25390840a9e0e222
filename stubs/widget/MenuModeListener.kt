// Stand-in for appcompat's menu mode listener.
package widget

interface MenuModeListener {
    fun onBooleanChanged(z: Boolean)
}
