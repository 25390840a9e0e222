// Stand-in for a pager's page change listener.
package pager

interface PageListener {
    fun onPageChanged(position: Int)
    fun onScrollChanged(position: Int, offset: Float)
    fun onStateChanged(state: Int)
}
