// Stand-in for a pager's page change listener.
package pager

interface PageListener {
    fun onPageChanged(i: Int)
    fun onScrollChanged(i: Int, f2: Float)
    fun onStateChanged(i: Int)
}
