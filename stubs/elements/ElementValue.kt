// Stand-in for kotlin-reflect's annotation element value.
package elements

abstract class ElementValue
