// Stand-in for kotlin-reflect's collector of annotation argument values.
package collectors

import visitors.ArrayArgumentVisitor

class ValueCollector : ArrayArgumentVisitor {
    @JvmField
    val values = ArrayList<Any?>()
}
