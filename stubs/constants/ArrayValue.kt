// Stand-in for kotlin-reflect's array constant.
package constants

import elements.ElementValue

class ArrayValue(@JvmField val value: ElementValue?) : ElementValue()
