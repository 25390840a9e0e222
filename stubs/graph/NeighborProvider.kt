// Stand-in for kotlin-reflect's DFS neighbour function.
package graph

interface NeighborProvider {
    fun collectSupertypeDescriptors(o: Any?): Iterable<*>
}
